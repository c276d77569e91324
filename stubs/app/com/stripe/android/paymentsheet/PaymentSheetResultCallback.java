/*
 * Stand-in for Stripe's PaymentSheet result callback (stripe-android): the Stripe SDK is not
 * served whole. The stand-in sheet calls it on the main looper.
 */
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult paymentSheetResult);
}
