/*
 * Binds the activity_cart_item_detail layout. inflate creates the view tree and passes its root to
 * bind, which finds each required child by id and wraps the four included card sections in their
 * own bindings. It then builds one holder whose fields never change. The set of views matches the
 * card detail binding without its divider, edit box, collection and report controls. A missing
 * child aborts bind with an exception naming the first absent id, so callers get either every
 * field filled or nothing.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityCartItemDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bottomSheetLayout below holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addFab;

  @NonNull
  public final ExtendedFloatingActionButton addWatchlist;

  @NonNull
  public final TextView api;

  @NonNull
  public final SwitchCompat apiInfoSwitch;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ImageView cardDetailImage;

  @NonNull
  public final ImageView cardDetailImageHorizontal;

  @NonNull
  public final CardHeaderBinding cardHeader;

  @NonNull
  public final CardInfoBinding cardInfo;

  @NonNull
  public final CardRecentTransactionsBinding cardRecentTransactions;

  @NonNull
  public final CardRecentTransactionsListBinding cardRecentTransactionsList;

  @NonNull
  public final LinearLayout gestureLayout;

  @NonNull
  public final FrameLayout spotlight;

  /**
   * Fields are assigned once here and never change afterwards, so the binding stays tied to the
   * view tree it was built from.
   */
  private ActivityCartItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton addFab,
      @NonNull ExtendedFloatingActionButton addWatchlist, @NonNull TextView api,
      @NonNull SwitchCompat apiInfoSwitch, @NonNull LinearLayout bottomSheetLayout,
      @NonNull ImageView cardDetailImage, @NonNull ImageView cardDetailImageHorizontal,
      @NonNull CardHeaderBinding cardHeader, @NonNull CardInfoBinding cardInfo,
      @NonNull CardRecentTransactionsBinding cardRecentTransactions,
      @NonNull CardRecentTransactionsListBinding cardRecentTransactionsList,
      @NonNull LinearLayout gestureLayout, @NonNull FrameLayout spotlight) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.addWatchlist = addWatchlist;
    this.api = api;
    this.apiInfoSwitch = apiInfoSwitch;
    this.bottomSheetLayout = bottomSheetLayout;
    this.cardDetailImage = cardDetailImage;
    this.cardDetailImageHorizontal = cardDetailImageHorizontal;
    this.cardHeader = cardHeader;
    this.cardInfo = cardInfo;
    this.cardRecentTransactions = cardRecentTransactions;
    this.cardRecentTransactionsList = cardRecentTransactionsList;
    this.gestureLayout = gestureLayout;
    this.spotlight = spotlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, addView is called
    // on parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_cart_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartItemDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // id is set just before each search, so the order of searches decides what gets reported. If
    // add_fab, add_watchlist and api exist but api_info_switch does not, the message names
    // api_info_switch.
    missingId: {
      id = R.id.add_fab;
      ExtendedFloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.add_watchlist;
      ExtendedFloatingActionButton addWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (addWatchlist == null) {
        break missingId;
      }

      id = R.id.api;
      TextView api = ViewBindings.findChildViewById(rootView, id);
      if (api == null) {
        break missingId;
      }

      id = R.id.api_info_switch;
      SwitchCompat apiInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (apiInfoSwitch == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot fail on a missing id and
      // leaves id unchanged.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.card_detail_image;
      ImageView cardDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailImage == null) {
        break missingId;
      }

      id = R.id.card_detail_image_horizontal;
      ImageView cardDetailImageHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailImageHorizontal == null) {
        break missingId;
      }

      id = R.id.card_header;
      View cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }
      // Built only once the header view exists; any failure inside the nested bind comes from that
      // binding's own checks.
      CardHeaderBinding binding_cardHeader = CardHeaderBinding.bind(cardHeader);

      id = R.id.card_info;
      View cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }
      CardInfoBinding binding_cardInfo = CardInfoBinding.bind(cardInfo);

      id = R.id.card_recent_transactions;
      View cardRecentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardRecentTransactions == null) {
        break missingId;
      }
      CardRecentTransactionsBinding binding_cardRecentTransactions = CardRecentTransactionsBinding.bind(cardRecentTransactions);

      id = R.id.card_recent_transactions_list;
      View cardRecentTransactionsList = ViewBindings.findChildViewById(rootView, id);
      if (cardRecentTransactionsList == null) {
        break missingId;
      }
      // Like the other included sections, the list view is found as a plain View and then handed
      // to its binding's bind.
      CardRecentTransactionsListBinding binding_cardRecentTransactionsList = CardRecentTransactionsListBinding.bind(cardRecentTransactionsList);

      // gesture_layout and spotlight are searched last, so they are reported only when everything
      // earlier was found.
      id = R.id.gesture_layout;
      LinearLayout gestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureLayout == null) {
        break missingId;
      }

      id = R.id.spotlight;
      FrameLayout spotlight = ViewBindings.findChildViewById(rootView, id);
      if (spotlight == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded.
      return new ActivityCartItemDetailBinding((LinearLayout) rootView, addFab, addWatchlist, api,
          apiInfoSwitch, bottomSheetLayout, cardDetailImage, cardDetailImageHorizontal,
          binding_cardHeader, binding_cardInfo, binding_cardRecentTransactions,
          binding_cardRecentTransactionsList, gestureLayout, spotlight);
    }
    // Converts the failing id to its resource name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
