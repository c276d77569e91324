/*
 * Holds typed references to the views of the account screen layout, so callers avoid repeated id
 * lookups. inflate builds the layout and hands the root to bind. bind finds each required child by
 * id and stops at the first one missing, throwing a NullPointerException that names that id.
 * Otherwise it passes every view to the private constructor. The root view doubles as
 * accountSettings, so both fields point to the same LinearLayout, and getRoot returns it.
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

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountSettings;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final MaterialButton deleteAccountButton;

  @NonNull
  public final LinearLayout emailSetting;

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

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout usernameSetting;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountSettings,
      @NonNull ImageButton backArrow, @NonNull MaterialButton deleteAccountButton,
      @NonNull LinearLayout emailSetting, @NonNull ImageButton goToCameraBtn,
      @NonNull ImageButton goToCollectionBtn, @NonNull ImageButton goToHomeBtn,
      @NonNull ImageButton goToProfileBtn, @NonNull TextView settingsTitle,
      @NonNull TextView userEmail, @NonNull TextView username,
      @NonNull LinearLayout usernameSetting) {
    this.rootView = rootView;
    this.accountSettings = accountSettings;
    this.backArrow = backArrow;
    this.deleteAccountButton = deleteAccountButton;
    this.emailSetting = emailSetting;
    this.goToCameraBtn = goToCameraBtn;
    this.goToCollectionBtn = goToCollectionBtn;
    this.goToHomeBtn = goToHomeBtn;
    this.goToProfileBtn = goToProfileBtn;
    this.settingsTitle = settingsTitle;
    this.userEmail = userEmail;
    this.username = username;
    this.usernameSetting = usernameSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false even when attachToParent is true lets the parent supply
    // layout params while bind still receives the layout's own root. The view is added by hand
    // just after, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before looking it up. When a lookup returns null and breaks out of
    // this block, id still holds the id that was missing; for example, a layout without
    // username_setting leaves id at R.id.username_setting.
    missingId: {
      // The root is cast rather than searched for. A view that is not a LinearLayout therefore
      // fails with ClassCastException, not the missing-view error.
      LinearLayout accountSettings = (LinearLayout) rootView;

      id = R.id.back_arrow;
      // Children are looked up anywhere below the root, not only among its direct children, and
      // the generic return type takes its type from the variable it is assigned to.
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      MaterialButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.email_setting;
      LinearLayout emailSetting = ViewBindings.findChildViewById(rootView, id);
      if (emailSetting == null) {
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

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_setting;
      LinearLayout usernameSetting = ViewBindings.findChildViewById(rootView, id);
      if (usernameSetting == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as accountSettings, so those two
      // fields are the same object.
      return new ActivityAccountBinding((LinearLayout) rootView, accountSettings, backArrow,
          deleteAccountButton, emailSetting, goToCameraBtn, goToCollectionBtn, goToHomeBtn,
          goToProfileBtn, settingsTitle, userEmail, username, usernameSetting);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
