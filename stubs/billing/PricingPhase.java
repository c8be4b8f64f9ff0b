// Stand-in for Play Billing's ProductDetails.PricingPhase.
package billing;

public final class PricingPhase {
    public final String formattedPrice;
    public final String priceCurrencyCode;
    /** ISO 8601 period, e.g. "P3M". */
    public final String billingPeriod;

    public PricingPhase(String formattedPrice, String priceCurrencyCode, String billingPeriod) {
        this.formattedPrice = formattedPrice;
        this.priceCurrencyCode = priceCurrencyCode;
        this.billingPeriod = billingPeriod;
    }
}
