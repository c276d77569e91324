/*
 * Declares the data-binding form of the watchlist layout: public typed fields for its views, plus
 * static factories. The factories delegate to the data binding framework, which selects the
 * generated concrete subclass by layout id. The `inflate` overloads either attach to a parent or
 * not. Those without a component argument use the framework's default component. Those with one
 * are deprecated. `bind` wraps an existing view in the same way.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedor.android.R;

public abstract class ActivityWatchlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardCollection;

  @NonNull
  public final TextView collectionCardTotal;

  @NonNull
  public final TextView collectionCardTotalValue;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Called only by the concrete subclass, which supplies the views it has already found;
   * `_localFieldCount` is the number of observed fields passed up to `ViewDataBinding`.
   */
  protected ActivityWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardCollection, TextView collectionCardTotal, TextView collectionCardTotalValue,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCollection = cardCollection;
    this.collectionCardTotal = collectionCardTotal;
    this.collectionCardTotalValue = collectionCardTotalValue;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the framework's default binding component so callers need not pass one; otherwise
    // identical to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The framework inflates `activity_watchlist` and creates the matching concrete binding.
    // Unlike the view-binding classes, attaching is left to the framework through `attachToRoot`.
    return ViewDataBinding.<ActivityWatchlistBinding>inflateInternal(inflater, R.layout.activity_watchlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchlistBinding>inflateInternal(inflater, R.layout.activity_watchlist, null, false, component);
  }

  public static ActivityWatchlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework looks up the binding class registered for `activity_watchlist` and creates it
    // for `view`; the cast assumes that registered class extends this one.
    return (ActivityWatchlistBinding)bind(component, view, R.layout.activity_watchlist);
  }
}
