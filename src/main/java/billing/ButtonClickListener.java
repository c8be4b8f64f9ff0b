/*
 * Dispatches a billing-screen click by mode. Modes 0 and 10, and any other unlisted value,
 * re-query an existing plan client and schedule a ResetButtonTask 1600 ms later to report the
 * result. Modes 1 to 3 only show a message chosen from the activity's purchase flags. Modes 4 and
 * 5 start the three-month and yearly purchase by building a client and setting
 * BillingActivity.busy, and modes 6 to 9 open fixed pages. hasFirstPurchase, hasSecondPurchase and
 * hasSubscription are set by the three-month, yearly and lifetime listeners respectively.
 */
package billing;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.garbetra.ledresistorcalculator.Billing.BillingActivity;
import com.garbetra.ledresistorcalculator.R;

import prefs.PurchasePrefs;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 10 is the three-month re-check, and 11 or any value not
     * listed falls to the default yearly re-check.
     */
    public final int mode;
    public final BillingActivity activity;

    public ButtonClickListener(BillingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BillingActivity activity = this.activity;

        switch (mode) {
            case 0: {
                // Blanks the label and shows the spinner so the button reads as busy until
                // ResetButtonTask mode 2 restores its text.
                activity.subscribeLabelC.setText("");
                activity.progressC.setVisibility(View.VISIBLE);
                activity.subscribeLabelC.setBackgroundResource(R.color.transparent);
                // Re-check the lifetime purchase on the existing client
                BillingManager manager = activity.billingTaskC;
                // Recreated because the listener's d writes the lifetime flag through
                // manager.prefs.
                manager.prefs = new PurchasePrefs(manager.context);
                // Uses the static client directly, so connectLifetimeClient must already have run;
                // otherwise the call on null throws here, outside any try.
                E0.d_2 client = BillingManager.lifetimeClient;
                E0.a_2 queryParams = new E0.a_2(1);
                queryParams.e = "inapp";
                // Mode 4 sends the listener's d to its default branch, which sets hasSubscription
                // when a purchased lifetime item is found.
                client.e(queryParams.f(), new LifetimePlanListener(manager, 4));
                // The 1600 ms delay gives the query time to set the flag before ResetButtonTask
                // mode 2 reads hasSubscription; if the flag is still false then, the task shows
                // txt_setup_error.
                new Handler().postDelayed(new ResetButtonTask(activity, 2), 1600);
                break;
            }

            case 1:
                // An active lifetime plan takes precedence over the plan's own message; with
                // neither flag set nothing is shown.
                if (activity.hasSubscription) {
                    messages.MessageUtil.showMessage(activity, R.string.txt_message_monthly_active, activity, Toast.LENGTH_SHORT);
                } else if (activity.hasFirstPurchase) {
                    messages.MessageUtil.showMessage(activity, R.string.txt_use_prev_subscription, activity, Toast.LENGTH_SHORT);
                }
                break;

            case 2:
                if (activity.hasSubscription) {
                    messages.MessageUtil.showMessage(activity, R.string.txt_message_monthly_active, activity, Toast.LENGTH_SHORT);
                } else if (activity.hasFirstPurchase) {
                    messages.MessageUtil.showMessage(activity, R.string.txt_three_subscription, activity, Toast.LENGTH_SHORT);
                }
                break;

            case 3:
                // Only the lifetime flag is checked here, so with it unset the click does nothing.
                if (activity.hasSubscription) {
                    messages.MessageUtil.showMessage(activity, R.string.txt_message_monthly_active, activity, Toast.LENGTH_SHORT);
                }
                break;

            case 4:
                // Offline clicks only show txt_error_tryAgain and build no client.
                if (update.AppUpdateUtils.isNetworkAvailable(activity)) {
                    if (!activity.hasFirstPurchase) {
                        if (!activity.hasSubscription) {
                            // busy is read later by ThreeMonthsPlanListener.onProductDetails,
                            // which launches the purchase flow only while it is true.
                            activity.billingTaskA.connectThreeMonthsClient();
                            BillingActivity.busy = true;
                            messages.MessageUtil.showMessage(activity, R.string.txt_connecting, activity, Toast.LENGTH_SHORT);
                        } else {
                            messages.MessageUtil.showMessage(activity, R.string.txt_message_monthly_active, activity, Toast.LENGTH_SHORT);
                        }
                    } else {
                        messages.MessageUtil.showMessage(activity, R.string.txt_use_prev_subscription, activity, Toast.LENGTH_SHORT);
                    }
                } else {
                    messages.MessageUtil.showMessage(activity, R.string.txt_error_tryAgain, activity, Toast.LENGTH_SHORT);
                }
                break;

            case 5:
                if (update.AppUpdateUtils.isNetworkAvailable(activity)) {
                    // The yearly purchase is blocked by the yearly flag hasSecondPurchase, and the
                    // message shown then is txt_three_subscription, the same one case 2 uses.
                    if (!activity.hasSecondPurchase) {
                        if (!activity.hasSubscription) {
                            activity.billingTaskB.connectYearlyClient();

                            BillingActivity.busy = true;
                            messages.MessageUtil.showMessage(activity, R.string.txt_connecting, activity, Toast.LENGTH_SHORT);
                        } else {
                            messages.MessageUtil.showMessage(activity, R.string.txt_message_monthly_active, activity, Toast.LENGTH_SHORT);
                        }
                    } else {
                        messages.MessageUtil.showMessage(activity, R.string.txt_three_subscription, activity, Toast.LENGTH_SHORT);
                    }
                } else {
                    messages.MessageUtil.showMessage(activity, R.string.txt_error_tryAgain, activity, Toast.LENGTH_SHORT);
                }
                break;

            // Cases 6 to 9 hand fixed web addresses to activity.openUrl.
            case 6:
                activity.openUrl("https://apps.example/privacy-policy/");
                break;

            case 7:
                activity.openUrl("https://apps.example/terms-and-conditions/");
                break;

            case 8:
                activity.openUrl("https://play.google.com/store/account/subscriptions");
                break;

            case 9:
                activity.openUrl("https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid");
                break;

            case 10: {
                activity.subscribeLabelA.setText("");
                activity.progressA.setVisibility(View.VISIBLE);
                activity.subscribeLabelA.setBackgroundResource(R.color.transparent);
                // Re-check the three months subscription on the existing client
                BillingManager manager = activity.billingTaskA;
                // Same steps as case 0 for billingTaskA and threeMonthsClient; ResetButtonTask
                // mode 0 later reads hasFirstPurchase and restores label A.
                manager.prefs = new PurchasePrefs(manager.context);
                E0.d_2 client = BillingManager.threeMonthsClient;
                E0.a_2 queryParams = new E0.a_2(1);
                queryParams.e = "subs";
                client.e(queryParams.f(), new ThreeMonthsPlanListener(manager, 4));
                new Handler().postDelayed(new ResetButtonTask(activity, 0), 1600);
                break;
            }

            default: {
                // Covers the yearly button: billingTaskB and yearlyClient, with ResetButtonTask
                // mode 1 reading hasSecondPurchase and restoring label B.
                activity.subscribeLabelB.setText("");
                activity.progressB.setVisibility(View.VISIBLE);
                activity.subscribeLabelB.setBackgroundResource(R.color.transparent);
                // Re-check the yearly subscription on the existing client
                BillingManager manager = activity.billingTaskB;
                manager.prefs = new PurchasePrefs(manager.context);
                E0.d_2 client = BillingManager.yearlyClient;
                E0.a_2 queryParams = new E0.a_2(1);
                queryParams.e = "subs";
                client.e(queryParams.f(), new YearlyPlanListener(manager, 4));
                new Handler().postDelayed(new ResetButtonTask(activity, 1), 1600);
                break;
            }
        }
    }
}
