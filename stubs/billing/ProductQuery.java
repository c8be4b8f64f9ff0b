// Stand-in for Play Billing's QueryProductDetailsParams and its Builder (obfuscated E0.r_2).
package billing;

import java.util.List;

public final class ProductQuery {
    public List<ProductEntry> products;

    public void setProducts(List<ProductEntry> products) {
        this.products = products;
    }

    public ProductQuery build() {
        return this;
    }
}
