/*
 * Serializable cart page: an array of CartItem entries plus a pagination count.
 */
package com.lormedor.android.api.deserialize.Commerce;

import com.lormedor.android.api.deserialize.CartItem;

import java.io.Serializable;

public class CartResponse implements Serializable {
  public int pagination_count;
  public CartItem[] cart_items;
}
