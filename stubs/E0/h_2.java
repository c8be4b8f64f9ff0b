// Stand-in for Play Billing's BillingFlowParams: the products a purchase flow is launched for.
package E0;

import builders.ParamsBuilder;

import java.util.ArrayList;

public final class h_2 {
    /** ParamsBuilder entries, each holding the product details of one product. */
    public final ArrayList products;

    public h_2(ArrayList products) {
        this.products = products;
    }

    public static ParamsBuilder a() {
        return new ParamsBuilder(0, false);
    }
}
