/*
 * Holds a placed order with its payment fields and card, and formats its date and money strings
 * for display. Amounts arrive as strings and are parsed to double before formatting.
 */
package com.lormedor.android.api.deserialize;

import android.graphics.Bitmap;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetail
{
    public String uuid;
    public Bitmap imageBMP;
    public String payment_status;
    public String total;
    public String payment_token;
    public String user_uuid;
    public String created_at;
    public Card ordered_card;

    private final static DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Keeps the first ten characters of created_at as year-month-day and rewrites them as day,
     * short month name and year. Only ParseException is caught, so a null or shorter created_at
     * throws.
     */
    public String getDate(){
        try{
            //original format
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            //new format
            SimpleDateFormat newFormat = new SimpleDateFormat("d MMM yyyy");

            Date date = originalFormat.parse(this.created_at.substring(0,10));
            return newFormat.format(date);
        }catch(ParseException e){
            return "Unable to retrieve date of order";
        }
    }

    /**
     * Subtracts insurance and return postage from the total, so 120 - 5 - 10 gives "$105.00"; any
     * unparsable argument throws NumberFormatException.
     */
    public String getSubTotal(String insurance, String returnPostage) {
        double result = Double.parseDouble(total) - Double.parseDouble(insurance) - Double.parseDouble(returnPostage);
        return setThousandsSeparator(String.valueOf(result));
    }

    public String getInsurance(String insurance) {
        return setThousandsSeparator(insurance);
    }

    public String getReturnPostage(String returnPostage) {
        return setThousandsSeparator(returnPostage);
    }

    public String getTotal() {
        return setThousandsSeparator(String.valueOf(total));
    }

    private String setThousandsSeparator(final String total) {
        // Adds grouping commas and two decimals, and wraps negatives in parentheses: 1234.5 gives
        // "$1,234.50" and -3 gives "$(3.00)".
        return String.format("$%(,.2f", Double.parseDouble(total));
    }
}
