/*
 * Binds choose_grade_row, a LinearLayout row with a grade text, a check icon, a bottom border, and
 * a quantity with increase and decrease buttons. inflate builds the tree and bind finds all six
 * children by id in order, stopping with an exception that names the first one absent. Every
 * public field is therefore non-null once an instance exists; getRoot returns the root passed to
 * bind.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
public final class ChooseGradeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cgrGrade;

  @NonNull
  public final ImageView checkIconSelectedGrade;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View collectionBottomBorder;

  @NonNull
  public final Button decreaseQuantity;

  @NonNull
  public final Button increaseQuantity;

  @NonNull
  public final TextView quantity;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ChooseGradeRowBinding(@NonNull LinearLayout rootView, @NonNull TextView cgrGrade,
      @NonNull ImageView checkIconSelectedGrade, @NonNull View collectionBottomBorder,
      @NonNull Button decreaseQuantity, @NonNull Button increaseQuantity,
      @NonNull TextView quantity) {
    this.rootView = rootView;
    this.cgrGrade = cgrGrade;
    this.checkIconSelectedGrade = checkIconSelectedGrade;
    this.collectionBottomBorder = collectionBottomBorder;
    this.decreaseQuantity = decreaseQuantity;
    this.increaseQuantity = increaseQuantity;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGradeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGradeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching follows so bind receives the row root.
    View root = inflater.inflate(R.layout.choose_grade_row, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGradeRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six lookups in declaration order; id tracks the current one, and the first null breaks out
    // with it.
    missingId: {
      id = R.id.cgr_grade;
      // A view found under a right id but of another widget type is not reported as missing; the
      // typed assignment throws ClassCastException instead.
      TextView cgrGrade = ViewBindings.findChildViewById(rootView, id);
      if (cgrGrade == null) {
        break missingId;
      }

      id = R.id.check_icon_selected_grade;
      ImageView checkIconSelectedGrade = ViewBindings.findChildViewById(rootView, id);
      if (checkIconSelectedGrade == null) {
        break missingId;
      }

      id = R.id.collection_bottom_border;
      // Unlike the other lookups, no widget type is required here.
      View collectionBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (collectionBottomBorder == null) {
        break missingId;
      }

      id = R.id.decrease_quantity;
      Button decreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantity == null) {
        break missingId;
      }

      id = R.id.increase_quantity;
      Button increaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantity == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all six children are found; another root type
      // throws ClassCastException.
      return new ChooseGradeRowBinding((LinearLayout) rootView, cgrGrade, checkIconSelectedGrade,
          collectionBottomBorder, decreaseQuantity, increaseQuantity, quantity);
    }
    // Example: if quantity alone is missing, the five earlier lookups pass, id is the quantity id,
    // and the message is the fixed text followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
