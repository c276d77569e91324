/*
 * Plain data holder for a checkout street address, split into separate string fields.
 */
package com.lormedor.android.api.deserialize.Checkout;

public class Address {
    public String address;
    public String apt_suite;
    public String city;
    public String zipcode;
    public String state;
}
