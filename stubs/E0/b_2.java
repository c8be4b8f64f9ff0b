// Stand-in for Play Billing's BillingClient.Builder.
package E0;

import android.content.Context;

public final class b_2 {
    /** The pending-purchases marker; the stand-in needs nothing from it. */
    public Object b;
    /** Hears the result of each purchase flow. */
    public q_2 c;

    public b_2(Context context) {
    }

    public d_2 a() {
        return new d_2(c);
    }
}
