/*
 * Gives typed access to every view of the activity_box_sale layout, including a nested binding for
 * the included card header. The inflate overloads produce the tree and hand it to bind, which
 * looks up each required view in a fixed order and stops at the first one that is absent.
 * Otherwise bind passes all the views to the private constructor. Because the constructor is
 * reachable only through bind, every instance holds a complete set of non-null views, and none of
 * the fields can be reassigned afterwards.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lormedor.android.R;
import com.lormedor.android.ui.ExpandableHeightListView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityBoxSaleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addToCart;

  @NonNull
  public final TextView api;

  @NonNull
  public final SwitchCompat apiInfoSwitch;

  @NonNull
  public final ImageButton backArrow;

  /**
   * Set to the root itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout1;

  /**
   * Holds the binding object for the included header, not the raw View, so the header's inner
   * views are reached through this field.
   */
  @NonNull
  public final MarketCardHeaderBinding cardHeader;

  @NonNull
  public final NestedScrollView carouselContent;

  @NonNull
  public final LinearLayout emptyCarouselContent;

  @NonNull
  public final ExpandableHeightListView expandableHeightlist1;

  @NonNull
  public final LinearLayout gestureLayout;

  @NonNull
  public final TextView marketDelivery;

  @NonNull
  public final TextView marketShippingFee;

  @NonNull
  public final TextView noTransactionCaption;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView sellerDescription;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final ImageView sellerProfileImage;

  @NonNull
  public final FrameLayout spotlight;

  @NonNull
  public final ViewPager vpPager;

  private ActivityBoxSaleBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton addToCart, @NonNull TextView api,
      @NonNull SwitchCompat apiInfoSwitch, @NonNull ImageButton backArrow,
      @NonNull LinearLayout bottomSheetLayout1, @NonNull MarketCardHeaderBinding cardHeader,
      @NonNull NestedScrollView carouselContent, @NonNull LinearLayout emptyCarouselContent,
      @NonNull ExpandableHeightListView expandableHeightlist1,
      @NonNull LinearLayout gestureLayout, @NonNull TextView marketDelivery,
      @NonNull TextView marketShippingFee, @NonNull TextView noTransactionCaption,
      @NonNull RelativeLayout rlLayout, @NonNull TextView sellerDescription,
      @NonNull TextView sellerName, @NonNull ImageView sellerProfileImage,
      @NonNull FrameLayout spotlight, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.api = api;
    this.apiInfoSwitch = apiInfoSwitch;
    this.backArrow = backArrow;
    this.bottomSheetLayout1 = bottomSheetLayout1;
    this.cardHeader = cardHeader;
    this.carouselContent = carouselContent;
    this.emptyCarouselContent = emptyCarouselContent;
    this.expandableHeightlist1 = expandableHeightlist1;
    this.gestureLayout = gestureLayout;
    this.marketDelivery = marketDelivery;
    this.marketShippingFee = marketShippingFee;
    this.noTransactionCaption = noTransactionCaption;
    this.rlLayout = rlLayout;
    this.sellerDescription = sellerDescription;
    this.sellerName = sellerName;
    this.sellerProfileImage = sellerProfileImage;
    this.spotlight = spotlight;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView keeps the return value the layout
   * root, which bind needs; letting the inflater attach would return the parent instead.
   */
  @NonNull
  public static ActivityBoxSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_box_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxSaleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Every break follows an assignment to id, so id is definitely set when the name is resolved
    // after the block. A break placed before the first assignment would not compile.
    missingId: {
      id = R.id.add_to_cart;
      ExtendedFloatingActionButton addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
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

      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // Cast here, after four successful lookups, so a missing add_to_cart, api, api_info_switch
      // or back_arrow is reported before a root that is not a LinearLayout raises
      // ClassCastException.
      LinearLayout bottomSheetLayout1 = (LinearLayout) rootView;

      id = R.id.card_header;
      // Found as a plain View because only its presence is checked here; the view is then handed
      // to MarketCardHeaderBinding.bind, and that result, not this View, reaches the constructor.
      View cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }
      MarketCardHeaderBinding binding_cardHeader = MarketCardHeaderBinding.bind(cardHeader);

      id = R.id.carousel_content;
      NestedScrollView carouselContent = ViewBindings.findChildViewById(rootView, id);
      if (carouselContent == null) {
        break missingId;
      }

      id = R.id.empty_carousel_content;
      LinearLayout emptyCarouselContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyCarouselContent == null) {
        break missingId;
      }

      id = R.id.expandableHeightlist1;
      // findChildViewById is generic, so the declared type decides the cast at this assignment; a
      // view of another class at this id throws ClassCastException here rather than breaking out.
      ExpandableHeightListView expandableHeightlist1 = ViewBindings.findChildViewById(rootView, id);
      if (expandableHeightlist1 == null) {
        break missingId;
      }

      id = R.id.gesture_layout;
      LinearLayout gestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureLayout == null) {
        break missingId;
      }

      id = R.id.market_delivery;
      TextView marketDelivery = ViewBindings.findChildViewById(rootView, id);
      if (marketDelivery == null) {
        break missingId;
      }

      id = R.id.market_shipping_fee;
      TextView marketShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (marketShippingFee == null) {
        break missingId;
      }

      id = R.id.noTransactionCaption;
      TextView noTransactionCaption = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionCaption == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.seller_description;
      TextView sellerDescription = ViewBindings.findChildViewById(rootView, id);
      if (sellerDescription == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.seller_profile_image;
      ImageView sellerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (sellerProfileImage == null) {
        break missingId;
      }

      id = R.id.spotlight;
      FrameLayout spotlight = ViewBindings.findChildViewById(rootView, id);
      if (spotlight == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. There are six TextView and four
      // LinearLayout arguments, so swapping two of the same type would still compile and bind
      // views to the wrong fields.
      return new ActivityBoxSaleBinding((LinearLayout) rootView, addToCart, api, apiInfoSwitch,
          backArrow, bottomSheetLayout1, binding_cardHeader, carouselContent,
          emptyCarouselContent, expandableHeightlist1, gestureLayout, marketDelivery,
          marketShippingFee, noTransactionCaption, rlLayout, sellerDescription, sellerName,
          sellerProfileImage, spotlight, vpPager);
    }
    // Reached only through a break. The resolved resource name makes the exception identify which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
