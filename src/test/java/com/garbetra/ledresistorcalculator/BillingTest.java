/*
 * Drives BillingActivity under Robolectric, either reached through the calculator's premium menu
 * item or built on its own. Tests click buy cards, subscribe labels and links, then check prices,
 * badges, toasts, log lines and started intents. Purchases are set up through
 * E0.d_2.recordPurchase, before or after the screen exists. That timing decides whether the screen
 * finds the purchase at creation or only through a click. The main looper is drained after each
 * step that posts work, so results are read only once that work has run.
 */
package com.garbetra.ledresistorcalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;


import com.garbetra.ledresistorcalculator.Billing.BillingActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import prices.PriceStore;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * Runs both before and after each test, because the purchase records, BillingActivity.busy and
     * the PriceStore fields are static. They outlive any one activity, so a value left set would
     * change the next test's screen.
     */
    @Before
    @After
    public void reset() {
        E0.d_2.clearPurchases();
        BillingActivity.busy = false;
        PriceStore.threeMonthPrice = PriceStore.yearPrice = PriceStore.lifetimePrice = PriceStore.currencySymbol = null;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Launches the calculator as the app does: InitializeActivity runs first, and the intent it
     * started builds AlsaToCalc, so extras set by the launcher reach the calculator.
     */
    private static AlsaToCalc startCalculator() {
        InitializeActivity launcher = Robolectric.buildActivity(InitializeActivity.class).setup().get();
        idle();
        AlsaToCalc calc = Robolectric.buildActivity(AlsaToCalc.class, nextStarted(launcher)).setup().get();
        idle();
        while (nextStarted(calc) != null) ;
        return calc;
    }

    /**
     * Asserts that the menu click targets BillingActivity before building the store from that
     * exact intent, so the store sees whatever extras the calculator put in it.
     */
    private static ActivityController<BillingActivity> openStore(AlsaToCalc calc) {
        shadowOf(calc).clickMenuItem(R.id.menu_premium);
        Intent intent = nextStarted(calc);
        assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<BillingActivity> store = Robolectric.buildActivity(BillingActivity.class, intent).setup();
        idle();
        return store;
    }

    /**
     * With no calculator launched first, withoutPricesOrNetworkTheStoreSaysSo shows that a store
     * built this way gets the initialisation-failed toast and dashes for prices.
     */
    private static ActivityController<BillingActivity> openStoreAlone() {
        ActivityController<BillingActivity> store = Robolectric.buildActivity(BillingActivity.class).setup();
        idle();
        return store;
    }

    @Test
    public void storeScreenShowsPlanPricesAndStaysUnpaid() {
        BillingActivity store = openStore(startCalculator()).get();
        // Each plan's monthly value is its total over its months: 5.97 / 3 = 1.99 and 17.88 / 12 =
        // 1.49. Both are shown with the month label appended.
        String perMonth = " / " + store.getString(R.string.month_label);
        assertEquals("\u20ac5.97", text(store.priceLabelA));
        assertEquals("EUR 1.99" + perMonth, text(store.priceValueA));
        assertEquals("\u20ac17.88", text(store.priceLabelB));
        assertEquals("EUR 1.49" + perMonth, text(store.priceValueB));
        assertEquals("\u20ac29.99", text(store.priceHeader));
        // With nothing recorded, every subscribe label must be visible and every pro or active
        // badge gone.
        for (View label : new View[] {store.subscribeLabelA, store.subscribeLabelB, store.subscribeLabelC}) {
            assertEquals(View.VISIBLE, label.getVisibility());
        }
        for (View badge : new View[] {store.proBadgeA, store.proBadgeB, store.activeBadge}) {
            assertEquals(View.GONE, badge.getVisibility());
        }

        // The connecting toast appears at the click itself. The "3Months" line under the Billing
        // tag is only checked after idling, and a_2.K on the store stays false because no purchase
        // was recorded.
        store.buyCardA.performClick();
        assertEquals(store.getString(R.string.txt_connecting), ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(ShadowLog.getLogsForTag("Billing").stream().anyMatch(log -> log.msg.equals("3Months")));
        assertFalse(a_2.K(store));

        String[] links = {"https://apps.example/privacy-policy/", "https://apps.example/terms-and-conditions/",
                "https://play.google.com/store/account/subscriptions",
                "https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid"};
        TextView[] views = {store.actionViewA, store.actionViewB, store.actionViewC, store.actionViewD};
        while (nextStarted(store) != null) ;
        // The four views and the four URLs pair by index: view i must start an ACTION_VIEW intent
        // whose data string equals links[i].
        for (int i = 0; i < links.length; i++) {
            views[i].performClick();
            Intent intent = nextStarted(store);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(links[i], intent.getDataString());
        }
    }

    @Test
    public void withoutPricesOrNetworkTheStoreSaysSo() {
        BillingActivity store = openStoreAlone().get();
        assertEquals(store.getString(R.string.billing_initialisation_failed), ShadowToast.getTextOfLatestToast());
        for (TextView price : new TextView[] {store.priceLabelA, store.priceValueA, store.priceLabelB, store.priceValueB, store.priceHeader}) {
            assertEquals("-", text(price));
        }
        // Clearing the active network before clicking buyCardB makes the click end in the
        // try-again toast.
        shadowOf(store.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        store.buyCardB.performClick();
        assertEquals(store.getString(R.string.txt_error_tryAgain), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecordedPurchaseIsStoredAndShownEverywhere() {
        // Recorded before the calculator starts, so launch already finds it: a_2.I is true in the
        // calculator and again in the store opened from it.
        E0.d_2.recordPurchase("ledrc_1year_plan", true);
        AlsaToCalc calc = startCalculator();
        assertTrue(a_2.I(calc));
        // the three-months and lifetime checks see the yearly purchase as another plan's
        assertFalse(a_2.J(calc));
        assertFalse(a_2.O(calc));

        BillingActivity store = openStore(calc).get();
        assertEquals(View.VISIBLE, store.proBadgeB.getVisibility());
        assertEquals(View.VISIBLE, store.trialTextB.getVisibility());
        // INVISIBLE rather than GONE, so the hidden label still holds its space in the layout.
        assertEquals(View.INVISIBLE, store.subscribeLabelB.getVisibility());
        assertTrue(a_2.I(store));
    }

    @Test
    public void buyingAPlanTheStoreAlreadyOwnsUnlocksIt() {
        ActivityController<BillingActivity> controller = openStoreAlone();
        // Recorded only after the screen was set up, so the screen built at setup saw no purchase
        // and only the click's result can unlock it.
        E0.d_2.recordPurchase("ledrc_3months_plan", true);
        controller.get().buyCardA.performClick();
        idle();
        // ITEM_ALREADY_OWNED stores the flag and the screen is created again with it
        BillingActivity store = controller.get();
        assertTrue(a_2.J(store));
        assertEquals(View.VISIBLE, store.proBadgeA.getVisibility());
        assertEquals(View.VISIBLE, store.trialTextA.getVisibility());
    }

    @Test
    public void aRecheckThatFindsThePlanSaysItIsActiveAndReloads() {
        BillingActivity store = openStoreAlone().get();
        E0.d_2.recordPurchase("ledrc_3months_plan", true);
        // The click shows progressA at once. Advancing the looper by 1600 ms runs work posted with
        // a delay up to that long, after which the active toast shows, the screen finishes and a
        // new BillingActivity is started.
        store.subscribeLabelA.performClick();
        assertEquals(View.VISIBLE, store.progressA.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(store.getString(R.string.txt_message_active), ShadowToast.getTextOfLatestToast());
        assertTrue(store.isFinishing());
        Intent reload = nextStarted(store);
        assertEquals(BillingActivity.class.getName(), reload.getComponent().getClassName());
        // A screen built from that reload intent already shows proBadgeA.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(BillingActivity.class, reload).setup().get().proBadgeA.getVisibility());
    }

    @Test
    public void aCompletedPurchaseIsAcknowledgedAndUnlocksLifetime() {
        // Recorded with false as the second argument: a_2.O stays false at setup and turns true
        // only after buyCardC's click and an idle. At that point activeBadge and trialTextC become
        // visible.
        E0.d_2.recordPurchase("ledrc_lifetime_plan", false);
        ActivityController<BillingActivity> controller = openStoreAlone();
        assertFalse(a_2.O(controller.get()));
        controller.get().buyCardC.performClick();
        idle();
        BillingActivity store = controller.get();
        assertTrue(a_2.O(store));
        assertEquals(View.VISIBLE, store.activeBadge.getVisibility());
        assertEquals(View.VISIBLE, store.trialTextC.getVisibility());
    }
}
