/*
 * Wraps a Play Billing client for a single subscription product. The constructor builds the client
 * with this object as the purchase listener and connects, and a successful connection stores the
 * product query in queryProductDetailsParams. A subscription sheet later calls
 * launchingBillingFlow, which queries product details and starts the purchase screen for each
 * result. Results come back to onPurchasesUpdated, which acknowledges completed purchases, records
 * subscribeStatus and renewDate in the "pref" shared preferences, and dismisses whichever
 * subscription sheet is open under one of three fixed fragment tags.
 */
package com.lormedor.android.ui.subs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.lormedor.android.api.NodeJSCredentials;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.background.BackgroundActivity;
import com.lormedor.android.ui.collection.CollectionActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

public class BillingManager implements PurchasesUpdatedListener {
    private static final Logger LOGGER = new Logger();
    private BillingClient billingClient;
    private BackgroundSubscriptionFragment backgroundSubscriptionFragment = new BackgroundSubscriptionFragment();
    private SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
    /**
     * Null until the billing connection reports OK and showProducts runs; launchingBillingFlow
     * reads this field.
     */
    public QueryProductDetailsParams queryProductDetailsParams;
    /**
     * Used as the context for the client and the preferences, and cast to FragmentActivity,
     * PurchaseInformationActivity or BackgroundActivity depending on which sheet tag is found.
     */
    private final Activity activity;

    public BillingManager(Activity activity){
        this.activity = activity;
        // The connection starts at once, so each new instance opens its own client connection.
        initializingGoogleBilling();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        // A null list or any non-OK code skips acknowledgement entirely, and only one of the two
        // log branches below runs.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null){
            for (Purchase purchase : list){
                // Acknowledgement finishes asynchronously, so the sheets below are dismissed
                // before the preferences are written.
                verifySubPurchase(purchase);

                // Each tag must match the one used by the screen that showed the sheet; a matching
                // sheet is dismissed and its host's flag records that the purchase came through
                // here.
                Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                        .findFragmentByTag("purchase premium subscription from Album Adapter");
                if (fragment != null){
                    CollectionActivity.Companion.setFromBillManager(true);
                    HalfSizedSubscriptionFragment dialogFragment = (HalfSizedSubscriptionFragment)
                            ((FragmentActivity) activity)
                            .getSupportFragmentManager().findFragmentByTag("purchase premium subscription from Album Adapter");
                    dialogFragment.dismissAllowingStateLoss();
                }

                Fragment fragment2 = ((FragmentActivity) activity).getSupportFragmentManager()
                        .findFragmentByTag("purchase premium subscription from PurchaseInformationActivity");
                if (fragment2 != null){
                    ((PurchaseInformationActivity) activity).fromBillManager = true;
                    SubscriptionFragment dialogFragment = (SubscriptionFragment)
                            ((FragmentActivity) activity)
                            .getSupportFragmentManager().findFragmentByTag("purchase premium subscription from PurchaseInformationActivity");
                    dialogFragment.dismissAllowingStateLoss();
                }

                Fragment fragment3 = ((FragmentActivity) activity).getSupportFragmentManager()
                        .findFragmentByTag("purchase premium subscription from BackgroundActivity");
                if (fragment3 != null){
                    ((BackgroundActivity) activity).fromBillManager = true;
                    BackgroundSubscriptionFragment dialogFragment = (BackgroundSubscriptionFragment)
                            ((FragmentActivity) activity)
                                    .getSupportFragmentManager().findFragmentByTag("purchase premium subscription from BackgroundActivity");
                    dialogFragment.dismissAllowingStateLoss();
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            LOGGER.d("Subscription payment page was dismissed.");
        } else {
            LOGGER.d("Subscription purchase errors.");
        }
    }

    public void initializingGoogleBilling(){
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        establishConnection();
    }

    private void establishConnection(){
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Any non-OK setup result skips this, leaving queryProductDetailsParams null
                    // with no retry.
                    showProducts();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects by starting a fresh connection with a new listener, on every
                // disconnect, with no delay or limit.
                establishConnection();
            }
        });
    }

    private void showProducts() {
        String productObject = "app_subscription";
        // Holds exactly one product id, which is queried with the subscription product type.
        List<String> productList = Arrays.asList(productObject);
        List<QueryProductDetailsParams.Product> products = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            products = productList.stream()
                    .map(product -> QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product)
                            .setProductType(BillingClient.ProductType.SUBS).build()).collect(Collectors.toList());
        }

        queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
    }

    public void launchingBillingFlow(final FragmentActivity activity, QueryProductDetailsParams queryProductDetailsParams, String email) throws Exception{
        // Each "@" becomes ".at.", so "x@y" becomes "x.at.y"; a null email throws
        // NullPointerException here, before any billing call.
        String accountID = email.replace("@",".at.");

        // Only an OK response to this feature check goes on; any other code returns silently
        // without querying products.
        BillingResult billingResult = billingClient.isFeatureSupported("fff");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            // The query reads this.queryProductDetailsParams, the field set by showProducts.
            billingClient.queryProductDetailsAsync(this.queryProductDetailsParams, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                    // The result code is not checked; an empty list launches nothing, and the one
                    // configured product launches one flow.
                    for (ProductDetails productDetails : list){
                        // Takes the first subscription offer's token; this throws if the offer
                        // list is null or empty.
                        String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();

                        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = List.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());

                        // Attaches the transformed email and NodeJSCredentials.UUID as the account
                        // and profile identifiers for this purchase.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setObfuscatedAccountId(accountID)
                                .setObfuscatedProfileId(NodeJSCredentials.UUID)
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();

                        billingClient.launchBillingFlow(activity, billingFlowParams);
                    }
                }
            });
        }
    }

    private void verifySubPurchase(Purchase purchases){
        // Only completed purchases are acknowledged and unlock the subscription
        if (purchases.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            LOGGER.d("Subscription purchase is not completed yet.");
            return;
        }

        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchases.getPurchaseToken()).build();

        // Acknowledge the purchase
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Written only after the acknowledgement succeeds; a failed acknowledgement leaves
                // both keys unchanged.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("subscribeStatus", true);
                editor.apply();
                // Reuses the same editor, which stays usable after apply, so renewDate lands in
                // the same "pref" file.
                setPurchaseInfo(purchases, editor);
            }
        });
    }

    public static String setPurchaseInfo(Purchase purchases, SharedPreferences.Editor editor){
        // Example: for a purchase on day 31 of a month that is followed by a 30-day month, the
        // renewal gets day 30, because Calendar.add clamps to the last day of the month.
        long subsTimeLong = purchases.getPurchaseTime();
        Date date = new Date(subsTimeLong);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adds the month in the default time zone, while the formatting below uses UTC, so near
        // midnight the printed day can differ from the local day.
        calendar.add(Calendar.MONTH, 1);

        // MMM is formatted in the default locale, so the month abbreviation follows the device
        // language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date_paid = dateFormat.format(calendar.getTime());

        // update shared preferences
        editor.putString("renewDate", date_paid);
        editor.apply();
        // Returns the same string it stored: a month abbreviation, a two-digit day and a
        // four-digit year.
        return date_paid;
    }

}
