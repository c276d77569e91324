/*
 * Binds the card_recent_transactions_list layout, a RelativeLayout root holding an
 * ExpandableHeightListView. inflate builds the tree and bind looks up the list by id, throwing
 * with the id's resource name if it is absent. rlLayout and getRoot return the same root view, so
 * the binding keeps two names for one object.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.lormedor.android.ui.ExpandableHeightListView;

/**
 * Use the {@link #inflate} method to create an instance of this generated
 * class.
 */
public final class CardRecentTransactionsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableHeightListView expandableHeightlist1;

  /**
   * Same object as rootView; taken by cast, not found by id.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  private CardRecentTransactionsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableHeightListView expandableHeightlist1, @NonNull RelativeLayout rlLayout) {
    this.rootView = rootView;
    this.expandableHeightlist1 = expandableHeightlist1;
    this.rlLayout = rlLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecentTransactionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRecentTransactionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens next so bind gets the layout root.
    View root = inflater.inflate(R.layout.card_recent_transactions_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRecentTransactionsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only one lookup can fail: the list is required, while the root is taken by cast.
    missingId: {
      id = R.id.expandableHeightlist1;
      ExpandableHeightListView expandableHeightlist1 = ViewBindings.findChildViewById(rootView, id);
      if (expandableHeightlist1 == null) {
        break missingId;
      }

      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      return new CardRecentTransactionsListBinding((RelativeLayout) rootView, expandableHeightlist1,
          rlLayout);
    }
    // id can only hold the expandableHeightlist1 id, the single one assigned, so that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
