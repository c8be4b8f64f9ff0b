package refresh;

import android.app.Activity;
import android.content.Context;

/**
 * Shows a change of the purchase flags: screens read them once when created, so a running screen
 * is created again.
 */
public class PurchaseRefresher {
    public PurchaseRefresher(int kind) {
    }

    public static void refresh(Context context) {
        if (context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            ((Activity) context).recreate();
        }
    }
}
