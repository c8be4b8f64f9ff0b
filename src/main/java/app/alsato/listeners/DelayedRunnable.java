/*
 * Deferred task whose kind code picks one of three actions on an untyped payload: clearing the
 * owner activity's pendingRefresh flag, restarting the calculator activity, or dismissing a
 * dialog.
 */
package app.alsato.listeners;

import android.content.Intent;

import androidx.fragment.app.z_2;

import com.garbetra.ledresistorcalculator.AlsaToCalc;

import ui.DialogHolder;
import update.AppUpdateUtils;

public final class DelayedRunnable implements Runnable {

    public final int kind;
    /**
     * Its type must match kind: z_2 for 0, AlsaToCalc for 1 and DialogHolder otherwise, or the
     * cast throws ClassCastException.
     */
    public final Object payload;

    public DelayedRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        if (kind == 0) {
                z_2 holder = (z_2) this.payload;
                AlsaToCalc calculator = (AlsaToCalc) holder.owner;
                calculator.pendingRefresh = false;
        } else if (kind == 1) {
                AlsaToCalc calculator = (AlsaToCalc) this.payload;
                calculator.refreshLayout.setRefreshing(false);
                // Stops the refresh spinner, then starts a fresh AlsaToCalc.
                calculator.startActivity(new Intent(calculator, AlsaToCalc.class));
        } else {
                DialogHolder dialog = (DialogHolder) this.payload;
                AppUpdateUtils.dismiss(dialog);
        }
    }
}
