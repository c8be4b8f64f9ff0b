// Stand-in for Play Billing's builders (obfuscated A.l_2): QueryProductDetailsParams.Product.Builder
// (productId, productType, buildProduct), BillingFlowParams.ProductDetailsParams.Builder (T, f, k)
// and BillingFlowParams.Builder (e, l).
package builders;

import billing.ProductEntry;
import billing.ProductInfo;

import java.util.ArrayList;

public final class ParamsBuilder {
    public String productId;
    public String productType;
    public ProductInfo productDetails;
    /** Offer token of the subscription offer to buy. */
    public String f;
    /** Product details params of the flow. */
    public ArrayList e;

    public ParamsBuilder(int kind, boolean unused) {
    }

    public ProductEntry buildProduct() {
        return new ProductEntry(productId, productType);
    }

    public void T(ProductInfo details) {
        productDetails = details;
    }

    public ParamsBuilder k() {
        return this;
    }

    public E0.h_2 l() {
        return new E0.h_2(e);
    }
}
