/*
 * Holds cart money amounts as doubles and renders each one as a dollar string. Every public getter
 * turns its double into a string with String.valueOf, then setThousandsSeparator parses it back
 * and formats it with two decimals and grouping commas. getTotal adds total, insurance and
 * shipping first and leaves declared_value out.
 */
package com.lormedor.android.api.deserialize.Commerce;

import java.io.Serializable;
import java.text.DecimalFormat;

public class CartTotal implements Serializable {
    public double total;
    public double insurance;
    public double shipping; // return postage fee
    public int totalQuantity;
    public double declared_value;

    private static final DecimalFormat df = new DecimalFormat("0.00");

    /**
     * setThousandsSeparator(...) formats the string to include a , between thousands
     *
     * @return String
     */
    private String setThousandsSeparator(String string) {
        double formattertedPrice = Double.parseDouble(string);
        // The ( flag puts negatives in parentheses instead of using a minus sign, so -5.5 becomes
        // ($5.50), while 1234.5 becomes $1,234.50; grouping and decimal marks follow the default
        // locale.
        String priceFormattedWithThousandSeparator = String.format("$%(,.2f", formattertedPrice);
        return  priceFormattedWithThousandSeparator;
    }

    /**
     * getSubTotal() gets the subtotal price
     *
     * @return String
     */
    public String getSubTotal() {
      return setThousandsSeparator(String.valueOf(total));
    }

    /**
     * getInsurance() gets the insurance fee
     *
     * @return String
     */
    public String getInsurance() {
      return setThousandsSeparator(String.valueOf(insurance));
    }

    /**
     * getReturnPostage() gets the return postage fee
     *
     * @return String
     */
    public String getReturnPostage() {
        return setThousandsSeparator(String.valueOf(shipping));
    }

    /**
     * getDeclaredValue() gets the declared value
     *
     * @return String
     */
    public String getDeclaredValue() {
        return setThousandsSeparator(String.valueOf(declared_value));
    }

    /**
     * getTotal() calculates and gets the total price including insurance and fees
     * back to the caller
     *
     * @return String
     */
    public String getTotal() {
      // Example: total 100, insurance 2.5 and shipping 10 give $112.50.
      return setThousandsSeparator(String.valueOf(total + insurance + shipping));
    }
}
