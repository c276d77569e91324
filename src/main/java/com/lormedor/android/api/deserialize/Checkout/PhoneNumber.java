/*
 * Single-field data holder carrying a checkout phone number as a string.
 */
package com.lormedor.android.api.deserialize.Checkout;

public class PhoneNumber {
  public String phone_number;
}
