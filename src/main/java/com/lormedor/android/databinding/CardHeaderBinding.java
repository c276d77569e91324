/*
 * Binds the card_header layout: inflate builds the tree, then bind finds the grade, label, price
 * and price-change text views by id and wraps them with the LinearLayout root. A missing child
 * aborts binding with an exception naming it, so no partly filled instance is ever returned.
 * cardHeaderContainer and getRoot refer to the same root view.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

/**
 * Use the {@link #inflate} method to create an instance of this generated
 * class.
 */
public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardGrade;

  /**
   * Same object as rootView, not looked up by id.
   */
  @NonNull
  public final LinearLayout cardHeaderContainer;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardPrice;

  @NonNull
  public final TextView cardPriceChange;

  private CardHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView cardGrade,
      @NonNull LinearLayout cardHeaderContainer, @NonNull TextView cardLabel,
      @NonNull TextView cardPrice, @NonNull TextView cardPriceChange) {
    this.rootView = rootView;
    this.cardGrade = cardGrade;
    this.cardHeaderContainer = cardHeaderContainer;
    this.cardLabel = cardLabel;
    this.cardPrice = cardPrice;
    this.cardPriceChange = cardPriceChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params here; attaching waits for the check below so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.card_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to the view that was not found; checks run
    // grade, label, price, then price change.
    missingId: {
      id = R.id.card_grade;
      TextView cardGrade = ViewBindings.findChildViewById(rootView, id);
      if (cardGrade == null) {
        break missingId;
      }

      // Taken from the root by cast instead of lookup; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout cardHeaderContainer = (LinearLayout) rootView;

      id = R.id.card_label;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.card_price;
      TextView cardPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardPrice == null) {
        break missingId;
      }

      id = R.id.card_price_change;
      TextView cardPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (cardPriceChange == null) {
        break missingId;
      }

      return new CardHeaderBinding((LinearLayout) rootView, cardGrade, cardHeaderContainer,
          cardLabel, cardPrice, cardPriceChange);
    }
    // Example: if card_price is missing, cardGrade and cardLabel were found, id was last set to
    // the card_price id, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
