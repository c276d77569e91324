/*
 * Exposes the views of the ordered_item_card layout as typed fields and holds the OrderItem they
 * show, leaving setOrder to a subclass that stores it and schedules a rebind. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the ordered_item_card layout id, while
 * bind wraps a view that was already inflated from that layout. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). Callers obtain the concrete binding from
 * these factories and reach the views through the fields.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.OrderItem;

public abstract class OrderedItemCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView item;

  @NonNull
  public final ImageView orderCardImage;

  @NonNull
  public final TextView orderCardTitle;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderQuantity;

  @NonNull
  public final TextView orderService;

  /**
   * Written only by setOrder and may be null, in which case getOrder returns null.
   */
  @Bindable
  protected OrderItem mOrder;

  /**
   * Fields are assigned in the order given, so the subclass must pass the views in exactly this
   * sequence. orderCardTitle, orderDate, orderQuantity and orderService are never written by the
   * subclass's bindings, so callers set them through these fields.
   */
  protected OrderedItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView item, ImageView orderCardImage, TextView orderCardTitle, TextView orderDate,
      TextView orderQuantity, TextView orderService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.orderCardImage = orderCardImage;
    this.orderCardTitle = orderCardTitle;
    this.orderDate = orderDate;
    this.orderQuantity = orderQuantity;
    this.orderService = orderService;
  }

  public abstract void setOrder(@Nullable OrderItem order);

  @Nullable
  public OrderItem getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderedItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderedItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class registered for ordered_item_card.
    return ViewDataBinding.<OrderedItemCardBinding>inflateInternal(inflater, R.layout.ordered_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static OrderedItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderedItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderedItemCardBinding>inflateInternal(inflater, R.layout.ordered_item_card, null, false, component);
  }

  public static OrderedItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderedItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from ordered_item_card.
    return (OrderedItemCardBinding)bind(component, view, R.layout.ordered_item_card);
  }
}
