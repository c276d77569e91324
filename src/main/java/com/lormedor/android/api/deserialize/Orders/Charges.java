/*
 * Return postage and insurance charges for an order, both kept as strings.
 */
package com.lormedor.android.api.deserialize.Orders;

public class Charges {
    public String return_postage;
    public String insurance;
}
