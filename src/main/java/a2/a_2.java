package a2;

import android.app.Dialog;
import android.view.View;

/**
 * Click handlers of the dialogs. Kind 4 is the close icon of the rating dialog.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object payload;

    public a_2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            ((Dialog) payload).dismiss();
        }
    }
}
