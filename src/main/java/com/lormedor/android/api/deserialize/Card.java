/*
 * Holds one card's image, its per-grade price history and its detail map, and derives display
 * strings, colors and numbers from them. Most price helpers fall back to "$0.00" or -1 when data
 * is missing. Some helpers read the first price group whatever the grade. Others locate the group
 * matching the card's grade through findGradeIndex.
 */
package com.lormedor.android.api.deserialize;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.lormedor.android.R;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.search.CardImageFragment;
import com.lormedor.android.ui.search.Carousel;
import com.lormedor.android.util.CaseInsensitiveString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Card implements Serializable
{
    private static final Logger LOGGER = new Logger();
    /**
     * Raw detail map with exact-case keys: getYear reads it directly, while getDetails hands out a
     * case-insensitive copy.
     */
    private HashMap<String, String> details;
    public String card_id;
    public Image image;
    public int count;
    public PriceGroup[] price;
    public transient Bitmap imageBMP;
    /**
     * Transient fields, imageBMP too, are left out of Java serialization and of Gson by default, so
     * they are runtime-only view state.
     */
    public transient Bitmap fetchedImage;
    public transient Bitmap resizedImage;
    public transient float croppedWidth;
    public transient float croppedHeight;
    public transient boolean isVertical;
    public transient int visible = View.VISIBLE;
    public transient int gone = View.GONE;
    public transient boolean hadFlippedCoordinates = false;
    public String title;
    public String label;
    public String grade;
    public int album_count;
    public boolean show_report_button;
    public boolean isReported;
    public transient CardImageFragment imageFragment;

    /**
     * Rebuilds the map on every call, so edits to the result never reach the stored details;
     * throws if details is null.
     */
    public HashMap<CaseInsensitiveString, String> getDetails() {
        final HashMap<CaseInsensitiveString, String> details = new HashMap<>();
        for (Map.Entry<String, String> entry : this.details.entrySet()) {
            details.put(new CaseInsensitiveString(entry.getKey()), entry.getValue());
        }
        return details;
    }

    public String getTitle(){
        // A null title falls back to label.
        return title == null ? label : title;
    }

    public void setTitle(String t){
        this.title = t;
    }

    public String getGradeUpper(){
        // Locale.ROOT keeps upper-casing independent of the device language.
        return grade != null ?  grade.toUpperCase(Locale.ROOT) : "N/A";
    }

    /**
     * Matches "raw" in any letter case across all groups, unlike getPrice's exact grade match.
     */
    public boolean hasRawPrice(){
        if (price != null) {
            for (PriceGroup priceGroup : price)
                if (priceGroup.grade.toLowerCase().equals("raw"))
                    return true;
        }
        return false;
    }

    public String getCountMessage(){
        if(count == 1){
            return count + " card";
        }else{
            return count + " cards";
        }
    }

    public String getYear(){
        // Unlike getDetails, this lookup needs the key in exact upper case.
        return (details != null && details.get("YEAR") != null) ? details.get("YEAR") : "None";
    }

    /**
     * Uses the first entry of the first group regardless of the card's grade and formats it as US
     * dollars.
     */
    public String getFirstPrice(){
        if(this.price != null && this.price.length > 0 && this.price[0].data != null && this.price[0].data.length > 0){
            Price price = new Price();
            return price.convertToCurrent(this.price[0].data[0].price);
        }
        return "$0.00";
    }

    private Double getFirstPriceAsDouble() {
        // Strips the currency symbol and grouping commas so the text parses: "$1,234.50" becomes
        // 1234.5.
        return Double.parseDouble(getFirstPrice().replace("$", "").replace(",", ""));
    }

    /**
     * Values up to 20 floor at 20; above that they round up to a multiple of five, so 21.30 gives
     * 25.
     */
    public Double getInitialDeclaredValue() {
        Double firstPrice = getFirstPriceAsDouble();

        if (firstPrice <= 20)
            return 20d;

        return roundToNearestFive(firstPrice);
    }

    public static double roundToNearestFive(double number) {
        // 21.3 / 5 = 4.26, ceil gives 5, times 5 gives 25; an exact 40 stays 40.
        return Math.ceil(number / 5) * 5;
    }

    //converts price object to usable values.
    public String getPrice(){
        // Picks the first group whose grade equals the card's grade case-sensitively; a null card
        // grade never matches and gives "$0.00".
        if(this.price != null && this.price.length > 0){
            for(PriceGroup price: this.price){
                if(price.grade.equals(this.grade)){
                    if(price.data != null && price.data.length > 0){
                        return new Price().convertToCurrent(price.data[0].price);
                    }
                }
            }
        }
        return "$0.00";
    }

    //returns the double format for price
    public double getPriceAsDouble(){
        // Like getFirstPrice, it ignores the card's grade, but it returns the raw number
        // unformatted.
        if(this.price != null && this.price.length > 0 && this.price[0].data != null && this.price[0].data.length > 0){
            return this.price[0].data[0].price;
        }
        return 0.00;
    }

    public String getUrl(){
        // Throws if image is null.
        return this.image.location;
    }

    public ArrayList<float[]> getCoordinates(){
        return this.image.coordinates;
    }


    public void setPrice(){
        return;
    }

    /**
     * Returns -1 only when there are no groups. The last matching group wins, and 0 is returned
     * when nothing matches. For example, grades ["raw", "PSA 10", "raw"] with card grade "raw"
     * give 2.
     */
    public static int findGradeIndex(Card card){
        int index = 0;
        if (card.price == null || card.price.length == 0)
            return -1;

        for (int i = 0; i < card.price.length; i++) {
            if(card.price[i].grade.equals(card.grade)){
                index = i;
            }
        }
        return index;
    }

    public float findPriceForGrade(){
        // With -1 from findGradeIndex there are no groups at all; otherwise the index is
        // recomputed below with the same result.
        int index = findGradeIndex(this);
        if (index == -1)
            return -1;

        Price[] prices = this.price[findGradeIndex(this)].data;
        if(prices != null && prices.length > 0){
            LOGGER.d("price found: " + prices[0].price);
            return prices[0].price;
        }
        LOGGER.d("No price found:" + this.price[findGradeIndex(this)].data);
        return -1;
    }

    public int fakeImage(){
        return R.drawable.caret;
    }

    // Percentage change between the two latest prices, signed by direction
    public String getChange(){
        // The sign comes from which of data[1] and data[0] is larger. The size comes from
        // Carousel.calculatePercentage, given the absolute difference and data[1] as the base: 100
        // then 110 passes 10 and 100 with a "+". Equal prices or fewer than two entries give
        // "0.0%".
        if(this.price != null && this.price.length >= 1  ){
            Price[] prices = this.price[findGradeIndex(this)].data;
            if( prices != null && prices.length > 1){
                if(prices[1].price > prices[0].price){
                    return String.format("-%.2f%%", Carousel.calculatePercentage(prices[1].price - prices[0].price, prices[1].price));
                }else if(prices[1].price < prices[0].price){
                    return String.format("+%.2f%%", Carousel.calculatePercentage(prices[0].price - prices[1].price, prices[1].price));
                }
            }
        }
        return "0.0%";
    }

    public int getPercentColor(){
        // Relies on getChange's leading sign; "0.0%" has neither sign and takes the third color.
        String toCheck = getChange();
        if(toCheck.contains("+")){
            return Color.parseColor("#39FF14");
        }else if(toCheck.contains("-")){
            return Color.parseColor("#C70032");
        }else{
            return Color.parseColor("#aaaaaa");
        }
    }

    public boolean getReportStatus(){
        return isReported;
    }

    /**
     * Unboxes the argument, so a null Boolean throws.
     */
    public void setReportStatus(Boolean toSet){
        this.isReported = toSet;
    }

}
