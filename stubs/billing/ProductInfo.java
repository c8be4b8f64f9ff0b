// Stand-in for Play Billing's ProductDetails (obfuscated E0.n_2).
package billing;

import java.util.List;

public final class ProductInfo {
    public final String productId;
    /** Offers of a "subs" product; null for "inapp". */
    public final List<SubscriptionOffer> offerDetails;
    private final OneTimeOffer oneTimeOffer;

    public ProductInfo(String productId, List<SubscriptionOffer> offerDetails, OneTimeOffer oneTimeOffer) {
        this.productId = productId;
        this.offerDetails = offerDetails;
        this.oneTimeOffer = oneTimeOffer;
    }

    /** The price of an "inapp" product; null for "subs". */
    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }
}
