/*
 * Plain holder for the payment intent, ephemeral key, customer and publishable key strings.
 */
package com.lormedor.android.api.deserialize.Commerce;

public class PaymentSheet {
  public String paymentIntent;
  public String ephemeralKey;
  public String customer;
  public String publishableKey;
}
