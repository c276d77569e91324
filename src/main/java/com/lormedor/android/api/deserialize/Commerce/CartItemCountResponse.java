/*
 * Serializable holder for a single integer count of cart items.
 */
package com.lormedor.android.api.deserialize.Commerce;

import java.io.Serializable;

public class CartItemCountResponse implements Serializable {
    public int count;
}
