/*
 * Wraps a layout rooted in a `LinearLayout` that holds one required text view, `slideOneNext`.
 * `inflate` builds the tree and delegates to `bind`, which returns the holder or throws naming the
 * missing id.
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

public final class ActivityThirdFragmentBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;



  @NonNull
  public final TextView slideOneNext;



  private ActivityThirdFragmentBinding(@NonNull LinearLayout rootView,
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
  public static ActivityThirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; `parent` shapes layout params only, and the manual
    // `addView` below does the attach. A null parent with attach requested fails there.
    View root = inflater.inflate(R.layout.activity_third_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The id and field keep their camel-case spelling from the layout, unlike the snake-case ids
      // used elsewhere, so references to it must match exactly.
      id = R.id.slideOneNext;
      TextView slideOneNext = ViewBindings.findChildViewById(rootView, id);
      if (slideOneNext == null) {
        break missingId;
      }

      // The root is cast to `LinearLayout` without a lookup; any other root type throws
      // `ClassCastException`.
      return new ActivityThirdFragmentBinding((LinearLayout) rootView, slideOneNext);
    }
    // Reached only after the single lookup fails, so the message always names `slideOneNext`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
