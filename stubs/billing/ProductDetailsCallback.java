// Stand-in for Play Billing's ProductDetailsResponseListener (obfuscated E0.o_2).
package billing;

import java.util.ArrayList;

public interface ProductDetailsCallback {
    void onProductDetails(BillingOutcome result, ArrayList details);
}
