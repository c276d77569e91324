/*
 * Links an order id to its Charges, which hold return postage and insurance.
 */
package com.lormedor.android.api.deserialize.Orders;

import java.io.Serializable;

public class OrderTransactionCharges implements Serializable {
    public String order_id;
    public Charges charges;
}
