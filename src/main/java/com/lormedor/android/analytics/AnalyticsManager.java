/*
 * Static front for product analytics: each record method sends one named Mixpanel event, with
 * its details as properties. It needs no Context from the caller, taking the application context
 * from CSHApplication, so it works only after the application has started. A property that cannot
 * be set is logged and the event is still sent without it.
 */
package com.lormedor.android.analytics;

import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManager {

    private static final Logger LOGGER = new Logger();

    private static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";

    private static void track(String event, JSONObject properties) {
        MixpanelAPI.getInstance(CSHApplication.getAppContext(), MIXPANEL_TOKEN, false).track(event, properties);
        LOGGER.d("analytics: " + event);
    }

    public static void recordCollectionView() {
        track("Android.collection view", new JSONObject());
    }

    public static void recordAddToCart(String cardId, String productId, int quantity) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("card_id", cardId);
            properties.put("product_id", productId);
            properties.put("quantity", quantity);
        } catch (JSONException e) {
            LOGGER.e("recordAddToCart: " + e.getMessage());
        }
        track("Android.add to cart", properties);
    }

    public static void recordArenaClubMenuView() {
        track("Android.arena club menu view", new JSONObject());
    }

    public static void recordBGSMenuView() {
        track("Android.BGS menu view", new JSONObject());
    }

    public static void recordCGCMenuView() {
        track("Android.CGC menu view", new JSONObject());
    }

    public static void recordCheckoutView(String total, String email) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("total", total);
            properties.put("email", email);
        } catch (JSONException e) {
            LOGGER.e("recordCheckoutView: " + e.getMessage());
        }
        track("Android.checkout view", properties);
    }

    public static void recordStripePaymentSheetView() {
        track("Android.stripe payment sheet view", new JSONObject());
    }

    public static void recordGradingButtonClicks() {
        track("Android.grading button click", new JSONObject());
    }

    public static void recordCardShowsView() {
        track("Android.card shows view", new JSONObject());
    }

    public static void recordReleaseDatesView() {
        track("Android.release dates view", new JSONObject());
    }
}
