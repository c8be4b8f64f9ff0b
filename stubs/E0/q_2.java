// Stand-in for Play Billing's PurchasesUpdatedListener.
package E0;

import billing.BillingOutcome;

import java.util.List;

public interface q_2 {
    void c(BillingOutcome result, List purchases);
}
