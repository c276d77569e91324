/*
 * One cart line tying a card to its quantity, cost and declared value.
 */
package com.lormedor.android.api.deserialize;

import java.io.Serializable;

public class CartItem implements Serializable
{
    public String cart_item_uuid;
    public Card card;
    public int count;
    public String card_id;
    public String cost;
    public int quantity;
    public String declared_value;
    public String product_uuid;

    public String getTotalCost() {
        // Cost must parse as an integer: "15" with quantity 3 gives "45", while "12.50" throws
        // NumberFormatException.
        return new Integer(Integer.parseInt(cost) * quantity).toString();
    }
}
