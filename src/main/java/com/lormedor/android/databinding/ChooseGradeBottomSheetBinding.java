/*
 * Binds the choose_grade_bottom_sheet layout: a ConstraintLayout root holding a LinearLayout, a
 * ListView and an ExtendedFloatingActionButton. inflate creates the tree and bind resolves the
 * three children by id, throwing with the first missing one's name, so a returned binding always
 * has all fields set. gradeBottomSheet is the root itself, the same object getRoot returns.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Use the {@link #inflate} method to create an instance of this generated
 * class.
 */
public final class ChooseGradeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, so changes through either name affect one object.
   */
  @NonNull
  public final ConstraintLayout gradeBottomSheet;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Bound without an adapter; callers supply one before the list shows rows.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final ExtendedFloatingActionButton submitAddToCollection;

  private ChooseGradeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gradeBottomSheet, @NonNull LinearLayout linearLayout2,
      @NonNull ListView listview, @NonNull ExtendedFloatingActionButton submitAddToCollection) {
    this.rootView = rootView;
    this.gradeBottomSheet = gradeBottomSheet;
    this.linearLayout2 = linearLayout2;
    this.listview = listview;
    this.submitAddToCollection = submitAddToCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGradeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGradeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflating so bind receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.choose_grade_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGradeBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Runs before any id is assigned; being a cast, it can throw ClassCastException but never
      // breaks out, so id is always set on every break below.
      ConstraintLayout gradeBottomSheet = (ConstraintLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Checked only after linearLayout2 was found, since lookups stop at the first miss.
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.submit_add_to_collection;
      ExtendedFloatingActionButton submitAddToCollection = ViewBindings.findChildViewById(rootView, id);
      if (submitAddToCollection == null) {
        break missingId;
      }

      return new ChooseGradeBottomSheetBinding((ConstraintLayout) rootView, gradeBottomSheet,
          linearLayout2, listview, submitAddToCollection);
    }
    // Example: with linearLayout2 and listview present but no submit_add_to_collection, id is that
    // button's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
