/*
 * Delivery description and shipping fee for a listing, both kept as strings.
 */
package com.lormedor.android.api.deserialize.Market;

import java.io.Serializable;

public class MarketDeliveryInfo implements Serializable {
    public String delivery;
    public String shipping_fee;
}
