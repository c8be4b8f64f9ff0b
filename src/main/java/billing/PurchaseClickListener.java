/*
 * Handles the lifetime purchase button. Online and without an active lifetime plan, it builds the
 * lifetime client and sets BillingActivity.busy so its listener launches the purchase flow; with
 * the plan already active, it recolors both price labels and the header with textColor. A toast
 * always reports the outcome, falling back to txt_error_tryAgain when offline.
 */
package billing;

import android.view.View;
import android.widget.Toast;

import com.garbetra.ledresistorcalculator.Billing.BillingActivity;
import com.garbetra.ledresistorcalculator.R;

public final class PurchaseClickListener implements View.OnClickListener {

    public final BillingActivity activity;

    public final int textColor;

    public PurchaseClickListener(BillingActivity activity, int textColor) {
        this.activity = activity;
        this.textColor = textColor;
    }

    @Override
    public final void onClick(View view) {
        int message = R.string.txt_error_tryAgain;

        if (update.AppUpdateUtils.isNetworkAvailable(activity)) {
            if (!activity.hasSubscription) {
                activity.billingTaskC.connectLifetimeClient();
                BillingActivity.busy = true;
                message = R.string.txt_connecting;
            } else {
                activity.priceLabelA.setTextColor(textColor);
                activity.priceLabelB.setTextColor(textColor);
                activity.priceHeader.setTextColor(textColor);
                message = R.string.txt_message_monthly_active;
            }
        }
        messages.MessageUtil.showMessage(activity, message, activity, Toast.LENGTH_SHORT);
    }
}
