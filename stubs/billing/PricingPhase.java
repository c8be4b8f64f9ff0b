// Stand-in for Play Billing's ProductDetails.PricingPhase.
package billing;

/**
 * Unlike Play Billing's class, this has no price amount or billing period.
 */
public final class PricingPhase {
    public final String formattedPrice;
    public final String priceCurrencyCode;

    public PricingPhase(String formattedPrice, String priceCurrencyCode) {
        this.formattedPrice = formattedPrice;
        this.priceCurrencyCode = priceCurrencyCode;
    }
}
