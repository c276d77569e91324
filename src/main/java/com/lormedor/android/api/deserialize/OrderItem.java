/*
 * Holds one ordered item with its status, identifiers and card, and formats its creation date for
 * display.
 */
package com.lormedor.android.api.deserialize;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderItem implements Serializable
{
    public String uuid;
    public String modified_at;
    public String created_at;
    public String product_uuid;
    public String card_id;
    public String order_status;
    public String stripe_customer_uuid;
    public String order_id;
    public Card card;
    // A Bitmap is not Serializable, so the image is left out when the item is serialized.
    public transient Bitmap imageBMP;
    public int quantity;

    /**
     * Reads the first ten characters of created_at as year-month-day and returns day, short month
     * name and year. Unreadable dates give the fallback message. A null or too-short created_at
     * throws, because only ParseException is caught.
     */
    public String getDate(){
        try{
            //original format
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            //new format
            SimpleDateFormat newFormat = new SimpleDateFormat("d MMM yyyy");

            Date date = originalFormat.parse(this.created_at.substring(0,10));
            String formattedDate = newFormat.format(date);
            return formattedDate;
        }catch(ParseException e){
            return "Unable to retrieve date of order";
        }
    }

}
