/*
 * Binds the activity_grading_bgs_header layout: a LinearLayout root whose close ImageButton and
 * MaterialButton are exposed as public final fields. Either inflate overload inflates the layout
 * and passes the root to bind. bind resolves both children by ID before the private constructor
 * runs, so an instance never exists with a missing button.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityGradingBgsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton gradingFAQ;

  private ActivityGradingBgsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull MaterialButton gradingFAQ) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.gradingFAQ = gradingFAQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradingBgsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradingBgsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent is used for layout params
    // only, and the explicit addView attaches, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_grading_bgs_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradingBgsHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // close_button is checked first, so it is the ID reported whenever it is missing, whatever
      // the state of gradingFAQ.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gradingFAQ;
      MaterialButton gradingFAQ = ViewBindings.findChildViewById(rootView, id);
      if (gradingFAQ == null) {
        break missingId;
      }

      return new ActivityGradingBgsHeaderBinding((LinearLayout) rootView, closeButton, gradingFAQ);
    }
    // Only a failed lookup gets here; the last assigned id is the missing one, and its full
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
