/*
 * Binds the activity_my_orders layout to typed fields: a back arrow, three navigation buttons,
 * in-progress and completed order lists, and two order detail rows under a LinearLayout root.
 * inflate() builds the tree and hands its root to bind(). bind() looks up each child in a fixed
 * order and returns a binding only when all are present; otherwise it throws with the first
 * missing ID.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;

public final class ActivityMyOrdersBinding implements ViewBinding {
  /**
   * The view passed to bind(), cast to LinearLayout; getRoot() returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final LinearLayout completedOrderList;

  @NonNull
  public final ImageButton goToCameraBtn;

  @NonNull
  public final ImageButton goToCollectionBtn;

  @NonNull
  public final LinearLayout goToOrderDetail;

  @NonNull
  public final LinearLayout goToOrderDetail2;

  @NonNull
  public final ImageButton goToProfileBtn;

  @NonNull
  public final LinearLayout inProgressOrderList;

  /**
   * Refers to the same object as rootView; bind() casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout myOrdersLayout;

  private ActivityMyOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backArrow, @NonNull LinearLayout completedOrderList,
      @NonNull ImageButton goToCameraBtn, @NonNull ImageButton goToCollectionBtn,
      @NonNull LinearLayout goToOrderDetail, @NonNull LinearLayout goToOrderDetail2,
      @NonNull ImageButton goToProfileBtn, @NonNull LinearLayout inProgressOrderList,
      @NonNull LinearLayout myOrdersLayout) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.completedOrderList = completedOrderList;
    this.goToCameraBtn = goToCameraBtn;
    this.goToCollectionBtn = goToCollectionBtn;
    this.goToOrderDetail = goToOrderDetail;
    this.goToOrderDetail2 = goToOrderDetail2;
    this.goToProfileBtn = goToProfileBtn;
    this.inProgressOrderList = inProgressOrderList;
    this.myOrdersLayout = myOrdersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params, so the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind() gets the layout root. If attachToParent is true, the view
    // is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: back arrow, completed list, camera, collection, first detail, second
    // detail, profile, in-progress list. For example, if both detail rows are absent, id stops at
    // R.id.go_to_order_detail, and only that ID is reported.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.completed_order_list;
      LinearLayout completedOrderList = ViewBindings.findChildViewById(rootView, id);
      if (completedOrderList == null) {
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

      id = R.id.go_to_order_detail;
      LinearLayout goToOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (goToOrderDetail == null) {
        break missingId;
      }

      id = R.id.go_to_order_detail_2;
      LinearLayout goToOrderDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (goToOrderDetail2 == null) {
        break missingId;
      }

      id = R.id.go_to_profile_btn;
      ImageButton goToProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToProfileBtn == null) {
        break missingId;
      }

      id = R.id.in_progress_order_list;
      LinearLayout inProgressOrderList = ViewBindings.findChildViewById(rootView, id);
      if (inProgressOrderList == null) {
        break missingId;
      }

      // The cast comes after all eight lookups, so a root of another type fails with
      // ClassCastException only when every child was found.
      LinearLayout myOrdersLayout = (LinearLayout) rootView;

      // rootView and myOrdersLayout receive the same object here.
      return new ActivityMyOrdersBinding((LinearLayout) rootView, backArrow, completedOrderList,
          goToCameraBtn, goToCollectionBtn, goToOrderDetail, goToOrderDetail2, goToProfileBtn,
          inProgressOrderList, myOrdersLayout);
    }
    // Converts the ID left in id into its resource name so the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
