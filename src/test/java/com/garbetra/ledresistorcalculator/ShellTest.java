/*
 * Robolectric tests that drive the app's screens end to end: launcher, calculator, formulas and
 * store, together with their toolbar menus, dialogs, share and store intents, pull to refresh,
 * double back and the ad banner. Helpers wrap the repeated steps: building the calculator and
 * idling, firing a menu item, taking the next started intent, opening named SharedPreferences and
 * unwrapping chooser intents. The main looper is paused, so each action is followed by an idle
 * long enough for its posted or delayed work. Both d2.b_2.a and the default night mode are static,
 * so the before and after hooks reset them and keep one test's state out of the next.
 */
package com.garbetra.ledresistorcalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garbetra.ledresistorcalculator.Billing.BillingActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ui.NightModeDelegate;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Holds the latest calculator controller, so a test can tell that the activity was recreated
     * when controller.get() returns a different instance.
     */
    private ActivityController<AlsaToCalc> controller;

    @Before
    public void reset() {
        d2.b_2.a = null;
    }

    @After
    public void dayMode() {
        NightModeDelegate.setDefaultNightMode(-100);
    }

    /**
     * Advances the looper clock by the given span and runs every task that falls due within it,
     * which is how delayed UI work is reached.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * setup() takes the activity through create, start and resume; the short idle runs the work it
     * posts on startup.
     */
    private AlsaToCalc calc() {
        controller = Robolectric.buildActivity(AlsaToCalc.class).setup();
        idle(10);
        return controller.get();
    }

    /**
     * Fires the item's handler as a tap would, then idles so any resulting dialog, intent or
     * recreation has happened.
     */
    private static void menu(android.widget.Toolbar toolbar, int id) {
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle(10);
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so repeated calls step through the
     * started intents and return null once none are left; several tests rely on that.
     */
    private Intent started() {
        return shadowOf((android.app.Application) app).getNextStartedActivity();
    }

    /**
     * The preferences file name is itself a string resource, so callers pass its id.
     */
    private SharedPreferences prefs(int name) {
        return app.getSharedPreferences(app.getString(name), Context.MODE_PRIVATE);
    }

    /**
     * Only the night bits of uiMode are compared, so other mode flags don't affect the result.
     */
    private static boolean night(Activity activity) {
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Fails the test unless the most recent dialog is currently showing.
     */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * Checks that the intent is a chooser and returns the intent it wraps.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void launchAppliesSavedSettingsAndOpensCalculator() {
        // Saves night mode and landscape lock before the launcher starts, so the launcher has to
        // apply both.
        prefs(R.string.darkmode_listener_name).edit().putBoolean(app.getString(R.string.instance_state_workmode), true).apply();
        prefs(R.string.settings_prefs_name).edit().putBoolean(app.getString(R.string.settings_prefs_key), true).apply();
        InitializeActivity launcher = Robolectric.buildActivity(InitializeActivity.class).setup().get();
        idle(10);
        // The launcher finishes itself and already has landscape applied before handing off.
        assertTrue(launcher.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, launcher.getRequestedOrientation());
        Intent next = started();
        assertEquals(AlsaToCalc.class.getName(), next.getComponent().getClassName());
        // The finishing launcher is not recreated for the new mode, so it starts the calculator once.
        assertNull(started());
        // Starting from the launcher's own intent shows that the calculator restores night mode
        // and landscape by itself.
        AlsaToCalc calc = Robolectric.buildActivity(AlsaToCalc.class, next).setup().get();
        idle(10);
        assertTrue(night(calc));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, calc.getRequestedOrientation());
    }

    @Test
    public void nightModeToggleIsSavedAndRecreatesOnlyOnChange() {
        // The first toggle recreates the calculator in night mode, checks the menu item and saves
        // true; a formulas screen started afterwards is dark as well.
        AlsaToCalc calc = calc();
        assertFalse(night(calc));
        assertSame(calc, controller.get());
        menu(calc.toolbar, R.id.menu_night_mode);
        AlsaToCalc recreated = controller.get();
        assertNotSame(calc, recreated);
        assertTrue(night(recreated));
        assertTrue(recreated.toolbar.getMenu().findItem(R.id.menu_night_mode).isChecked());
        assertTrue(prefs(R.string.darkmode_listener_name).getBoolean(app.getString(R.string.instance_state_workmode), false));
        ActivityController<FormulasActivity> formulas = Robolectric.buildActivity(FormulasActivity.class).setup();
        assertTrue(night(formulas.get()));
        FormulasActivity nightFormulas = formulas.get();
        // Calling setDefaultNightMode(2) at this point must not recreate either activity, so both
        // controllers still hold the same instances.
        NightModeDelegate.setDefaultNightMode(2);
        idle(10);
        assertSame(recreated, controller.get());
        assertSame(nightFormulas, formulas.get());
        // Toggling again turns both screens back to day and saves false.
        menu(recreated.toolbar, R.id.menu_night_mode);
        assertFalse(night(controller.get()));
        assertFalse(night(formulas.get()));
        assertFalse(prefs(R.string.darkmode_listener_name).getBoolean(app.getString(R.string.instance_state_workmode), true));
    }

    @Test
    public void landscapeToggleIsSavedAndAppliedAtNextStart() {
        AlsaToCalc calc = calc();
        // The calculator starts in portrait; the toggle applies landscape at once and saves it,
        // and every screen started later, the store included, opens in landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, calc.getRequestedOrientation());
        menu(calc.toolbar, R.id.menu_landscape_lock);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, calc.getRequestedOrientation());
        assertTrue(prefs(R.string.settings_prefs_name).getBoolean(app.getString(R.string.settings_prefs_key), false));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, calc().getRequestedOrientation());
        BillingActivity store = Robolectric.buildActivity(BillingActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, store.getRequestedOrientation());
    }

    @Test
    public void aboutShowsVersionAndItsLinksWork() {
        AlsaToCalc calc = calc();
        menu(calc.toolbar, R.id.menu_about);
        Dialog about = dialog();
        // The year is read at run time, so the expected text is built the same way.
        assertEquals("LEDRC v1.0 \u00a92022 - " + Calendar.getInstance().get(Calendar.YEAR),
                ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        // The rate link closes the about dialog and opens the rating dialog, which is recognised
        // by its fifth star.
        click(about, R.id.about_rate);
        assertFalse(about.isShowing());
        assertNotNull(dialog().findViewById(R.id.rate_star_5));
        menu(calc.toolbar, R.id.menu_about);
        click(dialog(), R.id.about_store);
        assertEquals(BillingActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void rateItemStarsGiveThanksOrStorePage() {
        AlsaToCalc calc = calc();
        menu(calc.toolbar, R.id.menu_rate);
        Dialog rate = dialog();
        // A low rating shows the thanks toast and closes the dialog after a delay that 600 ms
        // covers. Five stars open the store page, and close just dismisses the dialog.
        click(rate, R.id.rate_star_2);
        assertEquals(app.getString(R.string.rating_thanks), ShadowToast.getTextOfLatestToast());
        idle(600);
        assertFalse(rate.isShowing());
        menu(calc.toolbar, R.id.menu_rate);
        click(dialog(), R.id.rate_star_5);
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), started().getData());
        menu(calc.toolbar, R.id.menu_rate);
        rate = dialog();
        click(rate, R.id.rate_close);
        assertFalse(rate.isShowing());
    }

    @Test
    public void launchPromptAppearsOnSecondLaunchTwoDaysAfterFirst() {
        // Launch prompt state lives in its own preferences file, with a launch count and the date
        // of the first launch.
        SharedPreferences rate = app.getSharedPreferences("ledrc_appRateDialog", Context.MODE_PRIVATE);
        long day = 24 * 60 * 60 * 1000L;
        rate.edit().putLong("ledrc_appLaunchCount", 1).putLong("ledrc_appDateFirstLaunch", System.currentTimeMillis() - day).apply();
        // With one saved launch, this start is the second, but a first launch one day ago is too
        // recent, so no prompt appears.
        calc();
        assertNull(ShadowDialog.getLatestDialog());
        rate.edit().putLong("ledrc_appDateFirstLaunch", System.currentTimeMillis() - 3 * day).apply();
        // Three days back is far enough, so the prompt shows. A one-star answer thanks the user
        // and resets the launch count to 0.
        calc();
        click(dialog(), R.id.rate_star_1);
        assertEquals(app.getString(R.string.rating_thanks), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rate.getLong("ledrc_appLaunchCount", -1));
        rate.edit().putLong("ledrc_appLaunchCount", 5).putLong("ledrc_appDateFirstLaunch", System.currentTimeMillis() - 3 * day).apply();
        calc();
        // Closing the prompt resets the first-launch date to 0 instead of the count.
        Dialog prompt = dialog();
        click(prompt, R.id.rate_close);
        assertFalse(prompt.isShowing());
        assertEquals(0, rate.getLong("ledrc_appDateFirstLaunch", -1));
        rate.edit().putLong("ledrc_appLaunchCount", 5).putLong("ledrc_appDateFirstLaunch", System.currentTimeMillis() - 3 * day).apply();
        calc();
        // Five stars open the store with a VIEW intent and set the flag that stops the prompt from
        // showing again.
        click(dialog(), R.id.rate_star_5);
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        assertTrue(rate.getBoolean("ledrc_neverShowDialog", false));
    }

    @Test
    public void shareResultsSendsContentUriOfSavedPng() {
        AlsaToCalc calc = calc();
        // The 300 ms idle gives the screenshot time to be written and the chooser to start. The
        // shared URI goes through the provider authority package + ".provider" and points at a
        // non-empty cache/images/image.png.
        calc.findViewById(R.id.btn_share).performClick();
        idle(300);
        Intent send = chosen(started());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + app.getPackageName() + ".provider/images/image.png", uri.toString());
        File png = new File(new File(app.getCacheDir(), "images"), "image.png");
        assertTrue(png.length() > 0);
    }

    @Test
    public void shareAppMoreAppsAndColourCodeAppStartTheirIntents() {
        AlsaToCalc calc = calc();
        // Share app, more apps and the promo card each start their intent straight away. The promo
        // card targets a fixed package rather than this app.
        menu(calc.toolbar, R.id.menu_share_app);
        Intent send = chosen(started());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        menu(calc.toolbar, R.id.menu_more_apps);
        assertTrue(started().getDataString().contains("/store/apps/dev?id="));
        calc.findViewById(R.id.promo_layout).performClick();
        assertEquals("market://details?id=com.garbetra.resistorcolorcoding", started().getDataString());
    }

    @Test
    public void infoCardOpensFormulasWhoseUpAndBackReturn() {
        calc().findViewById(R.id.card_formulas).performClick();
        Intent intent = started();
        ActivityController<FormulasActivity> formulas = Robolectric.buildActivity(FormulasActivity.class, intent).setup();
        FormulasActivity screen = formulas.get();
        assertEquals("R = (Vs \u2212 n\u00b7Vf) / If", ((TextView) screen.findViewById(R.id.formula_first)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.formula_second)).getText().length() > 0);
        View up = null;
        // The up button is found as an ImageButton child of the toolbar; if there are several, the
        // last one wins.
        for (int i = 0; i < screen.toolbar.getChildCount(); i++) {
            if (screen.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                up = screen.toolbar.getChildAt(i);
            }
        }
        up.performClick();
        // Up returns to the calculator. The ad-control item is visible for a free user and opens
        // the store without finishing formulas. Back starts the calculator and finishes the
        // screen.
        assertEquals(AlsaToCalc.class.getName(), started().getComponent().getClassName());
        assertTrue(screen.toolbar.getMenu().findItem(R.id.action_adcontrol).isVisible());
        menu(screen.toolbar, R.id.action_adcontrol);
        assertEquals(BillingActivity.class.getName(), started().getComponent().getClassName());
        idle(300);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertEquals(AlsaToCalc.class.getName(), started().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pullToRefreshShowsSpinnerThenRestartsCalculator() {
        AlsaToCalc calc = calc();
        SwipeRefreshLayout refresh = calc.findViewById(R.id.swipe_refresh);
        int[] at = new int[2];
        refresh.getLocationInWindow(at);
        // The drag starts 100 dp in from the left and 20 dp below the top of the layout, then
        // moves down five 20 dp steps, 100 dp in all, enough to trigger the refresh.
        float dp = app.getResources().getDisplayMetrics().density, x = at[0] + 100 * dp, y = at[1] + 20 * dp;
        long now = SystemClock.uptimeMillis();
        calc.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            calc.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y + 20 * i * dp, 0));
        }
        calc.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y + 100 * dp, 0));
        assertTrue(refresh.isRefreshing());
        // The restart is delayed: no intent after 900 ms, but by 1100 ms the spinner has stopped
        // and the calculator has been started.
        idle(900);
        assertNull(started());
        idle(200);
        assertFalse(refresh.isRefreshing());
        assertEquals(AlsaToCalc.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void doubleBackWithinTwoSecondsLeavesTheApp() {
        AlsaToCalc calc = calc();
        // A lone back press does not finish. After the 2000 ms idle the window has passed, so the
        // next press counts as a first press again; only a second press right after it finishes
        // and goes home.
        calc.onBackPressed();
        assertFalse(calc.isFinishing());
        idle(2000);
        calc.onBackPressed();
        assertFalse(calc.isFinishing());
        calc.onBackPressed();
        assertTrue(calc.isFinishing());
        assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void bannerShowsForFreeUserAndIsHiddenForPayingUser() {
        // A free user sees an AdView in the banner frame on both screens.
        View frame = calc().findViewById(R.id.adView_Layout);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertTrue(((ViewGroup) frame).getChildAt(0) instanceof AdView);
        FormulasActivity formulas = Robolectric.buildActivity(FormulasActivity.class).setup().get();
        assertEquals(View.VISIBLE, formulas.findViewById(R.id.adView_Layout).getVisibility());
        // A lifetime purchase flag in the purchase preferences hides the banner and the ad-control
        // item on every screen started afterwards.
        app.getSharedPreferences(prefs.PurchasePrefs.FILE, Context.MODE_PRIVATE).edit().putBoolean(prefs.PurchasePrefs.LIFETIME, true).apply();
        FormulasActivity paid = Robolectric.buildActivity(FormulasActivity.class).setup().get();
        idle(10);
        assertEquals(View.GONE, paid.findViewById(R.id.adView_Layout).getVisibility());
        assertFalse(paid.toolbar.getMenu().findItem(R.id.action_adcontrol).isVisible());
        assertEquals(View.GONE, calc().findViewById(R.id.adView_Layout).getVisibility());
    }
}
