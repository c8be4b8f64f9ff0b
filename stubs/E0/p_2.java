// Stand-in for Play Billing's PurchasesResponseListener.
package E0;

import billing.BillingOutcome;

import java.util.List;

public interface p_2 {
    void d(BillingOutcome result, List purchases);
}
