/*
 * Robolectric tests for the in-app update flow as seen from the app's screens. playStore registers
 * the Play Store package, assigns a new component to d2.b_2.a and returns the provider held by
 * that component's InstallHelper. Tests set the provider's fields before starting an activity,
 * then check intent sender requests, a snackbar found by its text, toasts and
 * AppState.pendingUpdate. Both static fields are cleared before each test so state does not carry
 * over.
 */
package com.garbetra.ledresistorcalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbetra.ledresistorcalculator.Billing.BillingActivity;
import com.google.android.play.core.install.zza;

import install.InstallServiceProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import state.AppState;
import update.InstallHelper;
import update.UpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void resetComponent() {
        d2.b_2.a = null;
        AppState.pendingUpdate = null;
    }

    /**
     * "com.android.vending" is the Play Store package; adding it to the package manager is what
     * gives the helper a provider.
     */
    private static InstallServiceProvider playStore() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.android.vending");
        d2.b_2.a = new d2.d_2(new I0.k_2(RuntimeEnvironment.getApplication(), false));
        return helper().service.serviceProvider;
    }

    private static InstallHelper helper() {
        return (InstallHelper) d2.b_2.a.e.a();
    }

    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search for a shown TextView whose text exactly matches; it returns the first
     * match in child order, or null.
     */
    private static TextView find(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().equals(String.valueOf(((TextView) view).getText()))
                && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView snackbar(AlsaToCalc calc) {
        return find(calc.getWindow().getDecorView(), calc.getText(2131820585));
    }

    @Test
    public void withoutPlayStoreNothingAboutUpdatesShows() {
        AlsaToCalc calc = start(AlsaToCalc.class);
        assertNull(helper().service.serviceProvider);
        assertNull(shadowOf(calc).getLastIntentSenderRequest());
        assertNull(snackbar(calc));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void availableUpdateStartsFlowWithCode8AndFailedResultToasts() {
        InstallServiceProvider store = playStore();
        // An availability of 2 together with a flow intent makes the start launch the update flow
        // as an intent sender request with code 8. An OK result is silent, while a canceled result
        // shows a toast.
        store.availability = 2;
        store.flowIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(),
                PendingIntent.FLAG_IMMUTABLE);
        AlsaToCalc calc = start(AlsaToCalc.class);
        assertEquals(8, shadowOf(calc).getLastIntentSenderRequest().requestCode);
        assertNull(snackbar(calc));
        calc.onActivityResult(8, Activity.RESULT_OK, null);
        assertNull(ShadowToast.getLatestToast());
        calc.onActivityResult(8, Activity.RESULT_CANCELED, null);
        assertEquals(calc.getString(2131820584), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadedAtCheckShowsRestartSnackbarWhoseActionCompletesUpdate() {
        InstallServiceProvider store = playStore();
        // An install status of 11 at check time shows the snackbar instead of launching a flow;
        // tapping its action completes the update exactly once.
        store.installStatus = 11;
        AlsaToCalc calc = start(AlsaToCalc.class);
        assertNull(shadowOf(calc).getLastIntentSenderRequest());
        assertNotNull(snackbar(calc));
        find(calc.getWindow().getDecorView(), calc.getText(2131820850)).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, store.completeUpdateCalls);
    }

    @Test
    public void downloadedStateFromListenerShowsRestartSnackbar() {
        playStore();
        AlsaToCalc calc = start(AlsaToCalc.class);
        assertNull(snackbar(calc));
        // A status pushed through the listener after start has the same effect; idling runs
        // whatever the listener posts to the main thread.
        helper().listenerRegistry.dispatch(new zza(11));
        shadowOf(getMainLooper()).idle();
        assertNotNull(snackbar(calc));
    }

    @Test
    public void installedStateUnregistersListener() {
        playStore();
        AlsaToCalc calc = start(AlsaToCalc.class);
        // After status 4 the listener is gone, so the 11 that follows produces no snackbar.
        helper().listenerRegistry.dispatch(new zza(4));
        helper().listenerRegistry.dispatch(new zza(11));
        shadowOf(getMainLooper()).idle();
        assertNull(snackbar(calc));
    }

    @Test
    public void storeScreenCheckStoresPendingUpdate() {
        // A check from the store screen saves the update info in AppState.
        playStore().availability = 2;
        start(BillingActivity.class);
        assertEquals(2, AppState.pendingUpdate.availability);
    }

    @Test
    public void formulasScreenCheckWithoutPlayStoreClearsPendingUpdate() {
        // A check from the formulas screen with no store clears any pending update left in
        // AppState.
        AppState.pendingUpdate = new UpdateInfo(2, 0, null);
        start(FormulasActivity.class);
        assertNull(AppState.pendingUpdate);
    }
}
