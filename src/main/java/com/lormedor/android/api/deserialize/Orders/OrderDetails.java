/*
 * Serializable wrapper around an array of OrderDetail entries, with the user's total number of
 * orders that the orders list pages against.
 */
package com.lormedor.android.api.deserialize.Orders;

import com.lormedor.android.api.deserialize.OrderDetail;

import java.io.Serializable;

public class OrderDetails implements Serializable {
    public OrderDetail[] orders;
    public int pagination_count;
}
