/*
 * Warps bitmaps with a four-point perspective transform and starts asynchronous image loads for
 * cards. The resize methods only hand each card's image URL to ImageGetter and return at once; the
 * corrected bitmap appears on the card later, when its download completes and ImageGetter calls
 * stretch.
 */
package com.lormedor.android.images;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.api.deserialize.Market.MarketCard;
import com.lormedor.android.tools.Logger;

import java.util.ArrayList;

public class ImageStretcher {

    private static final Logger LOGGER = new Logger();

    /**
     * setPolyToPoly maps the four x,y pairs in src onto those in dst, so both arrays need eight
     * floats in matching corner order. The output keeps the source's size, and areas the warp
     * leaves uncovered stay transparent.
     */
    public static Bitmap stretch(Bitmap sourceBitmap, float[] src, float[] dst) {

        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
                sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Canvas canvas = new Canvas(resultBitmap);
        final Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst,  0, 4);
        canvas.drawBitmap(sourceBitmap, matrix, paint);
        return resultBitmap;
    }

    public static void resizeCard(Card card, Activity activity) {
        LOGGER.d("resizeCard:" + card.card_id);
        LOGGER.d("resizeCard:" + card.label);
        LOGGER.d("resizeCard:" + card.image.location);
        ImageGetter.getOptimizedImage(card.image.location, activity, card);
    }

    public static void resizeMarketCard(MarketCard card, Activity activity) {
        LOGGER.d("resizeCard:" + card.card_id);
        LOGGER.d("resizeCard:" + card.title);
        LOGGER.d("resizeCard:" + card.image.image_url_front);
        ImageGetter.getOptimizedMarketCardImage(card.image.image_url_front, activity, card);
    }

    /**
     * Starts one load per card without waiting, so all requests run concurrently.
     */
    public static void resizeSearchResults(ArrayList<Card> cards, Activity activity) {
        for (Card card: cards) {
            resizeCard(card, activity);
        }
    }

    public static void resizeMarketCards(ArrayList<MarketCard> cards, Activity activity) {
        for (MarketCard card: cards) {
            resizeMarketCard(card, activity);
        }
    }

}
