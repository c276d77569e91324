/*
 * Wraps the card_recent_transactions layout, whose LinearLayout root is the only view held; no
 * child ids are looked up, so binding cannot fail on a missing view. inflate builds the tree and
 * passes it to bind.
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

/**
 * Use the {@link #inflate} method to create an instance of this generated
 * class.
 */
public final class CardRecentTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CardRecentTransactionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_recent_transactions, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRecentTransactionsBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only test made on the root, failing
    // with the message rootView when it is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new CardRecentTransactionsBinding((LinearLayout) rootView);
  }
}
