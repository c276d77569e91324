/*
 * Wraps the inflated order-detail layout, whose root is a LinearLayout, and exposes its buttons,
 * price and id text views, card image and submitted-cards container as typed public fields.
 * Callers get an instance from inflate, which inflates the layout and passes the root to bind, or
 * they call bind directly on a root that is already inflated. bind looks up each child by id in a
 * fixed order. It either returns an instance whose fields are all non-null or throws at the first
 * id it cannot find. The instance holds only these view references and keeps no other state.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class ActivityMyOrdersDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ImageButton goToCameraBtn;

  @NonNull
  public final ImageButton goToCollectionBtn;

  @NonNull
  public final ImageButton goToProfileBtn;

  @NonNull
  public final TextView insurancePrice;

  /**
   * Not a child lookup: bind fills this with the root view itself, so this field and getRoot()
   * refer to one object.
   */
  @NonNull
  public final LinearLayout myOrdersDetailLayout;

  @NonNull
  public final ImageView orderDetailCardImage;

  @NonNull
  public final TextView paymentId;

  @NonNull
  public final TextView returnPostagePrice;

  @NonNull
  public final TextView selectedGradingService;

  @NonNull
  public final TextView subtotalPrice;

  @NonNull
  public final TextView taxPrice;

  @NonNull
  public final TextView totalCardsNumber;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout viewSubmittedCards;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityMyOrdersDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backArrow, @NonNull ImageButton goToCameraBtn,
      @NonNull ImageButton goToCollectionBtn, @NonNull ImageButton goToProfileBtn,
      @NonNull TextView insurancePrice, @NonNull LinearLayout myOrdersDetailLayout,
      @NonNull ImageView orderDetailCardImage, @NonNull TextView paymentId,
      @NonNull TextView returnPostagePrice, @NonNull TextView selectedGradingService,
      @NonNull TextView subtotalPrice, @NonNull TextView taxPrice,
      @NonNull TextView totalCardsNumber, @NonNull TextView totalPrice,
      @NonNull LinearLayout viewSubmittedCards) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.goToCameraBtn = goToCameraBtn;
    this.goToCollectionBtn = goToCollectionBtn;
    this.goToProfileBtn = goToProfileBtn;
    this.insurancePrice = insurancePrice;
    this.myOrdersDetailLayout = myOrdersDetailLayout;
    this.orderDetailCardImage = orderDetailCardImage;
    this.paymentId = paymentId;
    this.returnPostagePrice = returnPostagePrice;
    this.selectedGradingService = selectedGradingService;
    this.subtotalPrice = subtotalPrice;
    this.taxPrice = taxPrice;
    this.totalCardsNumber = totalCardsNumber;
    this.totalPrice = totalPrice;
    this.viewSubmittedCards = viewSubmittedCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout parameters and the explicit addView below does the attaching; parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_orders_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is assigned before each search, it still
    // names the failing view when the block is left early.
    int id;
    // Any break leaves this labeled block and falls through to the exception below; only the final
    // return exits normally.
    missingId: {
      id = R.id.back_arrow;
      // findChildViewById takes its type from the assignment, so a view found under this id but of
      // another class fails with ClassCastException rather than being reported as missing.
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.go_to_camera_btn;
      ImageButton goToCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToCameraBtn == null) {
        break missingId;
      }

      id = R.id.go_to_collection_btn;
      ImageButton goToCollectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToCollectionBtn == null) {
        break missingId;
      }

      id = R.id.go_to_profile_btn;
      ImageButton goToProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToProfileBtn == null) {
        break missingId;
      }

      id = R.id.insurance_price;
      TextView insurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (insurancePrice == null) {
        break missingId;
      }

      // A cast, not a search, so it cannot break out; a root that is not a LinearLayout raises
      // ClassCastException here.
      LinearLayout myOrdersDetailLayout = (LinearLayout) rootView;

      id = R.id.order_detail_cardImage;
      ImageView orderDetailCardImage = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCardImage == null) {
        break missingId;
      }

      id = R.id.payment_id;
      TextView paymentId = ViewBindings.findChildViewById(rootView, id);
      if (paymentId == null) {
        break missingId;
      }

      id = R.id.return_postage_price;
      TextView returnPostagePrice = ViewBindings.findChildViewById(rootView, id);
      if (returnPostagePrice == null) {
        break missingId;
      }

      id = R.id.selected_grading_service;
      TextView selectedGradingService = ViewBindings.findChildViewById(rootView, id);
      if (selectedGradingService == null) {
        break missingId;
      }

      id = R.id.subtotal_price;
      TextView subtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (subtotalPrice == null) {
        break missingId;
      }

      id = R.id.tax_price;
      TextView taxPrice = ViewBindings.findChildViewById(rootView, id);
      if (taxPrice == null) {
        break missingId;
      }

      id = R.id.total_cards_number;
      TextView totalCardsNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalCardsNumber == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.view_submitted_cards;
      LinearLayout viewSubmittedCards = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmittedCards == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is passed twice, once as
      // rootView and once as myOrdersDetailLayout.
      return new ActivityMyOrdersDetailBinding((LinearLayout) rootView, backArrow, goToCameraBtn,
          goToCollectionBtn, goToProfileBtn, insurancePrice, myOrdersDetailLayout,
          orderDetailCardImage, paymentId, returnPostagePrice, selectedGradingService, subtotalPrice,
          taxPrice, totalCardsNumber, totalPrice, viewSubmittedCards);
    }
    // Turns the numeric id into its resource name for the message; for example, if back_arrow is
    // found but go_to_camera_btn is not, id still equals R.id.go_to_camera_btn and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; an incomplete layout fails at bind time instead of
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
