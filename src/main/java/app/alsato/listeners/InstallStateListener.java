/*
 * Reacts to install state updates for the calculator: state 11 shows the snackbar, state 4
 * unregisters the activity's installStateListener from the update manager's registry, and any
 * other state is only logged.
 */
package app.alsato.listeners;

import android.util.Log;

import com.google.android.play.core.install.zza;
import com.garbetra.ledresistorcalculator.AlsaToCalc;

import update.InstallHelper;

public final class InstallStateListener {

    public final AlsaToCalc calculator;

    public InstallStateListener(AlsaToCalc activity) {
        this.calculator = activity;
    }

    public final void onStateUpdated(Object state) {
        // The untyped state is cast to zza, so any other type throws ClassCastException.
        zza installState = (zza) state;
        if (installState.a == 11) {
            AlsaToCalc.showSnackbar(calculator);
        } else if (installState.a == 4) {
            InstallHelper appUpdateManager = calculator.appUpdateManager;
            // appUpdateManager may be null, in which case the listener stays registered.
            if (appUpdateManager != null) {
                // The registry keeps its own changes apart; the manager's lock adds nothing to
                // that.
                synchronized (appUpdateManager) {
                    appUpdateManager.listenerRegistry.unregister(calculator.installStateListener);
                }
            }
        } else {
            Log.i(calculator.logTag, "InstallStateUpdatedListener: state: " + installState.a);
        }
    }
}
