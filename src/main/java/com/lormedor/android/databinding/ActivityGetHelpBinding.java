/*
 * Wraps the get-help layout: a back arrow, a title, an email link row, a feedback text and four
 * navigation buttons under a LinearLayout root. inflate creates the tree from the layout resource
 * and passes it to bind. bind finds the eight children by id in a fixed order and throws naming
 * the first one missing. A built instance never changes; getRoot and getHelpSettings both refer to
 * the same root view.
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

public final class ActivityGetHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final LinearLayout emailLink;

  @NonNull
  public final LinearLayout getHelpSettings;

  @NonNull
  public final TextView getHelpTitle;

  @NonNull
  public final ImageButton goToCameraBtn;

  @NonNull
  public final ImageButton goToCollectionBtn;

  @NonNull
  public final ImageButton goToHomeBtn;

  @NonNull
  public final ImageButton goToProfileBtn;

  @NonNull
  public final TextView sendFeedback;

  /**
   * Private; only bind calls it, after confirming every child is non-null.
   */
  private ActivityGetHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backArrow,
      @NonNull LinearLayout emailLink, @NonNull LinearLayout getHelpSettings,
      @NonNull TextView getHelpTitle, @NonNull ImageButton goToCameraBtn,
      @NonNull ImageButton goToCollectionBtn, @NonNull ImageButton goToHomeBtn,
      @NonNull ImageButton goToProfileBtn, @NonNull TextView sendFeedback) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.emailLink = emailLink;
    this.getHelpSettings = getHelpSettings;
    this.getHelpTitle = getHelpTitle;
    this.goToCameraBtn = goToCameraBtn;
    this.goToCollectionBtn = goToCollectionBtn;
    this.goToHomeBtn = goToHomeBtn;
    this.goToProfileBtn = goToProfileBtn;
    this.sendFeedback = sendFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; a true attachToParent needs it non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_get_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetHelpBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when a required view is missing.
    int id;
    // Order matters for the message: if both email_link and send_feedback are missing, the
    // exception names email_link because it is looked up first.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.email_link;
      // The result of findChildViewById is cast to the declared type. A view with this id that is
      // not a LinearLayout throws ClassCastException instead of reaching the missing-view error.
      LinearLayout emailLink = ViewBindings.findChildViewById(rootView, id);
      if (emailLink == null) {
        break missingId;
      }

      // The root itself, not a lookup, so bind needs a LinearLayout root.
      LinearLayout getHelpSettings = (LinearLayout) rootView;

      id = R.id.get_help_title;
      TextView getHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (getHelpTitle == null) {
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

      id = R.id.send_feedback;
      TextView sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      return new ActivityGetHelpBinding((LinearLayout) rootView, backArrow, emailLink,
          getHelpSettings, getHelpTitle, goToCameraBtn, goToCollectionBtn, goToHomeBtn,
          goToProfileBtn, sendFeedback);
    }
    // getResourceName gives the full package-qualified name of the id, and that name is what
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
