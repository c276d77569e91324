/*
 * Price data points grouped under a single grade, as used for a card's transaction histories.
 */
package com.lormedor.android.api.deserialize.Market;

import com.lormedor.android.api.deserialize.Price;

import java.io.Serializable;

public class MarketCardTxn implements Serializable {
    public Price[] data;
    public String grade;
}
