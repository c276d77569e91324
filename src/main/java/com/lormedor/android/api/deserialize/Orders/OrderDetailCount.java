/*
 * Serializable holder for a single integer count of order details.
 */
package com.lormedor.android.api.deserialize.Orders;

import java.io.Serializable;

public class OrderDetailCount implements Serializable {
    public int count;
}
