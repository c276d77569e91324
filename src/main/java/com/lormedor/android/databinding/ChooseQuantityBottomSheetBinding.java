/*
 * Wraps the choose_quantity_bottom_sheet layout so callers reach its seven views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required id under that root, throws on the first one
 * that is absent, and otherwise hands the root and every view found to the private constructor.
 * Nothing changes after construction, so getRoot always returns the same root.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;

public final class ChooseQuantityBottomSheetBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root has another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelEditQuantity;

  @NonNull
  public final TextView captionEditQuantity;

  @NonNull
  public final TextView cardQuantity;

  @NonNull
  public final Button decreaseCardQuantity;

  @NonNull
  public final MaterialButton doneEditQuantity;

  @NonNull
  public final Button increaseCardQuantity;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Private, so instances come only from bind, which has already rejected every null view.
   */
  private ChooseQuantityBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelEditQuantity, @NonNull TextView captionEditQuantity,
      @NonNull TextView cardQuantity, @NonNull Button decreaseCardQuantity,
      @NonNull MaterialButton doneEditQuantity, @NonNull Button increaseCardQuantity,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.cancelEditQuantity = cancelEditQuantity;
    this.captionEditQuantity = captionEditQuantity;
    this.cardQuantity = cardQuantity;
    this.decreaseCardQuantity = decreaseCardQuantity;
    this.doneEditQuantity = doneEditQuantity;
    this.increaseCardQuantity = increaseCardQuantity;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseQuantityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseQuantityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the root itself is returned; a non-null parent still
    // supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.choose_quantity_bottom_sheet, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseQuantityBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // failing resource for the shared error path below.
    missingId: {
      id = R.id.cancel_edit_quantity;
      MaterialButton cancelEditQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditQuantity == null) {
        break missingId;
      }

      id = R.id.caption_edit_quantity;
      TextView captionEditQuantity = ViewBindings.findChildViewById(rootView, id);
      if (captionEditQuantity == null) {
        break missingId;
      }

      id = R.id.card_quantity;
      TextView cardQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cardQuantity == null) {
        break missingId;
      }

      // Lookups run in field order, so if card_quantity and decrease_card_quantity are both
      // absent, the exception names card_quantity.
      id = R.id.decrease_card_quantity;
      Button decreaseCardQuantity = ViewBindings.findChildViewById(rootView, id);
      if (decreaseCardQuantity == null) {
        break missingId;
      }

      id = R.id.done_edit_quantity;
      MaterialButton doneEditQuantity = ViewBindings.findChildViewById(rootView, id);
      if (doneEditQuantity == null) {
        break missingId;
      }

      id = R.id.increase_card_quantity;
      Button increaseCardQuantity = ViewBindings.findChildViewById(rootView, id);
      if (increaseCardQuantity == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      return new ChooseQuantityBottomSheetBinding((LinearLayout) rootView, cancelEditQuantity,
          captionEditQuantity, cardQuantity, decreaseCardQuantity, doneEditQuantity,
          increaseCardQuantity, linearLayout2);
    }
    // Turns the numeric id into its package:type/name form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
