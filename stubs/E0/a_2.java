// Stand-in for Play Billing's AcknowledgePurchaseParams (kind 0, e = purchase token) and
// QueryPurchasesParams (kind 1, e = product type "subs" or "inapp"), builder and params in one.
package E0;

public final class a_2 {
    public String e;

    public a_2(int kind) {
    }

    public a_2 f() {
        return this;
    }
}
