// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (obfuscated E0.m_2).
package billing;

/**
 * Lacks Play Billing's base plan id, offer id and offer tags.
 */
public final class SubscriptionOffer {
    public final String offerToken;
    public final PricingPhases pricingPhases;

    public SubscriptionOffer(String offerToken, PricingPhases pricingPhases) {
        this.offerToken = offerToken;
        this.pricingPhases = pricingPhases;
    }
}
