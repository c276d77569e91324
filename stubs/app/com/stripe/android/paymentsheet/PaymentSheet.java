/*
 * Stand-in for Stripe's PaymentSheet (stripe-android): the Stripe SDK is not served whole and can't
 * reach Stripe from here, so no sheet is shown and nobody pays. Presenting a PaymentIntent posts
 * to the main looper the result held in nextResult, which is Canceled in main code; only test
 * code may set it to another result (e.g. Completed).
 */
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.lormedor.android.tools.Logger;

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
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentSheetResult(result));
    }

    /**
     * The customer the sheet would pay for; the stand-in sheet charges nobody, so it keeps nothing.
     */
    public static class CustomerConfiguration {
        public CustomerConfiguration(String id, String ephemeralKeySecret) {
        }
    }
}
