/*
 * Exposes the views of the item_card_watchlist layout as typed final fields and holds the Card the
 * layout displays, leaving setCard to a subclass that stores it and schedules a rebind. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the item_card_watchlist layout id,
 * while bind wraps a view that has already been inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Callers obtain the concrete binding through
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
import com.lormedor.android.api.deserialize.Card;

public abstract class ItemCardWatchlistBinding extends ViewDataBinding {
  @NonNull
  public final TextView collectionRowChange;

  @NonNull
  public final TextView collectionRowGrade;

  @NonNull
  public final ImageView collectionRowImage;

  @NonNull
  public final TextView collectionRowPrice;

  @NonNull
  public final TextView collectionRowQuantity;

  @NonNull
  public final TextView collectionRowTitle;

  @NonNull
  public final TextView collectionRowYear;

  @NonNull
  public final CardView item;

  /**
   * Written only by setCard in the subclass and may be null, in which case getCard returns null.
   */
  @Bindable
  protected Card mCard;

  /**
   * The view arguments are stored in the order given, so the subclass must pass them in exactly
   * this sequence; the first three arguments go straight to ViewDataBinding.
   */
  protected ItemCardWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView collectionRowChange, TextView collectionRowGrade, ImageView collectionRowImage,
      TextView collectionRowPrice, TextView collectionRowQuantity, TextView collectionRowTitle,
      TextView collectionRowYear, CardView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionRowChange = collectionRowChange;
    this.collectionRowGrade = collectionRowGrade;
    this.collectionRowImage = collectionRowImage;
    this.collectionRowPrice = collectionRowPrice;
    this.collectionRowQuantity = collectionRowQuantity;
    this.collectionRowTitle = collectionRowTitle;
    this.collectionRowYear = collectionRowYear;
    this.item = item;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @NonNull
  public static ItemCardWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the data binding library pick the binding class registered for
    // this layout.
    return ViewDataBinding.<ItemCardWatchlistBinding>inflateInternal(inflater, R.layout.item_card_watchlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardWatchlistBinding>inflateInternal(inflater, R.layout.item_card_watchlist, null, false, component);
  }

  public static ItemCardWatchlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardWatchlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_card_watchlist; ViewDataBinding's
    // bind looks up or builds the binding for that view.
    return (ItemCardWatchlistBinding)bind(component, view, R.layout.item_card_watchlist);
  }
}
