// Stand-in for Play Billing's ProductDetails (obfuscated E0.n_2).
package billing;

import java.util.List;

public final class ProductInfo {
    public final String productId;
    public final String productType;
    /** Offers of a "subs" product; null for "inapp". */
    public final List<SubscriptionOffer> offerDetails;
    private final OneTimeOffer oneTimeOffer;

    public ProductInfo(String productId, String productType, List<SubscriptionOffer> offerDetails, OneTimeOffer oneTimeOffer) {
        this.productId = productId;
        this.productType = productType;
        this.offerDetails = offerDetails;
        this.oneTimeOffer = oneTimeOffer;
    }

    /** The price of an "inapp" product; null for "subs". */
    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }
}
