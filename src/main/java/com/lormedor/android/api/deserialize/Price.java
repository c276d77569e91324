/*
 * Holds one price point with its source, Unix timestamp and identifiers. It fills IPriceView by
 * formatting the amount as US dollars and the timestamp as a short date.
 */
package com.lormedor.android.api.deserialize;

import com.lormedor.android.ui.search.IPriceView;

import java.io.Serializable;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

public class Price implements Serializable, IPriceView
{
    public float price;
    public String source;
    public float ts;
    public String url;
    public String tid;

    @Override
    public String getPrice(){
        String currentPrice = convertToCurrent(this.price);
        return currentPrice;
    }

    /**
     * The locale is fixed to US English whatever the device setting, so 1234.5 formats as
     * "$1,234.50".
     */
    public static String convertToCurrent(float price){
        Locale finalLocale ;
        finalLocale = new Locale("en", "US");
        Currency.getInstance(finalLocale);
        NumberFormat nt = NumberFormat.getCurrencyInstance(finalLocale);
        String currencyString = nt.format(price);
        return currencyString;
    }

    /**
     * Narrows the double to float before formatting, so digits beyond float precision are lost.
     */
    public static String convertToCurrency(double price){
        Price current = new Price();
        return current.convertToCurrent((float) price);
    }

    //converts date
    @Override
    public String getDate(){
        // ts holds Unix seconds; the fraction is dropped, the value is scaled to milliseconds, and
        // it is formatted in the default time zone.
        long unixSeconds = (long) this.ts;
        Date date = new Date(unixSeconds*1000L);

        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy");

        return dateFormat.format(date);
    }

    @Override
    public float getTS() {
        return ts;
    }

    @Override
    public String getSource(){
        return source;
    }

    @Override
    public String getTID() {
        return tid;
    }
}
