/*
 * Shows one market card's image inside the carousel. When its view is created, the fragment
 * registers itself on the card so that later code can call handleCallback once the resized image
 * is ready. If the image is already there, it is drawn at once. Drawing scales the bitmap to a
 * fixed landscape or portrait size chosen by the card's isVertical flag.
 */
package com.lormedor.android.ui.boxSale;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Market.MarketCard;
import com.lormedor.android.tools.Logger;

public class MarketCardImageFragment extends Fragment {
    private static final Logger LOGGER = new Logger();

    public MarketCard card;
    View view;

    public MarketCardImageFragment() {
    }

    public static MarketCardImageFragment newInstance(int page, String title) {
        MarketCardImageFragment fragmentFirst = new MarketCardImageFragment();
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_card_image, container, false);

        if (card != null) {
            // Registering before the image check lets a later handleCallback draw an image that
            // arrives after the view exists.
            card.imageFragment = this;
        }

        if (card != null && card.resizedImage != null) {
            handleRotationAndSetImage();
        }

        return view;
    }

    public void handleCallback() {
        handleRotationAndSetImage();
    }

    /**
     * Requires that onCreateView has run and that card is set, since both are used without null
     * checks. Landscape cards are scaled to 1400x1000 px and vertical ones to 1000x1400 px,
     * whatever the source bitmap's aspect ratio.
     */
    public void handleRotationAndSetImage() {

        view.findViewById(R.id.carousel_image);
        LOGGER.d("CardImageFragment:hadFlippedCoordinates" + card.hadFlippedCoordinates);

        LOGGER.d("handleRotationAndSetImage: isVertical: " + card.isVertical);
        if (card.resizedImage != null) {
            Bitmap bitmapScaled;
            if (!card.isVertical) {
                bitmapScaled = Bitmap.createScaledBitmap(card.resizedImage, 1400, 1000, true);
            } else {
                bitmapScaled = Bitmap.createScaledBitmap(card.resizedImage, 1000, 1400, true);
            }

            BitmapDrawable d = new BitmapDrawable(getResources(), bitmapScaled);
            ImageView spotlightImageView = (ImageView) view.findViewById(R.id.carousel_image_view);
            spotlightImageView.setImageDrawable(d);
        }
    }
}
