package prices;

/**
 * Plan prices as the store formats them, filled by the calculator's price queries; null until they
 * answer.
 */
public final class PriceStore {
    public static String threeMonthPrice;
    public static String yearPrice;
    public static String lifetimePrice;
    /** Currency code of the subscription prices. */
    public static String currencySymbol;
}
