/*
 * Receives the yearly subscription's billing callbacks for a BillingManager, with mode choosing
 * how d treats purchase lists. A successful setup passes a one-product "subs" query for the yearly
 * id to the client's d, clears the stored yearly flag and re-runs queryYearlyPlan.
 * onProductDetails, only while BillingActivity.busy is set, takes the first offer's token and
 * launches the purchase flow. c acknowledges purchased items that are not yet acknowledged, and d
 * records ownership in PurchasePrefs and in BillingActivity.hasSecondPurchase.
 */
package billing;

import builders.ParamsBuilder;

import E0.p_2;
import E0.q_2;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.garbetra.ledresistorcalculator.Billing.BillingActivity;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import prefs.PurchasePrefs;

public final class YearlyPlanListener implements q_2, ConnectionListener, ProductDetailsCallback, p_2 {

    /**
     * 3 picks the acknowledged-purchase branch in d; 0, 1, 2 and 4 reach the default branch.
     */
    public final int mode;
    public final BillingManager manager;

    public YearlyPlanListener(BillingManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void onSetupFinished(BillingOutcome billingResult) {
        // Any outcome whose a is not 0 is ignored, leaving the stored yearly flag as it was.
        if (billingResult.a == 0) {
            BillingManager manager = this.manager;
            ProductQuery purchasesParams = new ProductQuery();
            ParamsBuilder subsTypeParams = new ParamsBuilder(4, false);
            subsTypeParams.productId = "ledrc_1year_plan";
            subsTypeParams.productType = "subs";
            purchasesParams.setProducts(ImmutableList.of(subsTypeParams.buildProduct()));
            ProductQuery purchasesParams1 = purchasesParams.build();

            manager.yearlyClient.d(purchasesParams1, new YearlyPlanListener(manager, 2));
            // Reset to false first, so only a purchase reported again by a later callback turns it
            // back on.
            manager.prefs.setYearlyPlan(false);
            manager.queryYearlyPlan();
        }
    }

    @Override
    public void b() {
        BillingManager manager = this.manager;
        // Hands the same static client a fresh mode-1 listener through f, then refreshes purchase
        // state.
        manager.yearlyClient.f(new YearlyPlanListener(manager, 1));
        refresh.PurchaseRefresher.refresh(manager.context);
    }

    @Override
    public void c(BillingOutcome billingResult, List purchaseList) {
        BillingManager manager = this.manager;
        if (billingResult.a == 0 && purchaseList != null) {
            Iterator<Purchase> iterator = (Iterator<Purchase>) purchaseList.iterator();

            while (iterator.hasNext()) {
                Purchase purchase = iterator.next();
                // State 1 is Purchase.PurchaseState.PURCHASED; other states are skipped.
                if (purchase.getPurchaseState() == 1) {
                    manager.prefs = new PurchasePrefs(manager.context);

                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();

                        if (purchaseToken == null) {
                            // Throwing here ends the loop, so later purchases in the list are not
                            // acknowledged.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        E0.a_2 acknowledgeParams = new E0.a_2(0);
                        acknowledgeParams.e = purchaseToken;
                        // Code 12 marks the yearly plan for AcknowledgeCallback; the other
                        // listeners pass 13 and 14.
                        manager.yearlyClient.a(
                                acknowledgeParams,
                                new callback.AcknowledgeCallback(manager, 12, purchase));
                    }
                }
            }
        } else if (billingResult.a == 7) {
            // Item already owned
            manager.prefs.setYearlyPlan(true);
            refresh.PurchaseRefresher.refresh(manager.context);
        } else {
            Log.i("Billing", "1Year");
        }
    }

    @Override
    public void d(BillingOutcome billingResult, List purchaseList) {
        BillingManager manager = this.manager;

        switch (mode) {
            case 3:
                if (billingResult.a == 0) {
                    // A null list with a 0 outcome throws NullPointerException here, since only c
                    // guards against null.
                    Iterator<Purchase> iterator = (Iterator<Purchase>) purchaseList.iterator();

                    while (iterator.hasNext()) {
                        Purchase purchase = iterator.next();
                        // Every acknowledged purchase rewrites the flag, so the last acknowledged
                        // entry decides it; for example, a yearly purchase followed by a
                        // three-month one leaves it false.
                        if (purchase.isAcknowledged()) {
                            for (int i = 0; i <= purchaseList.size(); i++) {
                                //Check if they are subscribed to the correct plan
                                if (purchase.getProducts().get(0).contains("ledrc_1year_plan")) {
                                    manager.prefs.setYearlyPlan(true);
                                } else {
                                    manager.prefs.setYearlyPlan(false);
                                }
                            }
                        }
                    }
                }
                break;

            default:
                if (billingResult.a == 0) {
                    //See which subscriptions the user has bought
                    for (Iterator<Purchase> it = purchaseList.iterator(); it.hasNext(); ) {
                        Purchase purchase = it.next();
                        // Exact match on the first product id only, so a purchase with the yearly
                        // id in a later position is not counted.
                        if (purchase.getProducts().get(0).equals("ledrc_1year_plan")) {
                            if (purchase.getPurchaseState() == 1) {
                                manager.prefs.setYearlyPlan(true);
                                ((BillingActivity) manager.activity).hasSecondPurchase = true;
                            } else {
                                manager.prefs.setYearlyPlan(false);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onProductDetails(BillingOutcome billingResult, ArrayList details) {
        if (billingResult.a == 0) {
            Iterator<ProductInfo> iterator = (Iterator<ProductInfo>) details.iterator();

            while (iterator.hasNext()) {
                ProductInfo details1 = iterator.next();
                if (details1.productId.equals("ledrc_1year_plan")) {

                    // Start the purchase flow only when the user asked for it
                    if (BillingActivity.busy) {
                        BillingManager manager = this.manager;
                        // Uses the first offer's token; an empty offerDetails list throws
                        // IndexOutOfBoundsException.
                        String offerToken = ((SubscriptionOffer)
                                details1.offerDetails.get(0)).offerToken;
                        ParamsBuilder productParams = new ParamsBuilder(3, false);
                        productParams.T(details1);

                        // An empty or null token aborts before the flow parameters are built,
                        // since a subscription flow needs one.
                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        productParams.f = offerToken;
                        List productParamsList = ImmutableList.of(productParams.k());
                        ParamsBuilder params = E0.h_2.a();
                        params.e = new ArrayList<>(productParamsList);
                        E0.h_2 billingFlowParams = params.l();
                        // Launches over the manager's activity; busy is not cleared here.
                        manager.yearlyClient.c(manager.activity, billingFlowParams);
                    }
                }
            }
        }
    }
}
