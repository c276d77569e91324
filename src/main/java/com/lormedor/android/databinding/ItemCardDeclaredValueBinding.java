/*
 * Declares the view references and the bindable card for the declared-value row, plus static
 * factories that inflate or attach the item_card_declared_value layout. The concrete subclass
 * supplies setCard and the binding logic. Each factory without a component argument forwards to
 * its deprecated twin with DataBindingUtil.getDefaultComponent().
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lormedor.android.api.deserialize.Card;

public abstract class ItemCardDeclaredValueBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView collectionRowImage;
	@NonNull
	public final android.widget.ImageView collectionRowImageHorizontal;
	@NonNull
	public final android.widget.TextView collectionRowTitle;
	@NonNull
	public final androidx.cardview.widget.CardView item;
	@NonNull
	public final android.widget.TextView quantity;
	@NonNull
	public final android.widget.TextView servicePrice;
	/**
	 * Holds the card last passed to setCard. getCard returns it unchanged, so it is null until a
	 * card is set.
	 */
	@Bindable
	protected Card mCard;
	/**
	 * Receives views the subclass has already found and cast. They are stored without checks, so
	 * these final fields are only as non-null as the caller's lookups.
	 */
	protected ItemCardDeclaredValueBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView collectionRowImage
		, android.widget.ImageView collectionRowImageHorizontal
		, android.widget.TextView collectionRowTitle
		, androidx.cardview.widget.CardView item
		, android.widget.TextView quantity
		, android.widget.TextView servicePrice
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.collectionRowImage = collectionRowImage;
		this.collectionRowImageHorizontal = collectionRowImageHorizontal;
		this.collectionRowTitle = collectionRowTitle;
		this.item = item;
		this.quantity = quantity;
		this.servicePrice = servicePrice;
	}
	public abstract void setCard(@Nullable Card card);
	@Nullable
	public Card getCard() {
		return mCard;
	}
	/**
	 * With attachToRoot true the inflated row is added to root. With false, root only supplies
	 * layout parameters and the caller adds the view.
	 */
	@NonNull
	public static ItemCardDeclaredValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ItemCardDeclaredValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return androidx.databinding.ViewDataBinding.<ItemCardDeclaredValueBinding>inflateInternal(inflater, com.lormedor.android.R.layout.item_card_declared_value, root, attachToRoot, component);
	}
	@NonNull
	public static ItemCardDeclaredValueBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and attachToRoot false, so the caller must add the returned root
	 * view to a container.
	 */
	@NonNull
	@Deprecated
	public static ItemCardDeclaredValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return androidx.databinding.ViewDataBinding.<ItemCardDeclaredValueBinding>inflateInternal(inflater, com.lormedor.android.R.layout.item_card_declared_value, null, false, component);
	}
	@NonNull
	public static ItemCardDeclaredValueBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Attaches a binding to a view already inflated from item_card_declared_value. The cast
	 * assumes the view came from that layout.
	 */
	@NonNull
	@Deprecated
	public static ItemCardDeclaredValueBinding bind(@NonNull View view, @Nullable Object component) {
		return (ItemCardDeclaredValueBinding)bind(component, view, com.lormedor.android.R.layout.item_card_declared_value);
	}
}
