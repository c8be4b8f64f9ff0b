// Stands in for the shrunk build's merged click lambdas: kind 0 is the snackbar action (run it, then
// dismiss the snackbar); kind 1 is the close icon of the launch rate prompt (reset the prompt's
// launch counters, then close it).
package Z1;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.alsato.listeners.RatingClickListener;

public final class k_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;
    private final Object payload;

    public k_2(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ((View.OnClickListener) payload).onClick(view);
            ((l_2) target).dispatchDismiss(1);
        } else {
            RatingClickListener.resetLaunchCounters((SharedPreferences.Editor) target);
            ((Dialog) payload).dismiss();
        }
    }
}
