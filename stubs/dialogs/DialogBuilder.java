// Stands in for AndroidX AlertDialog.Builder (E0.z_2 in the shrunk build).
package dialogs;

import android.content.Context;

import ui.DialogHolder;
import ui.DialogParams;

public final class DialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;
    private final int themeResId;

    public DialogBuilder(Context context) {
        this(context, 0);
    }

    public DialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    /**
     * Applies only the custom view and cancelability, unlike AndroidX's create, which also applies
     * title, buttons and listeners.
     */
    public DialogHolder create() {
        DialogHolder dialog = new DialogHolder(context, themeResId);
        dialog.i.f = params.customView;
        dialog.setCancelable(params.cancelable);
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        return dialog;
    }
}
