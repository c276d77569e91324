/*
 * Market listing for a card, holding server fields such as price, grade, seller and image URLs
 * together with view state kept alongside. The fields marked transient (fetched and resized
 * bitmaps, the image fragment, crop size and orientation flags) are skipped by Java serialization
 * and come back with default values after deserialization.
 */
package com.lormedor.android.api.deserialize.Market;

import android.graphics.Bitmap;
import android.view.View;

import com.lormedor.android.ui.boxSale.MarketCardImageFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class MarketCard implements Serializable {
    public String sale_title;
    public MarketDeliveryInfo delivery_info;
    public String card_id;
    public String title;
    public String grade;
    public String price;
    public MarketCardImage image;
    public MarketCardTxn[] txn_price;
    public MarketCardTxn[] recent_transactions;
    public String id;
    public String seller_id;
    public String seller_name;
    public String seller_description;
    public ArrayList details;
    public transient Bitmap imageBMP;
    public transient Bitmap fetchedImage;
    public transient Bitmap resizedImage;
    public transient MarketCardImageFragment imageFragment;
    public transient float croppedWidth;
    public transient float croppedHeight;
    public transient boolean isVertical;
    public transient int visible = View.VISIBLE;
    public transient int gone = View.GONE;
    public transient boolean hadFlippedCoordinates = false;

    /**
     * Returns the front image URL and throws NullPointerException when image is null.
     */
    public String getUrl() {
        return image.image_url_front;
    }
}
