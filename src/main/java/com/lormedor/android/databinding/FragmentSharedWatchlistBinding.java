/*
 * Binds the fragment_shared_watchlist layout: the card collection container, the close button, the
 * two card total texts and the recycler view become final typed fields. inflate inflates the
 * layout without attaching it, adds it to parent when asked, then defers to bind. bind resolves
 * five IDs in a fixed order and throws on the first one absent. The private constructor only
 * stores the references that bind has already checked.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSharedWatchlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardCollection;

  @NonNull
  public final MaterialButton closeSharedWatchlist;

  @NonNull
  public final TextView collectionCardTotal;

  @NonNull
  public final TextView collectionCardTotalValue;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Reached only from bind, after all five views have been found.
   */
  private FragmentSharedWatchlistBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardCollection, @NonNull MaterialButton closeSharedWatchlist,
      @NonNull TextView collectionCardTotal, @NonNull TextView collectionCardTotalValue,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.cardCollection = cardCollection;
    this.closeSharedWatchlist = closeSharedWatchlist;
    this.collectionCardTotal = collectionCardTotal;
    this.collectionCardTotalValue = collectionCardTotalValue;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching uses parent.addView, so parent must be non-null when attachToParent is true; the
   * inflater itself is always told not to attach.
   */
  @NonNull
  public static FragmentSharedWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shared_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order card_collection, close_shared_watchlist, collection_card_total,
   * collection_card_total_value, recyclerview, and the first null ends the block.
   */
  @NonNull
  public static FragmentSharedWatchlistBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the return, so the code after the block runs only for a
    // missing view.
    missingId: {
      id = R.id.card_collection;
      LinearLayout cardCollection = ViewBindings.findChildViewById(rootView, id);
      if (cardCollection == null) {
        break missingId;
      }

      id = R.id.close_shared_watchlist;
      MaterialButton closeSharedWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (closeSharedWatchlist == null) {
        break missingId;
      }

      id = R.id.collection_card_total;
      TextView collectionCardTotal = ViewBindings.findChildViewById(rootView, id);
      if (collectionCardTotal == null) {
        break missingId;
      }

      id = R.id.collection_card_total_value;
      TextView collectionCardTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (collectionCardTotalValue == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens only here, after all lookups, so a wrong root type
      // surfaces as a ClassCastException only when no child is missing.
      return new FragmentSharedWatchlistBinding((FrameLayout) rootView, cardCollection,
          closeSharedWatchlist, collectionCardTotal, collectionCardTotalValue, recyclerview);
    }
    // Example: if only recyclerview is missing, the four earlier lookups pass, id is
    // R.id.recyclerview, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
