/*
 * Holds the root LinearLayout of the activity_grading_ac_footer layout and binds no child views.
 * Both inflate overloads end in bind, which checks for null and then casts, so a root of any other
 * type fails there with a ClassCastException.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lormedor.android.R;

public final class ActivityGradingAcFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityGradingAcFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradingAcFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradingAcFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and the addView below
    // does the attaching when asked, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_grading_ac_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradingAcFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGradingAcFooterBinding((LinearLayout) rootView);
  }
}
