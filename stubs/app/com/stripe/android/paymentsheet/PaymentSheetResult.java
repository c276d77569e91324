/*
 * Stand-in for the outcome of Stripe's PaymentSheet (stripe-android): the Stripe SDK is not served
 * whole. A sheet ends Canceled, Failed with an error, or Completed.
 */
package com.stripe.android.paymentsheet;

public abstract class PaymentSheetResult {

    public static final class Canceled extends PaymentSheetResult {
    }

    public static final class Completed extends PaymentSheetResult {
    }

    public static final class Failed extends PaymentSheetResult {
        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
