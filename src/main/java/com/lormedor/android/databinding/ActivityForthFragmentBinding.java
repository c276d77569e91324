/*
 * Wraps the fourth-fragment layout, exposing one slideOneNext text view under a LinearLayout root.
 * inflate builds the tree and bind finds the child by id, throwing with its resource name when it
 * is absent. Otherwise bind returns an instance that never changes, whose getRoot gives the root.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class ActivityForthFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView slideOneNext;

  private ActivityForthFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView slideOneNext) {
    this.rootView = rootView;
    this.slideOneNext = slideOneNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, so it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForthFragmentBinding bind(@NonNull View rootView) {
    // The lookup jumps to the error below when the required view is missing.

    int id;
    missingId: {
      id = R.id.slideOneNext;
      TextView slideOneNext = ViewBindings.findChildViewById(rootView, id);
      if (slideOneNext == null) {
        break missingId;
      }

      // Views in different layouts may share the slideOneNext id; each binding searches only its
      // own root, so they do not clash.
      return new ActivityForthFragmentBinding((LinearLayout) rootView, slideOneNext);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
