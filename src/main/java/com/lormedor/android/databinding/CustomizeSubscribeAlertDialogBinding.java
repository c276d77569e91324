/*
 * Binds the customize_subscribe_alert_dialog layout: a FrameLayout root with dismiss and manage
 * buttons plus a title and a message text. inflate creates the tree and passes it to bind. bind
 * resolves the four ids in field order, throws naming the first one absent, and otherwise stores
 * all of them in final fields for the dialog to fill and wire.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;

public final class CustomizeSubscribeAlertDialogBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout; any other root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final MaterialButton manageButton;

  @NonNull
  public final TextView subsAlertText;

  @NonNull
  public final TextView subsAlertTitle;

  /**
   * Only bind calls this, after checking that none of the four views is null.
   */
  private CustomizeSubscribeAlertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton dismissButton, @NonNull MaterialButton manageButton,
      @NonNull TextView subsAlertText, @NonNull TextView subsAlertTitle) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.manageButton = manageButton;
    this.subsAlertText = subsAlertText;
    this.subsAlertTitle = subsAlertTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeSubscribeAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeSubscribeAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root itself is returned and LayoutParams come from
    // parent when one is given.
    View root = inflater.inflate(R.layout.customize_subscribe_alert_dialog, parent, false);
    if (attachToParent) {
      // Runs only when asked; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeSubscribeAlertDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A null from any lookup breaks past the return with id naming that view.
    missingId: {
      id = R.id.dismiss_button;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.manage_button;
      MaterialButton manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.subs_alert_text;
      TextView subsAlertText = ViewBindings.findChildViewById(rootView, id);
      if (subsAlertText == null) {
        break missingId;
      }

      // Checked last, so if both texts are absent the exception names subs_alert_text, not the
      // title.
      id = R.id.subs_alert_title;
      TextView subsAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsAlertTitle == null) {
        break missingId;
      }

      return new CustomizeSubscribeAlertDialogBinding((FrameLayout) rootView, dismissButton,
          manageButton, subsAlertText, subsAlertTitle);
    }
    // Makes the package:type/name string that the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
