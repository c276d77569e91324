/*
 * Shows one card's image on a carousel page. The adapter sets card before the view is built.
 * onCreateView stores this fragment on card.imageFragment and draws the image right away if
 * resizedImage already exists. handleCallback redraws through the same path once a bitmap is
 * present, so it needs both view and card to be set.
 */
package com.lormedor.android.ui.search;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.tools.Logger;

public class CardImageFragment extends Fragment {

  private static final Logger LOGGER = new Logger();

  View view;
  public Card card;

  /**
   * Returns a bare fragment, so the caller must assign card before onCreateView runs; nothing else
   * here sets it.
   */
  public static CardImageFragment newInstance(int num,String value) {

    CardImageFragment f = new CardImageFragment();

    return  f;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

    view = inflater.inflate(R.layout.fragment_card_image, container, false);
    // The back-reference lets code holding the card reach this page and its view.
    if(card != null){
      card.imageFragment = this;
    }
    if(card != null && card.resizedImage != null) {
      handleRotationAndSetImage();
    }

    return view;

  }

  @Override
  public void onDestroyView() {
    if(card != null && card.imageFragment == this){
      card.imageFragment = null;
    }
    super.onDestroyView();
  }

  public void handleCallback() {
    handleRotationAndSetImage();
  }

  public void handleRotationAndSetImage() {
    View carouselImageView = view.findViewById(R.id.carousel_image);

    LOGGER.d("CardImageFragment:hadFlippedCoordinates" + card.hadFlippedCoordinates );

    LOGGER.d("handleRotationAndSetImage: isVertical: "+card.isVertical );
    if(card.resizedImage != null) {

      Bitmap image;
      // Horizontal cards are scaled to 1400x1000 and vertical ones to 1000x1400, whatever the
      // source size, so the aspect ratio is forced to one of these two.
      if(!card.isVertical)
        image = Bitmap.createScaledBitmap(card.resizedImage, 1400, 1000, true);
      else
        image = Bitmap.createScaledBitmap(card.resizedImage, 1000, 1400, true);
      BitmapDrawable drawable = new BitmapDrawable(getResources(), image);

      ImageView imgView = view.findViewById(R.id.carousel_image_view);
      imgView.setImageDrawable(drawable);
    }
  }
}
