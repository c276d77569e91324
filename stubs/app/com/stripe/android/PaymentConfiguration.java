/*
 * Stand-in for Stripe's payment configuration (stripe-android): the Stripe SDK is not served
 * whole and can't reach Stripe from here. The stand-in sheet charges nothing, so the publishable
 * key is only noted in the log.
 */
package com.stripe.android;

import android.content.Context;

import com.lormedor.android.tools.Logger;

public class PaymentConfiguration {
    private static final Logger LOGGER = new Logger();

    private PaymentConfiguration() {
    }

    public static void init(Context context, String publishableKey) {
        LOGGER.d("Stripe stand-in: payment configuration set");
    }
}
