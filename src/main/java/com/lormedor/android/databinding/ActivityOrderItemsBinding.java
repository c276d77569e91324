/*
 * Declares typed view fields for the order-items layout on top of the data binding library's
 * ViewDataBinding: a back button, two text views and a RecyclerView. The class is abstract, and
 * its static inflate and bind helpers pass R.layout.activity_order_items to ViewDataBinding, which
 * creates the concrete subclass that fills these fields. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(), so the deprecated component-taking forms
 * do the actual work.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedor.android.R;

@SuppressWarnings("unchecked")
public abstract class ActivityOrderItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Subclasses supply the views they have already located; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected ActivityOrderItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backArrow, TextView orderId, TextView orderTitle, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.orderId = orderId;
    this.orderTitle = orderTitle;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so the library, not this class, decides whether the new
    // view joins root.
    return ViewDataBinding.<ActivityOrderItemsBinding>inflateInternal(inflater, R.layout.activity_order_items, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is returned unattached.
    return ViewDataBinding.<ActivityOrderItemsBinding>inflateInternal(inflater, R.layout.activity_order_items, null, false, component);
  }

  public static ActivityOrderItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of activity_order_items.
    return (ActivityOrderItemsBinding)bind(component, view, R.layout.activity_order_items);
  }
}
