package prefs;

import billing.BillingOutcome;

import java.util.List;

/**
 * Purchase listener of the calculator's price client (kind 21). That client only reads prices, so
 * purchases are left to the store screen's clients.
 */
public final class PrefsHelper implements E0.q_2 {
    public PrefsHelper(int kind) {
    }

    @Override
    public void c(BillingOutcome result, List purchases) {
    }
}
