/*
 * One callback object serves several asynchronous stages, told apart by the phase number fixed at
 * construction. A zero setup result sends two product queries: the subscriptions go with a phase-2
 * listener and the lifetime purchase with a phase-3 listener. Their onProductDetails branches copy
 * formatted prices into PriceStore's static fields. Separately, onSuccess handles an update check
 * by starting the update flow, showing a snackbar or logging.
 */
package app.alsato.listeners;

import billing.BillingOutcome;
import billing.ConnectionListener;
import billing.PricingPhase;
import billing.ProductDetailsCallback;
import billing.ProductEntry;
import billing.ProductInfo;
import billing.ProductQuery;
import billing.SubscriptionOffer;
import builders.ParamsBuilder;
import com.google.common.collect.ImmutableList;
import prices.PriceStore;
import tasks.SuccessCallback;
import update.UpdateInfo;
import update.UpdateOptions;

import android.content.IntentSender;
import android.util.Log;

import com.garbetra.ledresistorcalculator.AlsaToCalc;
import com.garbetra.ledresistorcalculator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BillingListener implements SuccessCallback, ConnectionListener, ProductDetailsCallback {
    /**
     * Chooses the onProductDetails branch: 2 parses subscriptions, and any other value parses the
     * one-time product. Phase 1 is created by b().
     */
    public final int phase;
    public final AlsaToCalc calculator;

    public BillingListener(AlsaToCalc activity, int listenerPhaseNumber) {
        this.phase = listenerPhaseNumber;
        this.calculator = activity;
    }

    @Override
    public void onSetupFinished(final BillingOutcome billingResult) {
        // Nothing is queried unless the result's a field is 0; other values are neither retried
        // nor logged here.
        if (billingResult.a == 0) {
            ProductQuery subscriptionQuery = new ProductQuery();
            ParamsBuilder threeMonths = new ParamsBuilder(4, false);
            threeMonths.productId = "ledrc_3months_plan";
            threeMonths.productType = "subs";
            ProductEntry threeMonthsProduct = threeMonths.buildProduct();
            ParamsBuilder oneYear = new ParamsBuilder(4, false);
            oneYear.productId = "ledrc_1year_plan";
            oneYear.productType = "subs";
            // Both subscription ids share one query, so a single phase-2 callback receives both
            // products and must sort them by productId.
            subscriptionQuery.setProducts(ImmutableList.of(threeMonthsProduct, oneYear.buildProduct()));
            ProductQuery billingFlowParams = subscriptionQuery.build();
            AlsaToCalc.reviewManager.d(billingFlowParams, new BillingListener(calculator, 2));
            ProductQuery lifetimeQuery = new ProductQuery();
            ParamsBuilder lifetime = new ParamsBuilder(4, false);
            lifetime.productId = "ledrc_lifetime_plan";
            // The lifetime plan uses type inapp rather than subs, so it needs its own query and a
            // different callback phase.
            lifetime.productType = "inapp";
            lifetimeQuery.setProducts(ImmutableList.of(lifetime.buildProduct()));
            ProductQuery billingFlowParams2 = lifetimeQuery.build();
            AlsaToCalc.reviewManager.d(billingFlowParams2, new BillingListener(calculator, 3));
        }
    }

    @Override
    public void b() {
        AlsaToCalc.reviewManager.f(new BillingListener(calculator, 1));
    }

    @Override
    public void onProductDetails(final BillingOutcome result, ArrayList purchases) {
        // Only phase 2 is handled specially; phases 1 and 3 both fall to the default branch, which
        // reads only the lifetime product.
        switch (this.phase) {
            case 2:
                if (result.a == 0) {
                    for (ProductInfo purchase : (ArrayList<ProductInfo>) purchases) {
                        if (purchase.productId.equals("ledrc_3months_plan")) {
                            List<SubscriptionOffer> offerDetails = purchase.offerDetails;
                            // Takes the first pricing phase of the first offer; an empty offer or
                            // phase list would throw IndexOutOfBoundsException, which nothing here
                            // catches.
                            PriceStore.threeMonthPrice = ((PricingPhase) offerDetails.get(0).pricingPhases.phases.get(0)).formattedPrice;
                        }
                        if (purchase.productId.equals("ledrc_1year_plan")) {
                            List<SubscriptionOffer> offerDetails = purchase.offerDetails;
                            PriceStore.yearPrice = ((PricingPhase) offerDetails.get(0).pricingPhases.phases.get(0)).formattedPrice;
                        }
                        // currencySymbol is overwritten for every product, so the last product in
                        // the list sets it.
                        List<SubscriptionOffer> offerDetails = purchase.offerDetails;
                        PriceStore.currencySymbol = ((PricingPhase) offerDetails.get(0).pricingPhases.phases.get(0)).priceCurrencyCode;
                    }
                }
                break;
            default:
                if (result.a == 0) {
                    for (ProductInfo purchase : (ArrayList<ProductInfo>) purchases) {
                        if (purchase.productId.equals("ledrc_lifetime_plan")) {
                            // requireNonNull throws NullPointerException if the product has no
                            // one-time offer, leaving emptyValue and the stored price unchanged.
                            String removedPrice = Objects.requireNonNull(purchase.oneTimeOffer()).formattedPrice;
                            calculator.emptyValue = removedPrice;
                            calculator.inputStore.saveString(calculator, removedPrice, calculator.getString(R.string.lifetime_sku_message), calculator.getString(R.string.addonMsg));
                            PriceStore.lifetimePrice = calculator.emptyValue;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        UpdateInfo appUpdateInfo = (UpdateInfo) result;
        int appUpdateStatus = appUpdateInfo.availability;
        // Availability 2 with a pending intent for the default options starts the update flow; the
        // intent is looked up again inside the try before use.
        if (appUpdateStatus == 2 && appUpdateInfo.pendingIntentFor(UpdateOptions.defaults()) != null) {
            try {
                UpdateOptions options = UpdateOptions.defaults();
                if (appUpdateInfo.pendingIntentFor(options) != null && !appUpdateInfo.flowStarted) {
                    // flowStarted is set before launching, so a repeat success callback on the
                    // same UpdateInfo does not start a second flow.
                    appUpdateInfo.flowStarted = true;
                    // Request code 8 identifies this flow's result when it comes back to the
                    // activity.
                    calculator.startIntentSenderForResult(appUpdateInfo.pendingIntentFor(options).getIntentSender(), 8, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.installStatus == 11) {
            AlsaToCalc.showSnackbar(calculator);
        } else {
            Log.e(calculator.logTag, "checkForAppUpdateAvailability: something else");
        }
    }
}
