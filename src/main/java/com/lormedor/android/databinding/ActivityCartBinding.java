/*
 * Declares the typed view fields for the activity_cart layout on top of ViewDataBinding, which
 * supplies the inflate and bind machinery. The static inflate and bind methods all forward to
 * ViewDataBinding helpers with R.layout.activity_cart. They use the default binding component
 * unless one is passed, and return an instance whose concrete behaviour lives in a subclass.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ActivityCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ConstraintLayout cartList;

  @NonNull
  public final TextView emptyCartList;

  @NonNull
  public final ExtendedFloatingActionButton goToCheckout;

  @NonNull
  public final LinearLayout gradeServiceBox;

  @NonNull
  public final MaterialButton gradeServiceTab;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Subclasses pass the views they resolved, and _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backArrow, ConstraintLayout cartList, TextView emptyCartList,
      ExtendedFloatingActionButton goToCheckout, LinearLayout gradeServiceBox,
      MaterialButton gradeServiceTab, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.cartList = cartList;
    this.emptyCartList = emptyCartList;
    this.goToCheckout = goToCheckout;
    this.gradeServiceBox = gradeServiceBox;
    this.gradeServiceTab = gradeServiceTab;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed through the generic
    // parameter as ActivityCartBinding.
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent.
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind for this layout id and casts the result, so the view
    // must come from activity_cart.
    return (ActivityCartBinding)bind(component, view, R.layout.activity_cart);
  }
}
