/*
 * Binds the activity_grading_ac_header layout: a LinearLayout root holding an ImageButton and a
 * MaterialButton, both exposed as public final fields for callers to wire up. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks both children up by ID and
 * only then calls the private constructor, so every instance holds two non-null views.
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

public final class ActivityGradingAcHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton gradingFAQ;

  private ActivityGradingAcHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGradingAcHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradingAcHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens in the next step, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_grading_ac_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradingAcHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both buttons are absent the error names close_button.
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

      return new ActivityGradingAcHeaderBinding((LinearLayout) rootView, closeButton, gradingFAQ);
    }
    // Reached only after a failed lookup; id still holds the ID that was not found, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
