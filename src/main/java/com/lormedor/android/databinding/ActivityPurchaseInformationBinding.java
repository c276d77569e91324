/*
 * Holds typed references to the views of the activity_purchase_information layout, so callers
 * avoid repeated id lookups and casts. Either inflate overload builds the view tree and hands it
 * to bind. bind resolves each required child by id and builds the binding only when every one is
 * present; otherwise it throws a NullPointerException naming the first absent id. The root must be
 * a LinearLayout, and getRoot returns that same view for use as the screen's content.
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

public final class ActivityPurchaseInformationBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind fills it by casting the view it is given to LinearLayout, and
   * getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to the same object.
   */
  @NonNull
  public final LinearLayout accountSettings;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ImageButton goToCameraBtn;

  @NonNull
  public final ImageButton goToCollectionBtn;

  @NonNull
  public final ImageButton goToHomeBtn;

  @NonNull
  public final ImageButton goToProfileBtn;

  @NonNull
  public final LinearLayout purchasePremiumButton;

  @NonNull
  public final TextView subsStatus;

  @NonNull
  public final TextView subsTitle;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private ActivityPurchaseInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountSettings, @NonNull ImageButton backArrow,
      @NonNull ImageButton goToCameraBtn, @NonNull ImageButton goToCollectionBtn,
      @NonNull ImageButton goToHomeBtn, @NonNull ImageButton goToProfileBtn,
      @NonNull LinearLayout purchasePremiumButton, @NonNull TextView subsStatus,
      @NonNull TextView subsTitle) {
    this.rootView = rootView;
    this.accountSettings = accountSettings;
    this.backArrow = backArrow;
    this.goToCameraBtn = goToCameraBtn;
    this.goToCollectionBtn = goToCollectionBtn;
    this.goToHomeBtn = goToHomeBtn;
    this.goToProfileBtn = goToProfileBtn;
    this.purchasePremiumButton = purchasePremiumButton;
    this.subsStatus = subsStatus;
    this.subsTitle = subsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false even when true is requested, so parent only
   * supplies layout parameters and attaching is done by addView. Passing true therefore needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityPurchaseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first null stops the rest. With back_arrow present but
   * go_to_camera_btn absent, the exception names go_to_camera_btn and the later ids are never
   * checked.
   */
  @NonNull
  public static ActivityPurchaseInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any id is
      // checked.
      LinearLayout accountSettings = (LinearLayout) rootView;

      id = R.id.back_arrow;
      // findChildViewById searches the views under rootView rather than rootView itself. Its
      // generic result is cast to the declared type on assignment.
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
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

      id = R.id.go_to_home_btn;
      ImageButton goToHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToHomeBtn == null) {
        break missingId;
      }

      id = R.id.go_to_profile_btn;
      ImageButton goToProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToProfileBtn == null) {
        break missingId;
      }

      id = R.id.purchase_premium_button;
      LinearLayout purchasePremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (purchasePremiumButton == null) {
        break missingId;
      }

      id = R.id.subs_status;
      TextView subsStatus = ViewBindings.findChildViewById(rootView, id);
      if (subsStatus == null) {
        break missingId;
      }

      id = R.id.subs_title;
      TextView subsTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsTitle == null) {
        break missingId;
      }

      return new ActivityPurchaseInformationBinding((LinearLayout) rootView, accountSettings,
          backArrow, goToCameraBtn, goToCollectionBtn, goToHomeBtn, goToProfileBtn,
          purchasePremiumButton, subsStatus, subsTitle);
    }
    // Reached only through a break, when id holds the lookup that returned null. getResourceName
    // turns that integer into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
