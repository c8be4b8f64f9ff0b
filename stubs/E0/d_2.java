// Stand-in for the Play Billing client (BillingClientImpl). It answers unpaid: it connects with code
// 0, gives the product details of catalogue.txt beside it (only for the ids asked), knows no purchase
// and ends every purchase flow with USER_CANCELED (1). Only a test's own call to recordPurchase gives
// it one. Every answer is posted to the main looper, never given inside the call.
package E0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import billing.BillingOutcome;
import billing.ConnectionListener;
import billing.OneTimeOffer;
import billing.PricingPhase;
import billing.PricingPhases;
import billing.ProductDetailsCallback;
import billing.ProductEntry;
import billing.ProductInfo;
import billing.ProductQuery;
import billing.SubscriptionOffer;
import builders.ParamsBuilder;
import callback.AcknowledgeCallback;

import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d_2 {
    /** Rows of the catalogue: product id, type, formatted price, currency code, offer token. */
    private static final List<String[]> catalogue = new ArrayList<>();
    /** The purchases of the user, shared by every client as on one store account. */
    private static final List<Purchase> purchases = new ArrayList<>();

    static {
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/E0/catalogue.txt"), StandardCharsets.UTF_8)) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    catalogue.add(line.split("\\|", -1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private final q_2 purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    d_2(q_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the user has bought productId; unacknowledged, its next purchase flow delivers it. */
    public static void recordPurchase(String productId, boolean acknowledged) {
        purchases.add(new Purchase(Collections.singletonList(productId), 1, acknowledged, "token-" + productId));
    }

    /** For tests only: forget every recorded purchase. */
    public static void clearPurchases() {
        purchases.clear();
    }

    private static String[] row(String productId) {
        for (String[] row : catalogue) {
            if (row[0].equals(productId)) {
                return row;
            }
        }
        return null;
    }

    /** startConnection */
    public void f(ConnectionListener listener) {
        main.post(() -> listener.onSetupFinished(new BillingOutcome(0)));
    }

    /** queryProductDetailsAsync */
    public void d(ProductQuery query, ProductDetailsCallback callback) {
        ArrayList<ProductInfo> details = new ArrayList<>();
        for (ProductEntry product : query.products) {
            String[] row = row(product.productId);
            if (row == null || !row[1].equals(product.productType)) {
                continue;
            }
            if (row[1].equals("subs")) {
                PricingPhases phases = new PricingPhases(Collections.singletonList(new PricingPhase(row[2], row[3])));
                details.add(new ProductInfo(row[0], Collections.singletonList(new SubscriptionOffer(row[4], phases)), null));
            } else {
                details.add(new ProductInfo(row[0], null, new OneTimeOffer(row[2])));
            }
        }
        main.post(() -> callback.onProductDetails(new BillingOutcome(0), details));
    }

    /** queryPurchasesAsync; params.e is the product type */
    public void e(a_2 params, p_2 listener) {
        ArrayList<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            String[] row = row(purchase.getProducts().get(0));
            if (row != null && row[1].equals(params.e)) {
                owned.add(purchase);
            }
        }
        main.post(() -> listener.d(new BillingOutcome(0), owned));
    }

    /** launchBillingFlow: cancelled, unless a recorded purchase awaits (0) or is already owned (7). */
    public void c(Activity activity, h_2 flow) {
        String productId = ((ParamsBuilder) flow.products.get(0)).productDetails.productId;
        Purchase bought = null;
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().get(0).equals(productId)) {
                bought = purchase;
            }
        }
        int code = bought == null ? 1 : bought.isAcknowledged() ? 7 : 0;
        List<Purchase> delivered = code == 0 ? Collections.singletonList(bought) : null;
        main.post(() -> purchasesListener.c(new BillingOutcome(code), delivered));
    }

    /** acknowledgePurchase; params.e is the purchase token */
    public void a(a_2 params, AcknowledgeCallback callback) {
        int code = 8;
        for (int i = 0; i < purchases.size(); i++) {
            Purchase purchase = purchases.get(i);
            if (purchase.getPurchaseToken().equals(params.e)) {
                purchases.set(i, new Purchase(purchase.getProducts(), 1, true, purchase.getPurchaseToken()));
                code = 0;
            }
        }
        int result = code;
        main.post(() -> callback.onAcknowledged(new BillingOutcome(result)));
    }
}
