/*
 * Connects the activity_card_detail layout to typed references. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id, wraps four included sub-layouts
 * in their own binding classes and passes everything to the private constructor. The result holds
 * only final references, so callers read fields such as addFab or cardHeader directly and get the
 * outermost LinearLayout from getRoot. If a required view is absent, bind stops at the first one
 * and throws, so it never returns a half-filled instance.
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

public final class ActivityCardDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it with the same view it was given, cast
   * to LinearLayout.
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

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final ImageView cardDetailImage;

  @NonNull
  public final ImageView cardDetailImageHorizontal;

  /**
   * Holds a nested binding rather than a raw view, so its own fields reach into the included
   * header layout.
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
  public final LinearLayout editFabBox;

  @NonNull
  public final LinearLayout gestureLayout;

  @NonNull
  public final ExtendedFloatingActionButton openCollection;

  @NonNull
  public final MaterialButton reportButton;

  @NonNull
  public final FrameLayout spotlight;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when
   * stored.
   */
  private ActivityCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton addFab,
      @NonNull ExtendedFloatingActionButton addWatchlist, @NonNull TextView api,
      @NonNull SwitchCompat apiInfoSwitch, @NonNull LinearLayout bottomSheetLayout,
      @NonNull View buttonDivider, @NonNull ImageView cardDetailImage,
      @NonNull ImageView cardDetailImageHorizontal, @NonNull CardHeaderBinding cardHeader,
      @NonNull CardInfoBinding cardInfo, @NonNull CardRecentTransactionsBinding cardRecentTransactions,
      @NonNull CardRecentTransactionsListBinding cardRecentTransactionsList,
      @NonNull LinearLayout editFabBox, @NonNull LinearLayout gestureLayout,
      @NonNull ExtendedFloatingActionButton openCollection, @NonNull MaterialButton reportButton,
      @NonNull FrameLayout spotlight) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.addWatchlist = addWatchlist;
    this.api = api;
    this.apiInfoSwitch = apiInfoSwitch;
    this.bottomSheetLayout = bottomSheetLayout;
    this.buttonDivider = buttonDivider;
    this.cardDetailImage = cardDetailImage;
    this.cardDetailImageHorizontal = cardDetailImageHorizontal;
    this.cardHeader = cardHeader;
    this.cardInfo = cardInfo;
    this.cardRecentTransactions = cardRecentTransactions;
    this.cardRecentTransactionsList = cardRecentTransactionsList;
    this.editFabBox = editFabBox;
    this.gestureLayout = gestureLayout;
    this.openCollection = openCollection;
    this.reportButton = reportButton;
    this.spotlight = spotlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the layout is inflated without a parent's layout parameters and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while the parent is still used to
    // build its layout parameters. Attaching happens below only when asked, and then parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so lookups start from this layout's own top
    // view.
    return bind(root);
  }

  @NonNull
  public static ActivityCardDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Each step stores the id before searching, so a null result can break straight out with the
    // right id. With add_fab present but add_watchlist absent, the second break leaves id equal to
    // R.id.add_watchlist. The order of these steps decides which id is reported when several views
    // are missing.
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

      // Needs no lookup because the root is cast directly. A root that is not a LinearLayout
      // raises ClassCastException here, and id keeps the api_info_switch id from the previous
      // step.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.button_divider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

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
      // The included header view is wrapped only after it is found; CardHeaderBinding.bind then
      // resolves the children inside it.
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
      CardRecentTransactionsListBinding binding_cardRecentTransactionsList = CardRecentTransactionsListBinding.bind(cardRecentTransactionsList);

      id = R.id.edit_fab_box;
      LinearLayout editFabBox = ViewBindings.findChildViewById(rootView, id);
      if (editFabBox == null) {
        break missingId;
      }

      id = R.id.gesture_layout;
      LinearLayout gestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureLayout == null) {
        break missingId;
      }

      id = R.id.open_collection;
      ExtendedFloatingActionButton openCollection = ViewBindings.findChildViewById(rootView, id);
      if (openCollection == null) {
        break missingId;
      }

      id = R.id.report_button;
      MaterialButton reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.spotlight;
      FrameLayout spotlight = ViewBindings.findChildViewById(rootView, id);
      if (spotlight == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast to LinearLayout again for
      // the private rootView field.
      return new ActivityCardDetailBinding((LinearLayout) rootView, addFab, addWatchlist, api,
          apiInfoSwitch, bottomSheetLayout, buttonDivider, cardDetailImage,
          cardDetailImageHorizontal, binding_cardHeader, binding_cardInfo,
          binding_cardRecentTransactions, binding_cardRecentTransactionsList, editFabBox,
          gestureLayout, openCollection, reportButton, spotlight);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // readable name of the failing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
