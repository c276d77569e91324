/*
 * Binds the activity_grading_cgc_header layout, a LinearLayout root with a close ImageButton and a
 * MaterialButton, to public final fields for callers. The inflate overloads inflate the layout and
 * route the root through bind. bind finds both children by ID and throws before constructing if
 * either is missing, so the fields are always non-null.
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

public final class ActivityGradingCgcHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton gradingFAQ;

  private ActivityGradingCgcHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGradingCgcHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradingCgcHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; addView below
    // attaches it, so true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_grading_cgc_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradingCgcHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // The order of lookups decides which ID the error names: close_button wins when both are
      // absent.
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

      return new ActivityGradingCgcHeaderBinding((LinearLayout) rootView, closeButton, gradingFAQ);
    }
    // id here is the one whose lookup just returned null; getResourceName expands it to a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
