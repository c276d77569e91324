/*
 * Binds the fragment_shared_watchlist_detail layout, whose root is a LinearLayout, to final typed
 * fields. This covers buttons, images, a switch, containers and four included sub-layouts wrapped
 * in their own binding classes. inflate builds the tree and hands the root to bind. bind checks
 * thirteen child IDs in order, converts each included View into its nested binding as soon as it
 * is found, and throws on the first missing ID. Only then does the private constructor store
 * everything.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentSharedWatchlistDetailBinding implements ViewBinding {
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

  /**
   * Not looked up: bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ImageView cardDetailImage;

  @NonNull
  public final ImageView cardDetailImageHorizontal;

  /**
   * Holds a nested binding, not a View; the included layout's children are reached through its
   * fields.
   */
  @NonNull
  public final CardHeaderBinding cardHeader;

  @NonNull
  public final CardInfoBinding cardInfo;

  @NonNull
  public final CardRecentTransactionsBinding cardRecentTransactions;

  @NonNull
  public final CardRecentTransactionsListBinding cardRecentTransactionsList;

  @NonNull
  public final MaterialButton closeWatchlistDetail;

  @NonNull
  public final LinearLayout editFabBox;

  @NonNull
  public final FrameLayout spotlight;

  /**
   * Private; bind supplies every argument after its null checks, including the four nested
   * bindings.
   */
  private FragmentSharedWatchlistDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton addFab,
      @NonNull ExtendedFloatingActionButton addWatchlist, @NonNull TextView api,
      @NonNull SwitchCompat apiInfoSwitch, @NonNull LinearLayout bottomSheetLayout,
      @NonNull ImageView cardDetailImage, @NonNull ImageView cardDetailImageHorizontal,
      @NonNull CardHeaderBinding cardHeader, @NonNull CardInfoBinding cardInfo,
      @NonNull CardRecentTransactionsBinding cardRecentTransactions,
      @NonNull CardRecentTransactionsListBinding cardRecentTransactionsList,
      @NonNull MaterialButton closeWatchlistDetail, @NonNull LinearLayout editFabBox,
      @NonNull FrameLayout spotlight) {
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
    this.closeWatchlistDetail = closeWatchlistDetail;
    this.editFabBox = editFabBox;
    this.spotlight = spotlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedWatchlistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params; attaching is done by addView afterwards, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentSharedWatchlistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shared_watchlist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and must contain all thirteen looked-up IDs; the four included
   * layouts are checked here only for being present.
   */
  @NonNull
  public static FragmentSharedWatchlistDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves the ID of the failed view for the message
    // below.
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

      // The root is cast here, after only four lookups, so a non-LinearLayout root throws a
      // ClassCastException before the later IDs are checked. id is not updated for this step.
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
      // Fetched as a plain View, because the include is typed through CardHeaderBinding rather
      // than a widget class.
      View cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups; any exception thrown by CardHeaderBinding.bind leaves
      // this method directly, bypassing the missingId message below.
      CardHeaderBinding bindingCardHeader = CardHeaderBinding.bind(cardHeader);

      id = R.id.card_info;
      View cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }
      CardInfoBinding bindingCardInfo = CardInfoBinding.bind(cardInfo);

      id = R.id.card_recent_transactions;
      View cardRecentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardRecentTransactions == null) {
        break missingId;
      }
      // Same pattern as card_header: the found View is wrapped at once, and the binding rather
      // than the View is kept.
      CardRecentTransactionsBinding bindingCardRecentTransactions = CardRecentTransactionsBinding.bind(cardRecentTransactions);

      id = R.id.card_recent_transactions_list;
      View cardRecentTransactionsList = ViewBindings.findChildViewById(rootView, id);
      if (cardRecentTransactionsList == null) {
        break missingId;
      }
      CardRecentTransactionsListBinding bindingCardRecentTransactionsList = CardRecentTransactionsListBinding.bind(cardRecentTransactionsList);

      id = R.id.close_watchlist_detail;
      MaterialButton closeWatchlistDetail = ViewBindings.findChildViewById(rootView, id);
      if (closeWatchlistDetail == null) {
        break missingId;
      }

      id = R.id.edit_fab_box;
      LinearLayout editFabBox = ViewBindings.findChildViewById(rootView, id);
      if (editFabBox == null) {
        break missingId;
      }

      id = R.id.spotlight;
      FrameLayout spotlight = ViewBindings.findChildViewById(rootView, id);
      if (spotlight == null) {
        break missingId;
      }

      // Nested bindings are passed in place of the included Views, and the root is cast a second
      // time here for the rootView field.
      return new FragmentSharedWatchlistDetailBinding((LinearLayout) rootView, addFab,
          addWatchlist, api, apiInfoSwitch, bottomSheetLayout, cardDetailImage,
          cardDetailImageHorizontal, bindingCardHeader, bindingCardInfo, bindingCardRecentTransactions,
          bindingCardRecentTransactionsList, closeWatchlistDetail, editFabBox, spotlight);
    }
    // Example: if only spotlight is missing, all four nested binds have already run, id is
    // R.id.spotlight, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
