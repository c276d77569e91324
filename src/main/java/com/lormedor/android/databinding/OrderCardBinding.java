/*
 * Exposes the views of the order_card layout as typed fields and holds the OrderDetail they show,
 * leaving setOrder to a subclass that stores it and schedules a rebind. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the order_card layout id, while bind wraps a view
 * that was already inflated from that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Callers get the concrete binding from these factories and
 * reach the views through the fields.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.OrderDetail;

public abstract class OrderCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout goToOrderDetail;

  @NonNull
  public final CardView item;

  @NonNull
  public final ImageView orderCardImage;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderStatus;

  /**
   * Written only by setOrder and may be null, in which case getOrder returns null.
   */
  @Bindable
  protected OrderDetail mOrder;

  /**
   * Fields are assigned in the order given, so the subclass must pass the views in exactly this
   * sequence. goToOrderDetail, orderDate, orderId and orderStatus are never written by the
   * subclass's bindings, so callers fill them through these fields.
   */
  protected OrderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout goToOrderDetail, CardView item, ImageView orderCardImage, TextView orderDate,
      TextView orderId, TextView orderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToOrderDetail = goToOrderDetail;
    this.item = item;
    this.orderCardImage = orderCardImage;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
  }

  public abstract void setOrder(@Nullable OrderDetail order);

  @Nullable
  public OrderDetail getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class registered for order_card.
    return ViewDataBinding.<OrderCardBinding>inflateInternal(inflater, R.layout.order_card, root, attachToRoot, component);
  }

  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderCardBinding>inflateInternal(inflater, R.layout.order_card, null, false, component);
  }

  public static OrderCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from order_card.
    return (OrderCardBinding)bind(component, view, R.layout.order_card);
  }
}
