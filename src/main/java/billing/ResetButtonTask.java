/*
 * Runs after a re-check query to report whether a plan is now active and to restore the button
 * that ButtonClickListener blanked. Mode 0 handles the three-month button (label A,
 * hasFirstPurchase), mode 1 the yearly one (label B, hasSecondPurchase), and any other mode the
 * lifetime one (label C, hasSubscription).
 */
package billing;

import android.view.View;
import android.widget.Toast;

import com.garbetra.ledresistorcalculator.Billing.BillingActivity;
import com.garbetra.ledresistorcalculator.R;

public final class ResetButtonTask implements Runnable {

    public final int mode;

    public final BillingActivity activity;

    public ResetButtonTask(BillingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String message;
        switch (mode) {
            case 0:
                // A set flag shows txt_message_active through showMessageAndReload, otherwise
                // txt_setup_error; the label text and spinner are restored afterwards in both
                // cases.
                if (activity.hasFirstPurchase) {
                    message = activity.getString(R.string.txt_message_active);
                    BillingActivity.showMessageAndReload(activity, message);
                } else {
                    messages.MessageUtil.showMessage(activity, R.string.txt_setup_error, activity, Toast.LENGTH_SHORT);
                }
                activity.subscribeLabelA.setText(activity.getString(R.string.txt_3_months));
                activity.progressA.setVisibility(View.GONE);
                break;

            case 1:
                if (activity.hasSecondPurchase) {
                    message = activity.getString(R.string.txt_message_active);
                    BillingActivity.showMessageAndReload(activity, message);
                } else {
                    messages.MessageUtil.showMessage(activity, R.string.txt_setup_error, activity, Toast.LENGTH_SHORT);
                }
                // Label B gets subscribe_monthly back, while label A gets txt_3_months and label C
                // subscribe_lifetime.
                activity.subscribeLabelB.setText(activity.getString(R.string.subscribe_monthly));
                activity.progressB.setVisibility(View.GONE);
                break;

            default:
                if (activity.hasSubscription) {
                    message = activity.getString(R.string.txt_message_active);
                    BillingActivity.showMessageAndReload(activity, message);
                } else {
                    messages.MessageUtil.showMessage(activity, R.string.txt_setup_error, activity, Toast.LENGTH_SHORT);
                }
                activity.subscribeLabelC.setText(activity.getString(R.string.subscribe_lifetime));
                activity.progressC.setVisibility(View.GONE);
                break;
        }
    }
}
