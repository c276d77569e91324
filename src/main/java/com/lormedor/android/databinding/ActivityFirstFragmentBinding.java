/*
 * Wraps the first-fragment layout, exposing a logo image and a slideOneNext text view below a
 * LinearLayout root. inflate creates the tree from the resource, and bind finds both children by
 * id or throws naming the missing one. The instance never changes, and getRoot returns the root.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class ActivityFirstFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cshLogo;

  @NonNull
  public final TextView slideOneNext;

  /**
   * Reached only from bind, so both child references are known to be non-null.
   */
  private ActivityFirstFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView cshLogo,
      @NonNull TextView slideOneNext) {
    this.rootView = rootView;
    this.cshLogo = cshLogo;
    this.slideOneNext = slideOneNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only. Attaching is done below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.activity_first_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstFragmentBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.csh_logo;
      ImageView cshLogo = ViewBindings.findChildViewById(rootView, id);
      if (cshLogo == null) {
        break missingId;
      }

      // This id is in camel case, unlike csh_logo; the constant must match the layout exactly. The
      // same id is also bound by ActivityForthFragmentBinding.
      id = R.id.slideOneNext;
      TextView slideOneNext = ViewBindings.findChildViewById(rootView, id);
      if (slideOneNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException after both lookups
      // pass.
      return new ActivityFirstFragmentBinding((LinearLayout) rootView, cshLogo, slideOneNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
