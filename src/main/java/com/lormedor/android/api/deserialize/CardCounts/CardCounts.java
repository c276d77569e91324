/*
 * Plain data holder for per-card counts across the collection, the watchlist and albums.
 */
package com.lormedor.android.api.deserialize.CardCounts;

import java.util.HashMap;

public class CardCounts {
    public String card_id;
    public boolean in_watchlist;
    public HashMap<String, Integer> collection;
    public HashMap<String, Integer> watchlist;
    /**
     * Each album key maps to its own nested map of string-to-count entries.
     */
    public HashMap<String, HashMap<String, Integer>> albums;
}
