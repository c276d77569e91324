/*
 * Binds the activity_grading_item layout, a LinearLayout root with tier name, description and
 * price texts, to typed fields. inflate() builds the tree and hands its root to bind(). bind()
 * looks up each text view and either returns a binding or throws an exception naming the first ID
 * not found.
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

public final class ActivityGradingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind() takes it by casting the root rather than
   * searching.
   */
  @NonNull
  public final LinearLayout bgsBase;

  @NonNull
  public final TextView tierDescription;

  @NonNull
  public final TextView tierName;

  @NonNull
  public final TextView tierPrice;

  private ActivityGradingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgsBase, @NonNull TextView tierDescription,
      @NonNull TextView tierName, @NonNull TextView tierPrice) {
    this.rootView = rootView;
    this.bgsBase = bgsBase;
    this.tierDescription = tierDescription;
    this.tierName = tierName;
    this.tierPrice = tierPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind() gets the inflated root itself. A true attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_grading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradingItemBinding bind(@NonNull View rootView) {
    LinearLayout bgsBase = (LinearLayout) rootView;

    int id;
    // Texts are checked as description, name, then price. id is set before each search, so a break
    // leaves it holding the first missing view's ID.
    missingId: {
      id = R.id.tier_description;
      TextView tierDescription = ViewBindings.findChildViewById(rootView, id);
      if (tierDescription == null) {
        break missingId;
      }

      id = R.id.tier_name;
      TextView tierName = ViewBindings.findChildViewById(rootView, id);
      if (tierName == null) {
        break missingId;
      }

      id = R.id.tier_price;
      TextView tierPrice = ViewBindings.findChildViewById(rootView, id);
      if (tierPrice == null) {
        break missingId;
      }

      return new ActivityGradingItemBinding((LinearLayout) rootView, bgsBase, tierDescription,
          tierName, tierPrice);
    }
    // Looks up the resource name of the failing ID and reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
