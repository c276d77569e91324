/*
 * Collects typed references to the views of the activity_search_result layout, including four
 * included card layouts wrapped in their own binding classes. inflate builds the tree and passes
 * it to bind, which resolves each id in turn and binds each card include through that card
 * binding's bind. The instance is constructed only if everything resolves; the first absent id
 * stops binding with a NullPointerException naming it. The root must be a LinearLayout, and
 * getRoot and bottomSheetLayout1 both return that one view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivitySearchResultBinding implements ViewBinding {
  /**
   * Root of the tree. bind fills it by casting the passed view, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addFab;

  @NonNull
  public final LinearLayout addFabBox;

  @NonNull
  public final ExtendedFloatingActionButton addWatchlist;

  @NonNull
  public final TextView api;

  @NonNull
  public final SwitchCompat apiInfoSwitch;

  /**
   * Not a separate child: bind assigns the root view itself, so this is the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout bottomSheetLayout1;

  /**
   * Holds the binding of the included card_header view, not the raw View; the card's children are
   * reached through that binding's own fields.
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
  public final ExtendedFloatingActionButton editFab;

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

  @NonNull
  public final ViewPager vpPager;

  /**
   * Private, so instances come only from bind once all seventeen values besides the root have been
   * resolved.
   */
  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton addFab, @NonNull LinearLayout addFabBox,
      @NonNull ExtendedFloatingActionButton addWatchlist, @NonNull TextView api,
      @NonNull SwitchCompat apiInfoSwitch, @NonNull LinearLayout bottomSheetLayout1,
      @NonNull CardHeaderBinding cardHeader, @NonNull CardInfoBinding cardInfo,
      @NonNull CardRecentTransactionsBinding cardRecentTransactions,
      @NonNull CardRecentTransactionsListBinding cardRecentTransactionsList,
      @NonNull ExtendedFloatingActionButton editFab, @NonNull LinearLayout editFabBox,
      @NonNull LinearLayout gestureLayout, @NonNull ExtendedFloatingActionButton openCollection,
      @NonNull MaterialButton reportButton, @NonNull FrameLayout spotlight,
      @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.addFabBox = addFabBox;
    this.addWatchlist = addWatchlist;
    this.api = api;
    this.apiInfoSwitch = apiInfoSwitch;
    this.bottomSheetLayout1 = bottomSheetLayout1;
    this.cardHeader = cardHeader;
    this.cardInfo = cardInfo;
    this.cardRecentTransactions = cardRecentTransactions;
    this.cardRecentTransactionsList = cardRecentTransactionsList;
    this.editFab = editFab;
    this.editFabBox = editFabBox;
    this.gestureLayout = gestureLayout;
    this.openCollection = openCollection;
    this.reportButton = reportButton;
    this.spotlight = spotlight;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false so the inflater never attaches. parent only shapes layout parameters,
   * and addView attaches when asked, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for reporting: ids are checked top to bottom. If add_fab exists but api is
   * missing, the message names api and none of the cards are bound.
   */
  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_fab;
      ExtendedFloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.add_fab_box;
      LinearLayout addFabBox = ViewBindings.findChildViewById(rootView, id);
      if (addFabBox == null) {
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

      // Assigned from the root rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after the first five lookups have passed.
      LinearLayout bottomSheetLayout1 = (LinearLayout) rootView;

      id = R.id.card_header;
      // Fetched as a plain View and null-checked first; the typed card wrapper is made from it on
      // the following line.
      View cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }
      // Any exception raised inside the nested bind is not caught here, so it leaves this method
      // unchanged instead of going through the missingId message below.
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
      // As with the other cards, the wrapper is built only after the null check, so a card bind is
      // never handed a missing include.
      CardRecentTransactionsBinding bindingCardRecentTransactions = CardRecentTransactionsBinding.bind(cardRecentTransactions);

      id = R.id.card_recent_transactions_list;
      View cardRecentTransactionsList = ViewBindings.findChildViewById(rootView, id);
      if (cardRecentTransactionsList == null) {
        break missingId;
      }
      CardRecentTransactionsListBinding bindingCardRecentTransactionsList = CardRecentTransactionsListBinding.bind(cardRecentTransactionsList);

      id = R.id.edit_fab;
      ExtendedFloatingActionButton editFab = ViewBindings.findChildViewById(rootView, id);
      if (editFab == null) {
        break missingId;
      }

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

      id = R.id.vpPager;
      // Last lookup; once it passes, every local is non-null and construction can proceed.
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Passes the nested bindings, not the include views, so callers reach card children through
      // cardHeader and the other card fields.
      return new ActivitySearchResultBinding((LinearLayout) rootView, addFab, addFabBox,
          addWatchlist, api, apiInfoSwitch, bottomSheetLayout1, bindingCardHeader, bindingCardInfo,
          bindingCardRecentTransactions, bindingCardRecentTransactionsList, editFab, editFabBox,
          gestureLayout, openCollection, reportButton, spotlight, vpPager);
    }
    // Only reached via break, with id set to the failed lookup; getResourceName yields the
    // qualified name for the message. A failure inside a card binding never arrives here because
    // it leaves through that card's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
