/*
 * Declares the data-binding class for the item_card_album layout, a card row with two images and
 * text views for title, year, grade, quantity, price and change. Unlike view binding, it extends
 * ViewDataBinding and carries a bindable Card variable. A concrete subclass must implement
 * setCard, while getCard reads back mCard. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with the item_card_album layout id, and the
 * non-deprecated ones supply DataBindingUtil's default component.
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

public abstract class ItemCardAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView collectionRowChange;

  @NonNull
  public final TextView collectionRowGrade;

  @NonNull
  public final ImageView collectionRowImage;

  @NonNull
  public final ImageView collectionRowImageHorizontal;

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

  @Bindable
  protected Card mCard;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding,
   * then keeps the child views as final fields.
   */
  protected ItemCardAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView collectionRowChange, @NonNull TextView collectionRowGrade,
      @NonNull ImageView collectionRowImage, @NonNull ImageView collectionRowImageHorizontal,
      @NonNull TextView collectionRowPrice, @NonNull TextView collectionRowQuantity,
      @NonNull TextView collectionRowTitle, @NonNull TextView collectionRowYear,
      @NonNull CardView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionRowChange = collectionRowChange;
    this.collectionRowGrade = collectionRowGrade;
    this.collectionRowImage = collectionRowImage;
    this.collectionRowImageHorizontal = collectionRowImageHorizontal;
    this.collectionRowPrice = collectionRowPrice;
    this.collectionRowQuantity = collectionRowQuantity;
    this.collectionRowTitle = collectionRowTitle;
    this.collectionRowYear = collectionRowYear;
    this.item = item;
  }

  /**
   * The subclass decides how a card, possibly null, is stored and applied to the views.
   */
  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @NonNull
  public static ItemCardAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default binding component, so callers that never set one need not pass it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight through to the framework inflation, together with the
    // optional parent.
    return ViewDataBinding.<ItemCardAlbumBinding>inflateInternal(inflater, R.layout.item_card_album, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCardAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, no attach, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach set to false inflate a detached row without container layout
    // params.
    return ViewDataBinding.<ItemCardAlbumBinding>inflateInternal(inflater, R.layout.item_card_album, null, false, component);
  }

  @NonNull
  public static ItemCardAlbumBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result to this
    // class.
    return (ItemCardAlbumBinding)bind(component, view, R.layout.item_card_album);
  }
}
