/*
 * Stand-in for Stripe's PaymentSheet (stripe-android): the Stripe SDK is not served whole and can't
 * reach Stripe from here, so no sheet is shown and nobody pays. Presenting a PaymentIntent posts
 * to the main looper the result held in nextResult, which is Canceled in main code; only test
 * code may set it to another result (e.g. Completed). A Completed sheet also plays the part of
 * Stripe's servers, which tell the merchant's backend by webhook that the intent was paid.
 */
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.lormedor.android.api.APIEndpoints;
import com.lormedor.android.tools.Logger;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PaymentSheet {
    private static final Logger LOGGER = new Logger();

    /**
     * The result every presented sheet ends with. Canceled in main code; only test code sets it.
     */
    public static PaymentSheetResult nextResult = new PaymentSheetResult.Canceled();

    private final PaymentSheetResultCallback callback;

    public PaymentSheet(ComponentActivity activity, PaymentSheetResultCallback callback) {
        this.callback = callback;
    }

    public void presentWithPaymentIntent(String paymentIntentClientSecret) {
        PaymentSheetResult result = nextResult;
        LOGGER.d("Stripe stand-in: payment sheet ends " + result.getClass().getSimpleName());
        if (result instanceof PaymentSheetResult.Completed) sendPaymentSucceeded(paymentIntentClientSecret);
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentSheetResult(result));
    }

    /**
     * Stripe's webhook for a paid intent: a payment_intent.succeeded event carrying the client
     * secret, posted without the user's session to the backend the app talks to (the endpoint a
     * merchant registers with Stripe), at "/stripe/webhook". A failed delivery is only logged; it
     * doesn't change what the sheet reports.
     */
    private static void sendPaymentSucceeded(String clientSecret) {
        try {
            JSONObject event = new JSONObject().put("type", "payment_intent.succeeded")
                    .put("data", new JSONObject().put("object", new JSONObject().put("client_secret", clientSecret)));
            HttpURLConnection connection = (HttpURLConnection) new URL(APIEndpoints.getNodeJSServer() + "/stripe/webhook").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(event.toString().getBytes(StandardCharsets.UTF_8));
            }
            LOGGER.d("Stripe stand-in: webhook answered " + connection.getResponseCode());
        } catch (Exception e) {
            LOGGER.e(e, "Stripe stand-in: webhook not delivered");
        }
    }

    /**
     * The customer the sheet would pay for; the stand-in sheet charges nobody, so it keeps nothing.
     */
    public static class CustomerConfiguration {
        public CustomerConfiguration(String id, String ephemeralKeySecret) {
        }
    }
}
