/*
 * Stand-in for Play Billing's client (billingclient): billing needs Google Play, which can't run
 * here, so it answers unpaid. Connecting succeeds; any queried product comes back as one
 * subscription titled "Premium" with one offer; a purchase flow ends cancelled (USER_CANCELED, no
 * purchases) unless PURCHASES holds an unacknowledged purchase of that product for the flow's
 * account, which the flow then hands over as bought; queryPurchasesAsync answers OK with the
 * purchases in PURCHASES, which main code leaves empty and only test code may fill; acknowledging
 * marks the purchase acknowledged. Every answer is posted to the main looper, as Play Billing
 * answers on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lormedor.android.tools.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {
    private static final Logger LOGGER = new Logger();

    /**
     * The purchases Play would hold for this device. Empty in main code; only test code adds to it.
     */
    public static final List<Purchase> PURCHASES = new CopyOnWriteArrayList<>();

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface ProductType {
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, "Premium",
                    Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("offer-" + product.productId))));
        }
        post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
            for (Purchase purchase : PURCHASES) {
                if (!purchase.acknowledged && purchase.productId.equals(p.productDetails.productId)
                        && purchase.getAccountIdentifiers().getObfuscatedAccountId().equals(params.obfuscatedAccountId)) {
                    bought.add(purchase);
                }
            }
            LOGGER.d("Billing stand-in: purchase flow for " + p.productDetails.title + " (" + p.productDetails.productId + ") ends "
                    + (bought.isEmpty() ? "cancelled" : "bought"));
        }
        if (bought.isEmpty()) {
            post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), bought));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>(PURCHASES);
        post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        for (Purchase purchase : PURCHASES) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
            }
        }
        post(() -> ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
