/*
 * Wraps the subscription layout, whose root is a `ConstraintLayout`, exposing its single required
 * child text view. `inflate` creates the tree and passes it to `bind`, which either returns the
 * holder or throws naming the missing id.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

/**
 * Immutable holder: the root and the one child are fixed at construction and can only come from
 * `bind`.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;



  @NonNull
  public final TextView subsOption;



  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subsOption) {
    this.rootView = rootView;



    this.subsOption = subsOption;



  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only informs layout params, and attaching
    // happens below. A null parent with `attachToParent` true throws at `addView`.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.subs_option;
      TextView subsOption = ViewBindings.findChildViewById(rootView, id);
      if (subsOption == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root is not a `ConstraintLayout`
      // fails here with `ClassCastException`.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, subsOption);
    }
    // Reached only when the single lookup broke out, so the reported name is always that of
    // `subs_option`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
