/*
 * Declares the typed view fields for the declared-value layout on top of the data binding runtime
 * and leaves the wiring to a concrete subclass. Every inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or the base bind with the activity_declared_value layout id. The
 * runtime then picks the concrete class, which is cast back to this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedor.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ActivityDeclaredValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ConstraintLayout cartList;

  @NonNull
  public final TextView emptyCartList;

  @NonNull
  public final ExtendedFloatingActionButton goToCheckout;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Protected, so only a subclass that has already found the views can call it. _localFieldCount
   * is handed unchanged to ViewDataBinding as the number of observable local fields it tracks.
   */
  protected ActivityDeclaredValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backArrow, ConstraintLayout cartList, TextView emptyCartList,
      ExtendedFloatingActionButton goToCheckout, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.cartList = cartList;
    this.emptyCartList = emptyCartList;
    this.goToCheckout = goToCheckout;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityDeclaredValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeclaredValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching to root is left to the runtime through
    // attachToRoot, and the result's type comes from the generic type argument.
    return ViewDataBinding.<ActivityDeclaredValueBinding>inflateInternal(inflater, R.layout.activity_declared_value, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeclaredValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeclaredValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, matching the single-argument inflate.
    return ViewDataBinding.<ActivityDeclaredValueBinding>inflateInternal(inflater, R.layout.activity_declared_value, null, false, component);
  }

  @NonNull
  public static ActivityDeclaredValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeclaredValueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding class registered for this layout id; the cast assumes
    // that class extends ActivityDeclaredValueBinding.
    return (ActivityDeclaredValueBinding)bind(component, view, R.layout.activity_declared_value);
  }
}
