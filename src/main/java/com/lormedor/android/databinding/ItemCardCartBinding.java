/*
 * Holds references to the nine views of the item_card_cart layout and the card variable they
 * display, and provides static factories that inflate that layout or wrap a view already inflated
 * from it. Each factory uses DataBindingUtil's default component unless one is passed in, then
 * casts the result to this type. setCard is left to a subclass, which decides how the card reaches
 * the views.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ItemCardCartBinding extends ViewDataBinding {

    @NonNull
    public final ImageView collectionRowImage;
    @NonNull
    public final ImageView collectionRowImageHorizontal;
    @NonNull
    public final TextView collectionRowTitle;
    @NonNull
    public final Button decreaseQuantity;
    @NonNull
    public final Button increaseQuantity;
    @NonNull
    public final CardView item;
    @NonNull
    public final TextView quantity;
    @NonNull
    public final TextView servicePrice;
    @NonNull
    public final TextView totalPrice;
    /**
     * Written only through the subclass's setCard. getCard returns the last value set, possibly
     * null, whether or not the views have been refreshed yet.
     */
    @Bindable
    protected Card mCard;

    /**
     * Only stores the views it is given. The caller must pass them in this exact order, or each
     * field ends up holding the wrong view.
     */
    protected ItemCardCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView collectionRowImage
        , ImageView collectionRowImageHorizontal
        , TextView collectionRowTitle
        , Button decreaseQuantity
        , Button increaseQuantity
        , CardView item
        , TextView quantity
        , TextView servicePrice
        , TextView totalPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectionRowImage = collectionRowImage;
        this.collectionRowImageHorizontal = collectionRowImageHorizontal;
        this.collectionRowTitle = collectionRowTitle;
        this.decreaseQuantity = decreaseQuantity;
        this.increaseQuantity = increaseQuantity;
        this.item = item;
        this.quantity = quantity;
        this.servicePrice = servicePrice;
        this.totalPrice = totalPrice;
    }

    public abstract void setCard(@Nullable Card Card);
    @Nullable
    public Card getCard() {
        return mCard;
    }

    @NonNull
    public static ItemCardCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCardCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCardCartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_card_cart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCardCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCardCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemCardCartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_card_cart, null, false, bindingComponent);
    }
    @NonNull
    public static ItemCardCartBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCardCartBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemCardCartBinding)bind(bindingComponent, view, R.layout.item_card_cart);
    }
}
