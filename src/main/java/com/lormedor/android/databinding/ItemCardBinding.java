/*
 * Declares the view references and the card variable shared by bindings for the item_card layout,
 * and offers static factories that inflate that layout or wrap an already inflated view. Each
 * factory passes either an explicit binding component or DataBindingUtil's default, then casts the
 * result to this type. The subclass supplies setCard and the pass that copies the card into the
 * views.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Card;

public abstract class ItemCardBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton addAlbumButton;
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
    /**
     * The implementation locates this view by its id rather than by a binding tag, and binds no
     * card value to it, so it is held only for direct access.
     */
    @NonNull
    public final android.widget.LinearLayout collectionRowPriceBox;
    @NonNull
    public final TextView collectionRowQuantity;
    @NonNull
    public final TextView collectionRowTitle;
    @NonNull
    public final TextView collectionRowYear;
    @NonNull
    public final androidx.cardview.widget.CardView item;
    /**
     * Protected so only the subclass writes it, inside setCard. getCard returns whatever was set
     * last, possibly null, even before a rebind has run.
     */
    @Bindable
    protected Card mCard;

    /**
     * The views arrive already located by the subclass, and this constructor only stores them. The
     * argument order in the subclass call must therefore match this parameter list exactly.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton addAlbumButton
        , TextView collectionRowChange
        , TextView collectionRowGrade
        , ImageView collectionRowImage
        , ImageView collectionRowImageHorizontal
        , TextView collectionRowPrice
        , android.widget.LinearLayout collectionRowPriceBox
        , TextView collectionRowQuantity
        , TextView collectionRowTitle
        , TextView collectionRowYear
        , androidx.cardview.widget.CardView item
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAlbumButton = addAlbumButton;
        this.collectionRowChange = collectionRowChange;
        this.collectionRowGrade = collectionRowGrade;
        this.collectionRowImage = collectionRowImage;
        this.collectionRowImageHorizontal = collectionRowImageHorizontal;
        this.collectionRowPrice = collectionRowPrice;
        this.collectionRowPriceBox = collectionRowPriceBox;
        this.collectionRowQuantity = collectionRowQuantity;
        this.collectionRowTitle = collectionRowTitle;
        this.collectionRowYear = collectionRowYear;
        this.item = item;
    }

    public abstract void setCard(@Nullable Card Card);
    @Nullable
    public Card getCard() {
        return mCard;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_card, null, false, bindingComponent);
    }
    @NonNull
    public static ItemCardBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCardBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemCardBinding)bind(bindingComponent, view, R.layout.item_card);
    }
}
