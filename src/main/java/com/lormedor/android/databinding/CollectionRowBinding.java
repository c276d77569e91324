/*
 * Gives typed access to the seven views of the collection_row layout: an image, five text fields
 * and a change label under a RelativeLayout root. inflate builds the tree and delegates to bind.
 * bind resolves every id once, fails fast on the first absent view, and freezes the results in
 * final fields. Binding a row's views this way means each later access is a field read rather than
 * a search of the tree.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class CollectionRowBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView collectionRowChange;

  @NonNull
  public final TextView collectionRowGrade;

  @NonNull
  public final ImageView collectionRowImage;

  @NonNull
  public final TextView collectionRowPrice;

  @NonNull
  public final TextView collectionRowQuantity;

  @NonNull
  public final TextView collectionRowTitle;

  @NonNull
  public final TextView collectionRowYear;

  private CollectionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView collectionRowChange, @NonNull TextView collectionRowGrade,
      @NonNull ImageView collectionRowImage, @NonNull TextView collectionRowPrice,
      @NonNull TextView collectionRowQuantity, @NonNull TextView collectionRowTitle,
      @NonNull TextView collectionRowYear) {
    this.rootView = rootView;
    this.collectionRowChange = collectionRowChange;
    this.collectionRowGrade = collectionRowGrade;
    this.collectionRowImage = collectionRowImage;
    this.collectionRowPrice = collectionRowPrice;
    this.collectionRowQuantity = collectionRowQuantity;
    this.collectionRowTitle = collectionRowTitle;
    this.collectionRowYear = collectionRowYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the row is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the row take LayoutParams from the container
    // without being added to it yet.
    View root = inflater.inflate(R.layout.collection_row, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionRowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // ViewBindings.findChildViewById searches below rootView, and a null result from any lookup
    // jumps to the error path with id still naming that view.
    missingId: {
      id = R.id.collection_row_change;
      TextView collectionRowChange = ViewBindings.findChildViewById(rootView, id);
      if (collectionRowChange == null) {
        break missingId;
      }

      id = R.id.collection_row_grade;
      TextView collectionRowGrade = ViewBindings.findChildViewById(rootView, id);
      if (collectionRowGrade == null) {
        break missingId;
      }

      // The image is typed as ImageView; a view with this id of an incompatible type fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.collection_row_image;
      ImageView collectionRowImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionRowImage == null) {
        break missingId;
      }

      id = R.id.collection_row_price;
      TextView collectionRowPrice = ViewBindings.findChildViewById(rootView, id);
      if (collectionRowPrice == null) {
        break missingId;
      }

      id = R.id.collection_row_quantity;
      TextView collectionRowQuantity = ViewBindings.findChildViewById(rootView, id);
      if (collectionRowQuantity == null) {
        break missingId;
      }

      id = R.id.collection_row_title;
      TextView collectionRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionRowTitle == null) {
        break missingId;
      }

      id = R.id.collection_row_year;
      TextView collectionRowYear = ViewBindings.findChildViewById(rootView, id);
      if (collectionRowYear == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast fails if the layout root is
      // not a RelativeLayout.
      return new CollectionRowBinding((RelativeLayout) rootView, collectionRowChange,
          collectionRowGrade, collectionRowImage, collectionRowPrice, collectionRowQuantity,
          collectionRowTitle, collectionRowYear);
    }
    // getResourceName gives package:type/name, so the exception points at the exact absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
