// Stand-in for Play Billing's BillingClientStateListener (obfuscated E0.e_2).
package billing;

public interface ConnectionListener {
    void onSetupFinished(BillingOutcome result);

    /** The service disconnected. */
    void b();
}
