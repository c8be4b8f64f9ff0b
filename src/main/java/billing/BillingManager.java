/*
 * Keeps one billing client per plan (yearly and three-month subscriptions and a lifetime in-app
 * product) in static fields, so every BillingManager instance shares them. A connect method builds
 * its client with a listener in mode 0, stores it, then calls f with a listener in mode 1. On
 * success, the listeners' onSetupFinished calls the matching query method, which passes a mode-3
 * listener to the client's e. Listeners write purchase flags through the prefs field, which each
 * method recreates first.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import prefs.PurchasePrefs;

public final class BillingManager {
    public final Activity activity;
    public final Context context;
    /**
     * Static, so a client built through one instance is the one the button listeners reach through
     * another; it stays null until connectYearlyClient runs.
     */
    public static E0.d_2 yearlyClient;
    public PurchasePrefs prefs;
    public static E0.d_2 threeMonthsClient;
    public static E0.d_2 lifetimeClient;

    public BillingManager(Activity activity, Context context) {
        this.context = context;
        this.activity = activity;
    }

    public void queryYearlyPlan() {
        prefs = new PurchasePrefs(context);
        try {
            // If the connect method has not run, the static client is still null and the call
            // below throws NullPointerException inside the try, where the catch only prints it.
            E0.a_2 queryPurchaseParams = new E0.a_2(1);
            // "subs" is the billing library's subscription product type; the lifetime query uses
            // "inapp" instead.
            queryPurchaseParams.e = "subs";
            yearlyClient
                    .e(queryPurchaseParams.f(), new YearlyPlanListener(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void queryThreeMonthsPlan() {
        prefs = new PurchasePrefs(context);
        try {
            E0.a_2 queryPurchaseParams = new E0.a_2(1);
            queryPurchaseParams.e = "subs";
            threeMonthsClient
                    .e(queryPurchaseParams.f(), new ThreeMonthsPlanListener(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void queryLifetimePlan() {
        prefs = new PurchasePrefs(context);
        try {
            E0.a_2 queryPurchaseParams = new E0.a_2(1);
            queryPurchaseParams.e = "inapp";
            lifetimeClient
                    .e(queryPurchaseParams.f(), new LifetimePlanListener(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void connectYearlyClient() {
        prefs = new PurchasePrefs(context);
        Context context = this.context;
        E0.b_2 builder = new E0.b_2(context);
        builder.b = new storage.InputStore(1);
        builder.c = new YearlyPlanListener(this, 0);
        // Overwrites any earlier client, so a second connect replaces the handle every listener
        // and button uses.
        yearlyClient = builder.a();
        yearlyClient.f(new YearlyPlanListener(this, 1));
    }

    public void connectThreeMonthsClient() {
        prefs = new PurchasePrefs(context);
        Context context = this.context;
        E0.b_2 builder = new E0.b_2(context);
        builder.b = new storage.InputStore(1);
        builder.c = new ThreeMonthsPlanListener(this, 0);
        threeMonthsClient = builder.a();
        threeMonthsClient.f(new ThreeMonthsPlanListener(this, 1));
    }

    public void connectLifetimeClient() {
        prefs = new PurchasePrefs(context);
        Context context = this.context;
        E0.b_2 builder = new E0.b_2(context);
        builder.b = new storage.InputStore(1);
        builder.c = new LifetimePlanListener(this, 0);
        lifetimeClient = builder.a();
        lifetimeClient.f(new LifetimePlanListener(this, 1));
    }
}
