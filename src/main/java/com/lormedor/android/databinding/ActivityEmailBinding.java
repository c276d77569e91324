/*
 * Wraps the email settings layout: a back arrow, a title, an email field and a save button under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds the four children
 * by id in a fixed order and throws naming the first one absent. The resulting instance never
 * changes, and getRoot returns that same root.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class ActivityEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final Button saveInfo;

  @NonNull
  public final EditText userEmail;

  /**
   * Holds the root itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout usernameSettings;

  private ActivityEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backArrow,
      @NonNull TextView emailTitle, @NonNull Button saveInfo, @NonNull EditText userEmail,
      @NonNull LinearLayout usernameSettings) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.emailTitle = emailTitle;
    this.saveInfo = saveInfo;
    this.userEmail = userEmail;
    this.usernameSettings = usernameSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout parameters are left to whatever container
    // later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.save_info;
      Button saveInfo = ViewBindings.findChildViewById(rootView, id);
      if (saveInfo == null) {
        break missingId;
      }

      id = R.id.user_email;
      EditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup. A root of another type throws ClassCastException
      // here, after the four child lookups have already succeeded.
      LinearLayout usernameSettings = (LinearLayout) rootView;

      return new ActivityEmailBinding((LinearLayout) rootView, backArrow, emailTitle, saveInfo,
          userEmail, usernameSettings);
    }
    // id still holds the failing lookup's id here, so if only the email field is missing the
    // message names user_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
