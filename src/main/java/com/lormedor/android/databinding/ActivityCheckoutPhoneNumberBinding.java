/*
 * Gives typed, non-null access to the views of the checkout phone number layout. The two inflate
 * overloads inflate the layout and pass its root to bind. Callers that already have the root can
 * call bind directly. bind finds the back arrow, the input field, the title and the save button by
 * ID, in that order. It reuses the root as the layout field and returns one instance whose fields
 * never change, or throws naming the first ID it could not find.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityCheckoutPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final EditText checkoutPhoneNumberInput;

  /**
   * Holds the root view, not a looked-up child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout checkoutPhoneNumberLayout;

  @NonNull
  public final TextView checkoutPhoneNumberTitle;

  @NonNull
  public final ExtendedFloatingActionButton saveCheckoutPhoneNumber;

  private ActivityCheckoutPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backArrow, @NonNull EditText checkoutPhoneNumberInput,
      @NonNull LinearLayout checkoutPhoneNumberLayout, @NonNull TextView checkoutPhoneNumberTitle,
      @NonNull ExtendedFloatingActionButton saveCheckoutPhoneNumber) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.checkoutPhoneNumberInput = checkoutPhoneNumberInput;
    this.checkoutPhoneNumberLayout = checkoutPhoneNumberLayout;
    this.checkoutPhoneNumberTitle = checkoutPhoneNumberTitle;
    this.saveCheckoutPhoneNumber = saveCheckoutPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is always the layout's own top
    // view. Attaching happens only through the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_checkout_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw below. id still holds the failing ID at
    // that point, because it is updated before each lookup.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.checkout_phone_number_input;
      EditText checkoutPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPhoneNumberInput == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // before the remaining lookups run.
      LinearLayout checkoutPhoneNumberLayout = (LinearLayout) rootView;

      id = R.id.checkout_phone_number_title;
      TextView checkoutPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.save_checkout_phone_number;
      ExtendedFloatingActionButton saveCheckoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckoutPhoneNumber == null) {
        break missingId;
      }

      return new ActivityCheckoutPhoneNumberBinding((LinearLayout) rootView, backArrow,
          checkoutPhoneNumberInput, checkoutPhoneNumberLayout, checkoutPhoneNumberTitle,
          saveCheckoutPhoneNumber);
    }
    // For example, if the title is absent while the arrow and input exist, id is
    // checkout_phone_number_title, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
