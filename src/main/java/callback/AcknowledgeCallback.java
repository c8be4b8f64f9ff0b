/*
 * Turns a successful acknowledgement into a stored plan flag: onAcknowledged writes the matching
 * flag through the manager's PurchasePrefs, then hands the manager's context to PurchaseRefresher.
 */
package callback;

import billing.BillingManager;
import billing.BillingOutcome;

import com.android.billingclient.api.Purchase;

/**
 * Hears that a new purchase was acknowledged. kind names the plan: 12 one year, 13 three months,
 * 14 lifetime.
 */
public final class AcknowledgeCallback {
    private final BillingManager manager;
    private final int kind;

    public AcknowledgeCallback(BillingManager manager, int kind, Purchase purchase) {
        this.manager = manager;
        this.kind = kind;
    }

    public void onAcknowledged(BillingOutcome result) {
        // A non-zero result code leaves every flag unset and skips the refresh.
        if (result.a != 0) {
            return;
        }
        if (kind == 12) {
            manager.prefs.setYearlyPlan(true);
        } else if (kind == 13) {
            manager.prefs.setThreeMonthsPlan(true);
        } else {
            manager.prefs.setLifetimePlan(true);
        }
        refresh.PurchaseRefresher.refresh(manager.context);
    }
}
