/*
 * Page transformer that scales, fades, raises in Z order and lifts each page by its distance from
 * a centre point shifted by the padding. Pages more than one page to the left are made fully
 * transparent, and pages beyond position 2 are left untouched.
 */
package com.lormedor.android.ui.search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lormedor.android.tools.Logger;

public class ZoomFadeTransformer implements ViewPager.PageTransformer{

    private static final Logger LOGGER = new Logger();
    /**
     * -1 marks offset as not yet computed; it is set from the first page's measured width and then
     * reused for every page.
     */
    private float offset = -1;
    private float padding;
    private float minScale;
    private float minAlpha;

    public ZoomFadeTransformer(float padding, float minScale, float minAlpha){
        this.padding = padding;
        this.minAlpha = minAlpha;
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        LOGGER.d("transformPage: position: " + position + " page: " + page);

        if(offset == -1){
            float pageWidth = page.getMeasuredWidth();
            offset = this.padding/pageWidth; // container is full width with padding built into image
        }

        if(position < -1.f){ // [-Infinity, -1)
            // left of viewport

            // hide views completely to avoid being clickable
            page.setAlpha(0);
        }else if(position <= 2.f){

            // [-1, 2]
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position - offset));
            LOGGER.d("transformPage: scaleFactor" + scaleFactor);
            // With padding 100 and width 1000, offset is 0.1. Position 0 then gives 0.9, and
            // position 1 gives 0.1, raised to minScale if that is larger; alpha uses the same
            // formula with minAlpha.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            float alphaFactor = Math.max(minAlpha, 1 - Math.abs(position - offset));
            LOGGER.d("transformPage: alphaFactor" + alphaFactor);
            page.setAlpha(alphaFactor);
            // Z equals the alpha factor, so the page nearest the shifted centre draws above its
            // neighbours.
            page.setZ(alphaFactor);
            LOGGER.d("transformPage: Z" + page.getZ());

            // lower the far left and far right cards below the middle card
            page.getZ();
            float pixels_away = -100f * alphaFactor;
            // Lifts each page by up to 100 px, most for the centred page: an alpha of 0.9 places
            // it at y = -90.
            page.setY(pixels_away);

        }
    }
}
