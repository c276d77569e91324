/*
 * Wrapper that holds a list of MarketCard listings.
 */
package com.lormedor.android.api.deserialize.Market;

import java.util.ArrayList;

public class MarketCards {
    public ArrayList<MarketCard> market_cards;
}
