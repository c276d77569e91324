/*
 * Gives typed, non-null access to the views of the checkout email layout, so callers avoid
 * repeated ID lookups. Both inflate overloads inflate that layout and then call bind. A caller can
 * also pass an existing root straight to bind. bind finds each required child by ID and builds one
 * instance whose fields never change. If any child is absent, bind throws instead of returning a
 * partly filled object.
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

public final class ActivityCheckoutEmailBinding implements ViewBinding {
  /**
   * This is the same object stored in checkoutEmailLayout, because bind casts the one root view
   * for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final EditText checkoutEmailInput;

  /**
   * bind does not look this view up as a child; it stores the root itself here, so this is the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout checkoutEmailLayout;

  @NonNull
  public final TextView checkoutEmailTitle;

  @NonNull
  public final ExtendedFloatingActionButton saveCheckoutEmail;

  private ActivityCheckoutEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backArrow, @NonNull EditText checkoutEmailInput,
      @NonNull LinearLayout checkoutEmailLayout, @NonNull TextView checkoutEmailTitle,
      @NonNull ExtendedFloatingActionButton saveCheckoutEmail) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.checkoutEmailInput = checkoutEmailInput;
    this.checkoutEmailLayout = checkoutEmailLayout;
    this.checkoutEmailTitle = checkoutEmailTitle;
    this.saveCheckoutEmail = saveCheckoutEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; any
    // attaching is done by the addView below. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_checkout_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutEmailBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break this variable names exactly the view
    // that was missing.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the
    // exception. Lookups run in order, so the first missing view is the one reported.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.checkout_email_input;
      EditText checkoutEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEmailInput == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view message.
      LinearLayout checkoutEmailLayout = (LinearLayout) rootView;

      id = R.id.checkout_email_title;
      TextView checkoutEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEmailTitle == null) {
        break missingId;
      }

      id = R.id.save_checkout_email;
      ExtendedFloatingActionButton saveCheckoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckoutEmail == null) {
        break missingId;
      }

      return new ActivityCheckoutEmailBinding((LinearLayout) rootView, backArrow, checkoutEmailInput,
          checkoutEmailLayout, checkoutEmailTitle, saveCheckoutEmail);
    }
    // getResourceName turns the numeric ID into a readable resource name, so a missing back arrow
    // is reported by a name ending in id/back_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
