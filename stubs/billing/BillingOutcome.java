// Stand-in for Play Billing's BillingResult (obfuscated E0.i_2): the response code of a billing call.
package billing;

public final class BillingOutcome {
    /** 0 OK, 1 USER_CANCELED, 7 ITEM_ALREADY_OWNED, 8 ITEM_NOT_OWNED. */
    public final int a;

    public BillingOutcome(int a) {
        this.a = a;
    }
}
