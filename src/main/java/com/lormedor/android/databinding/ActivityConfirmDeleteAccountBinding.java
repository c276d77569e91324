/*
 * Wraps the confirm-delete-account layout so callers reach its back arrow, delete button, title
 * and four navigation buttons as typed fields instead of repeated lookups. Either inflate overload
 * creates the view tree from the layout resource and passes it to bind, which finds each child by
 * id and builds the instance. bind can also be called on a tree inflated elsewhere. A built
 * instance never changes, and getRoot returns the same top-level LinearLayout that was inflated.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityConfirmDeleteAccountBinding implements ViewBinding {
  /**
   * The top-level view of the layout; getRoot exposes it, and the deleteAccountActivity field
   * holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final MaterialButton deleteAccount;

  @NonNull
  public final LinearLayout deleteAccountActivity;

  @NonNull
  public final ImageButton goToCameraBtn;

  @NonNull
  public final ImageButton goToCollectionBtn;

  @NonNull
  public final ImageButton goToHomeBtn;

  @NonNull
  public final ImageButton goToProfileBtn;

  @NonNull
  public final TextView settingsTitle;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private ActivityConfirmDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backArrow, @NonNull MaterialButton deleteAccount,
      @NonNull LinearLayout deleteAccountActivity, @NonNull ImageButton goToCameraBtn,
      @NonNull ImageButton goToCollectionBtn, @NonNull ImageButton goToHomeBtn,
      @NonNull ImageButton goToProfileBtn, @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.deleteAccount = deleteAccount;
    this.deleteAccountActivity = deleteAccountActivity;
    this.goToCameraBtn = goToCameraBtn;
    this.goToCollectionBtn = goToCollectionBtn;
    this.goToHomeBtn = goToHomeBtn;
    this.goToProfileBtn = goToProfileBtn;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout
   * parameters for the root. Attaching, when asked for, is done separately by addView, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confirm_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when a required view is missing.
    int id;
    // The id variable always holds the last id tried, so when a lookup fails the error after the
    // block names that view. Views are checked in the order written, and the first missing one is
    // the one reported.
    missingId: {
      id = R.id.back_arrow;
      // findChildViewById searches beneath rootView, so these ids must belong to descendants, not
      // to the root itself.
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.delete_account;
      MaterialButton deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      // No lookup here: the root view itself fills this field, so bind needs the passed view to be
      // a LinearLayout or this cast throws ClassCastException.
      LinearLayout deleteAccountActivity = (LinearLayout) rootView;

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

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      return new ActivityConfirmDeleteAccountBinding((LinearLayout) rootView, backArrow,
          deleteAccount, deleteAccountActivity, goToCameraBtn, goToCollectionBtn, goToHomeBtn,
          goToProfileBtn, settingsTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, so a missing back arrow gives a message ending in
    // com.lormedor.android:id/back_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
