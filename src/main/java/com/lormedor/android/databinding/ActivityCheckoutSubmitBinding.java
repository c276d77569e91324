/*
 * Gives typed access to the checkout submit layout, whose root LinearLayout holds one required
 * save button. inflate inflates the layout and hands its root to bind. bind casts the root, looks
 * up the button by ID, and throws if the button is missing.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityCheckoutSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills this with the root itself, so it is the same view as getRoot.
   */
  @NonNull
  public final LinearLayout checkoutSubmitLayout;

  @NonNull
  public final ExtendedFloatingActionButton saveCheckoutSubmit;

  private ActivityCheckoutSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkoutSubmitLayout,
      @NonNull ExtendedFloatingActionButton saveCheckoutSubmit) {
    this.rootView = rootView;
    this.checkoutSubmitLayout = checkoutSubmitLayout;
    this.saveCheckoutSubmit = saveCheckoutSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, and it needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_checkout_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutSubmitBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup that can fail is the save button; a failure breaks out to the throw with id
    // still set to its ID.
    missingId: {
      // This cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout checkoutSubmitLayout = (LinearLayout) rootView;

      id = R.id.save_checkout_submit;
      ExtendedFloatingActionButton saveCheckoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckoutSubmit == null) {
        break missingId;
      }

      return new ActivityCheckoutSubmitBinding((LinearLayout) rootView, checkoutSubmitLayout,
          saveCheckoutSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
