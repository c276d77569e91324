/*
 * Serializable wrapper around an array of OrderDetail entries.
 */
package com.lormedor.android.api.deserialize.Orders;

import com.lormedor.android.api.deserialize.OrderDetail;

import java.io.Serializable;

public class OrderDetails implements Serializable {
    public OrderDetail[] orders;
}
