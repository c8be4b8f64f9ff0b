// Stands in for AndroidX AlertDialog (e.f in the shrunk build): a framework Dialog whose custom view
// is taken from its controller when it is first shown.
package ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

public class DialogHolder extends Dialog {
    public final e.e_2 i = new e.e_2();

    public DialogHolder(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (i.f != null) {
            setContentView(i.f);
        }
    }
}
