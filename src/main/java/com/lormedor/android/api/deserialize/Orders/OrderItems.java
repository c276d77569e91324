/*
 * Serializable wrapper around an array of OrderItem entries.
 */
package com.lormedor.android.api.deserialize.Orders;

import com.lormedor.android.api.deserialize.OrderItem;

import java.io.Serializable;

public class OrderItems implements Serializable {
    public OrderItem[] order_items;
}
