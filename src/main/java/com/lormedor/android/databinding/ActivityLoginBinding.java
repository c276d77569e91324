/*
 * Binds the activity_login layout to typed fields: a LinearLayout root, exposed also as
 * cardCollection, and a privacy policy text view. inflate() builds the tree and passes its root to
 * bind(). bind() returns a binding or throws if the text view is not found.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind() casts the root itself instead of
   * searching.
   */
  @NonNull
  public final LinearLayout cardCollection;

  @NonNull
  public final TextView privacyPolicy;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardCollection, @NonNull TextView privacyPolicy) {
    this.rootView = rootView;
    this.cardCollection = cardCollection;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind() sees the inflated root. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when the privacy policy view is present.
    LinearLayout cardCollection = (LinearLayout) rootView;

    int id;
    missingId: {
      // The ID is set before the search, so a break leaves it ready for the message below.
      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, cardCollection, privacyPolicy);
    }
    // Names the missing privacyPolicy resource in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
