/*
 * Gives typed access to the views of the fragment_subscription layout: a close button, two profile
 * background views, an extended floating purchase button and the FrameLayout root. Callers either
 * inflate the layout, which hands the new root to bind, or pass an existing root straight to bind.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent. Every
 * public field is therefore non-null once a binding exists.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton closeProfile;

  @NonNull
  public final ImageView profileBackgroundColor;

  @NonNull
  public final ShapeableImageView profileBackgroundImage;

  @NonNull
  public final ExtendedFloatingActionButton purchaseButton;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout subsPurchaseFragment;

  private FragmentSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton closeProfile, @NonNull ImageView profileBackgroundColor,
      @NonNull ShapeableImageView profileBackgroundImage,
      @NonNull ExtendedFloatingActionButton purchaseButton,
      @NonNull FrameLayout subsPurchaseFragment) {
    this.rootView = rootView;
    this.closeProfile = closeProfile;
    this.profileBackgroundColor = profileBackgroundColor;
    this.profileBackgroundImage = profileBackgroundImage;
    this.purchaseButton = purchaseButton;
    this.subsPurchaseFragment = subsPurchaseFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // forced to false so that the returned view is the inflated root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent as true must also pass a non-null parent, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was not found.
    // Reaching the return means all four children were present.
    missingId: {
      id = R.id.close_profile;
      // findChildViewById searches only below the root, which is why the root's own view is taken
      // by a cast further down instead.
      MaterialButton closeProfile = ViewBindings.findChildViewById(rootView, id);
      if (closeProfile == null) {
        break missingId;
      }

      id = R.id.profile_background_color;
      ImageView profileBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (profileBackgroundColor == null) {
        break missingId;
      }

      id = R.id.profile_background_image;
      ShapeableImageView profileBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (profileBackgroundImage == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      ExtendedFloatingActionButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a layout root of another type fails with
      // ClassCastException instead of the missing-view error.
      FrameLayout subsPurchaseFragment = (FrameLayout) rootView;

      return new FragmentSubscriptionBinding((FrameLayout) rootView, closeProfile,
          profileBackgroundColor, profileBackgroundImage, purchaseButton, subsPurchaseFragment);
    }
    // Reached only through a break. For example, if purchase_button is absent, id holds
    // R.id.purchase_button, and the message ends with its full resource name in
    // package:id/purchase_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
