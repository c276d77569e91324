/*
 * Serializable pair of front and back image URLs for a market card.
 */
package com.lormedor.android.api.deserialize.Market;

import java.io.Serializable;

public class MarketCardImage implements Serializable {
    public String image_url_front;
    public String image_url_back;
}
