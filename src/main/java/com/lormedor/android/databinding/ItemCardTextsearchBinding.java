/*
 * Declares the text-search row binding: public references to its two images, title, card container
 * and four further text views, a bindable card, and static factories for the item_card_textsearch
 * layout. Concrete behaviour, including setCard, lives in a subclass. Each factory that lacks a
 * component argument delegates to its deprecated overload with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCardTextsearchBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView collectionRowImage;
	@NonNull
	public final android.widget.ImageView collectionRowImageHorizontal;
	@NonNull
	public final android.widget.TextView collectionRowLastTransaction;
	@NonNull
	public final android.widget.TextView collectionRowLastTransactionDate;
	@NonNull
	public final android.widget.TextView collectionRowNumInCollection;
	@NonNull
	public final android.widget.TextView collectionRowTitle;
	@NonNull
	public final android.widget.TextView collectionRowTransactionCount;
	@NonNull
	public final androidx.cardview.widget.CardView item;
	/**
	 * The card most recently given to setCard, or null before any is set. getCard hands it back
	 * unchanged.
	 */
	@Bindable
	protected Card mCard;
	/**
	 * Stores views the subclass has already found by slot. No null checks happen here.
	 */
	protected ItemCardTextsearchBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView collectionRowImage
		, android.widget.ImageView collectionRowImageHorizontal
		, android.widget.TextView collectionRowLastTransaction
		, android.widget.TextView collectionRowLastTransactionDate
		, android.widget.TextView collectionRowNumInCollection
		, android.widget.TextView collectionRowTitle
		, android.widget.TextView collectionRowTransactionCount
		, androidx.cardview.widget.CardView item
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.collectionRowImage = collectionRowImage;
		this.collectionRowImageHorizontal = collectionRowImageHorizontal;
		this.collectionRowLastTransaction = collectionRowLastTransaction;
		this.collectionRowLastTransactionDate = collectionRowLastTransactionDate;
		this.collectionRowNumInCollection = collectionRowNumInCollection;
		this.collectionRowTitle = collectionRowTitle;
		this.collectionRowTransactionCount = collectionRowTransactionCount;
		this.item = item;
	}
	/**
	 * The implementation stores the card, marks it dirty and schedules a rebind of the row.
	 */
	public abstract void setCard(@Nullable Card card);
	@Nullable
	public Card getCard() {
		return mCard;
	}
	/**
	 * With attachToRoot false, the parent only lends layout parameters and the caller adds the
	 * view itself.
	 */
	@NonNull
	public static ItemCardTextsearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ItemCardTextsearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return androidx.databinding.ViewDataBinding.<ItemCardTextsearchBinding>inflateInternal(inflater, com.lormedor.android.R.layout.item_card_textsearch, root, attachToRoot, component);
	}
	@NonNull
	public static ItemCardTextsearchBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * No parent is given, so the row is inflated detached and the caller must add it to a
	 * container.
	 */
	@NonNull
	@Deprecated
	public static ItemCardTextsearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return androidx.databinding.ViewDataBinding.<ItemCardTextsearchBinding>inflateInternal(inflater, com.lormedor.android.R.layout.item_card_textsearch, null, false, component);
	}
	@NonNull
	public static ItemCardTextsearchBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Wraps an existing view inflated from item_card_textsearch. The cast relies on that layout
	 * id.
	 */
	@NonNull
	@Deprecated
	public static ItemCardTextsearchBinding bind(@NonNull View view, @Nullable Object component) {
		return (ItemCardTextsearchBinding)bind(component, view, com.lormedor.android.R.layout.item_card_textsearch);
	}
}
