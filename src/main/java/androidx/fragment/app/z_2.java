// The app's own back-press callbacks, in the package the shrunk build merged them into. Kind 1
// (formulas screen) returns to the calculator; kind 2 (calculator) is double-back-to-exit: the first
// press arms the exit for two seconds, a second press leaves the app.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.OnBackPressedCallback;

import app.alsato.listeners.CalcButtonListener;
import app.alsato.listeners.DelayedRunnable;

import com.garbetra.ledresistorcalculator.AlsaToCalc;

public final class z_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public z_2(Object owner, int kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 1) {
            Activity activity = (Activity) owner;
            activity.startActivity(new Intent(activity, AlsaToCalc.class));
            activity.finish();
            return;
        }
        AlsaToCalc calc = (AlsaToCalc) owner;
        if (calc.pendingRefresh) {
            new CalcButtonListener(calc, 0).onClick(null);
        } else {
            calc.pendingRefresh = true;
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(0, this), 2000L);
        }
    }
}
