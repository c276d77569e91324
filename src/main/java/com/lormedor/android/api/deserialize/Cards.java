/*
 * Holds one batch of cards together with count, value and price totals and a status flag.
 */
package com.lormedor.android.api.deserialize;

import java.io.Serializable;

public class Cards implements Serializable
{
    public double total_value;
    public int total_count;
    public Card[] cards;
    public double total_price;
    public boolean status;
}
