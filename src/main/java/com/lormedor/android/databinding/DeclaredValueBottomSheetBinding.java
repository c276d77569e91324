/*
 * Binds the declared_value_bottom_sheet layout: a title, an editable text field, an inner
 * LinearLayout and an extended floating submit button under a ConstraintLayout root. inflate
 * builds the tree and calls bind. bind looks up the four ids in order, throws naming the first
 * absent one, and otherwise keeps them in final fields, so the sheet can read editText and listen
 * on submitAddToCollection without further searches.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class DeclaredValueBottomSheetBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView declaredValueCardTitle;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Typed as ExtendedFloatingActionButton; a view with this id of another type fails the
   * assignment with ClassCastException.
   */
  @NonNull
  public final ExtendedFloatingActionButton submitAddToCollection;

  private DeclaredValueBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView declaredValueCardTitle, @NonNull EditText editText,
      @NonNull LinearLayout linearLayout2,
      @NonNull ExtendedFloatingActionButton submitAddToCollection) {
    this.rootView = rootView;
    this.declaredValueCardTitle = declaredValueCardTitle;
    this.editText = editText;
    this.linearLayout2 = linearLayout2;
    this.submitAddToCollection = submitAddToCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclaredValueBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give it no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclaredValueBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so this method gets the root back; the flag below decides
    // attachment.
    View root = inflater.inflate(R.layout.declared_value_bottom_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclaredValueBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is updated before each lookup, so a null result breaks out with the failing resource
    // still recorded.
    missingId: {
      id = R.id.declared_value_card_title;
      TextView declaredValueCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (declaredValueCardTitle == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // If both editText and linearLayout2 are missing, the earlier editText check is the one
      // reported.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.submit_add_to_collection;
      ExtendedFloatingActionButton submitAddToCollection = ViewBindings.findChildViewById(rootView, id);
      if (submitAddToCollection == null) {
        break missingId;
      }

      return new DeclaredValueBottomSheetBinding((ConstraintLayout) rootView,
          declaredValueCardTitle, editText, linearLayout2, submitAddToCollection);
    }
    // Turns the id into package:type/name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
