// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails.
package billing;

public final class OneTimeOffer {
    public final String formattedPrice;

    public OneTimeOffer(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
