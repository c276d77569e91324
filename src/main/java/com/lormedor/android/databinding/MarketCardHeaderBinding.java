/*
 * Wraps an inflated market_card_header layout, a LinearLayout root holding three TextViews, in
 * final fields found by id. inflate always inflates without attaching and adds the root to the
 * parent afterwards only when asked. Both paths then go through bind, which fails if any required
 * child is absent. The class holds no data beyond these view references.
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

public final class MarketCardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardGrade;

  @NonNull
  public final LinearLayout cardHeaderContainer;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardPrice;

  private MarketCardHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView cardGrade,
      @NonNull LinearLayout cardHeaderContainer, @NonNull TextView cardLabel,
      @NonNull TextView cardPrice) {
    this.rootView = rootView;
    this.cardGrade = cardGrade;
    this.cardHeaderContainer = cardHeaderContainer;
    this.cardLabel = cardLabel;
    this.cardPrice = cardPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because this passes false and the view is added below, calling with attachToParent true and
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.market_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketCardHeaderBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.card_grade;
      TextView cardGrade = ViewBindings.findChildViewById(rootView, id);
      if (cardGrade == null) {
        break missingId;
      }

      // The root itself serves as cardHeaderContainer, so this field and getRoot return the same
      // view. The cast throws ClassCastException if the given view is not a LinearLayout.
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

      return new MarketCardHeaderBinding((LinearLayout) rootView, cardGrade, cardHeaderContainer,
          cardLabel, cardPrice);
    }
    // Reached only through a break. The message carries the resource name of the first missing
    // view; for example, if card_grade is found but card_label is not, it names card_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
