/*
 * Gives typed access to the views of the card collection screen. The root LinearLayout holds a
 * list, two total labels and three navigation buttons. inflate inflates the layout and passes its
 * root to bind, or a caller passes an existing root to bind directly. bind reuses the root as
 * cardCollection and looks up six children by ID in a fixed order. It returns one instance whose
 * fields never change, or throws naming the first missing ID.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.lormedor.android.ui.ExpandableHeightListView;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind does not look this view up; it casts the root view, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout cardCollection;

  /**
   * This is the project's own list view type; bind only checks that a view with this ID exists and
   * assigns it to this type.
   */
  @NonNull
  public final ExpandableHeightListView cardCollectionList;

  @NonNull
  public final TextView collectionCardTotal;

  @NonNull
  public final TextView collectionCardTotalValue;

  @NonNull
  public final ImageButton goToCameraBtn;

  @NonNull
  public final ImageButton goToCollectionBtn;

  @NonNull
  public final ImageButton goToProfileBtn;

  private ActivityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardCollection,
      @NonNull ExpandableHeightListView cardCollectionList,
      @NonNull TextView collectionCardTotal, @NonNull TextView collectionCardTotalValue,
      @NonNull ImageButton goToCameraBtn, @NonNull ImageButton goToCollectionBtn,
      @NonNull ImageButton goToProfileBtn) {
    this.rootView = rootView;
    this.cardCollection = cardCollection;
    this.cardCollectionList = cardCollectionList;
    this.collectionCardTotal = collectionCardTotal;
    this.collectionCardTotalValue = collectionCardTotalValue;
    this.goToCameraBtn = goToCameraBtn;
    this.goToCollectionBtn = goToCollectionBtn;
    this.goToProfileBtn = goToProfileBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root view. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below. Checks run top to bottom, so
    // only the first missing view is reported. For example, if both go_to_collection_btn and
    // go_to_profile_btn are absent, the message names go_to_collection_btn.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing view can be reported.
      LinearLayout cardCollection = (LinearLayout) rootView;

      id = R.id.cardCollectionList;
      ExpandableHeightListView cardCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (cardCollectionList == null) {
        break missingId;
      }

      id = R.id.collection_card_total;
      TextView collectionCardTotal = ViewBindings.findChildViewById(rootView, id);
      if (collectionCardTotal == null) {
        break missingId;
      }

      id = R.id.collection_card_total_value;
      TextView collectionCardTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (collectionCardTotalValue == null) {
        break missingId;
      }

      id = R.id.go_to_camera_btn;
      ImageButton goToCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToCameraBtn == null) {
        break missingId;
      }

      id = R.id.go_to_collection_btn;
      ImageButton goToCollectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToCollectionBtn == null) {
        break missingId;
      }

      id = R.id.go_to_profile_btn;
      ImageButton goToProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToProfileBtn == null) {
        break missingId;
      }

      return new ActivityCollectionBinding((LinearLayout) rootView, cardCollection,
          cardCollectionList, collectionCardTotal, collectionCardTotalValue, goToCameraBtn,
          goToCollectionBtn, goToProfileBtn);
    }
    // The numeric id is turned into its resource name, so the message names the view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
