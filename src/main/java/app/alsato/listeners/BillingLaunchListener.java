/*
 * Click handler for a dialog's buttons: the action code given at construction picks between
 * opening the store page through AppUpdateUtils and launching BillingActivity, and either way the
 * DialogHolder is dismissed afterwards.
 */
package app.alsato.listeners;

import android.content.Intent;
import android.view.View;

import com.garbetra.ledresistorcalculator.Billing.BillingActivity;
import com.garbetra.ledresistorcalculator.AlsaToCalc;

import ui.DialogHolder;
import update.AppUpdateUtils;

public final class BillingLaunchListener implements View.OnClickListener {
    public final DialogHolder purchaseSession;
    public final int action;
    public final AlsaToCalc calculator;

    public BillingLaunchListener(AlsaToCalc activity, DialogHolder dialogHolder, int listenerType) {
        this.action = listenerType;
        this.calculator = activity;
        this.purchaseSession = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        int x = this.action;
        // Only 0 selects the store page; every other action code, not just 1, launches the billing
        // screen.
        if (x == 0) {
            AppUpdateUtils.openStorePage(calculator);
            AppUpdateUtils.dismiss(purchaseSession);
        } else {
            calculator.startActivity(new Intent(calculator, BillingActivity.class));
            AppUpdateUtils.dismiss(purchaseSession);
        }
    }
}
