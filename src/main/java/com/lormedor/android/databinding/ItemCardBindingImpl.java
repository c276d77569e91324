/*
 * Binds one Card to an item_card row and wires its add-to-album button. setCard and invalidateAll
 * set dirty bits and request a rebind. executeBindings snapshots and clears those bits under a
 * lock, reads the card once, attaches listeners on a full rebind, then writes text, a color,
 * bitmaps and image visibility. isVertical picks which of two image views shows card.visible and
 * which shows card.gone. Title edits flow back through card.setTitle, and a button click reaches
 * _internalCallbackOnClick, which passes the current card to CardAddAlbumHandler.
 */
package com.lormedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.ui.album.CardAddAlbumHandler;

/**
 * Implements the Listener interface so the click wrapper built in the constructor can call
 * _internalCallbackOnClick on this binding.
 */
public class ItemCardBindingImpl extends ItemCardBinding implements com.lormedor.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The price box has an id but no binding expression, so it is registered here by id and
        // lands at index 10 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collection_row_price_box, 10);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener collectionRowTitleandroidTextAttrChanged = new InverseBindingListener() {
        // Reads mCard at the moment the title text changes. If no card is set, the edit is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of card.title
            //         is card.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(collectionRowTitle);
            // card
            Card card = mCard;
            // card != null
            boolean cardTitleJavaLangObjectNull = false;



            cardTitleJavaLangObjectNull = (card) != (null);
            if (cardTitleJavaLangObjectNull) {


                // Updates the card in place without requesting a rebind, so the other views are
                // not refreshed by a title edit.
                card.setTitle(((java.lang.String) callbackArg_0));
            }
        }
    };
    // End Inverse Binding Event Handlers

    // 0x1: card changed, 0x2: full rebind, 0x4-0x20: which of card.gone / card.visible to read
    private long mDirtyFlags = -1L;

    public ItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 11 slots: indexes 0 through 9 for tagged views and 10 for the price box
        // registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 9 is the button and index 10 the price box. The price box is the one view whose
        // tag is not cleared below, because it was found by id rather than by tag.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.addAlbumButton.setTag(null);
        this.collectionRowChange.setTag(null);
        this.collectionRowGrade.setTag(null);
        this.collectionRowImage.setTag(null);
        this.collectionRowImageHorizontal.setTag(null);
        this.collectionRowPrice.setTag(null);
        this.collectionRowQuantity.setTag(null);
        this.collectionRowTitle.setTag(null);
        this.collectionRowYear.setTag(null);
        this.item.setTag(null);
        // Records this binding on the root view so later lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lormedor.android.generated.callback.OnClickListener(this, 1);
        // Called after mCallback1 is built, because the full rebind it requests is the pass that
        // attaches that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. Every card check below tests 0x3, so a
                // dropped 0x1 is still covered by the full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed. The
            // read uses the same monitor that executeBindings clears the field under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the card, is known here. Other ids return false and leave the binding as it
        // was.
        if (1 == variableId) {
            setCard((Card) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable Card Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the id that setVariable accepts, then schedules a pass. That
        // pass sees the 0x1 bit and rereads every card field.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Changes inside a Card reach the views only through a
        // later setCard or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setCard that arrives mid-pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardTitle = null;
        java.lang.String cardChange = null;
        android.graphics.Bitmap cardImageBMP = null;
        com.lormedor.android.api.deserialize.Card card = mCard;
        int cardGone = 0;
        boolean cardIsVertical = false;
        java.lang.String cardPrice = null;
        int cardPercentColor = 0;
        java.lang.String cardCountMessage = null;
        java.lang.String cardGradeUpper = null;
        int androidxDatabindingViewDataBindingSafeUnboxCardIsVerticalCardVisibleCardGone = 0;
        java.lang.String cardYear = null;
        int cardIsVerticalCardGoneCardVisible = 0;
        int cardVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves every local at its default: null texts and bitmap, color 0,
                // isVertical false, and both visibility ints 0, which is View.VISIBLE.
                if (card != null) {
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.change
                    cardChange = card.getChange();
                    // read card.imageBMP
                    cardImageBMP = card.imageBMP;
                    // read card.isVertical
                    cardIsVertical = card.isVertical;
                    // read card.price
                    cardPrice = card.getPrice();
                    // read card.percentColor
                    cardPercentColor = card.getPercentColor();
                    // read card.countMessage
                    cardCountMessage = card.getCountMessage();
                    // read card.gradeUpper
                    cardGradeUpper = card.getGradeUpper();
                    // read card.year
                    cardYear = card.getYear();
                }
            // isVertical true adds 0x8 and 0x20, while false adds 0x4 and 0x10. Each pair overlaps
            // both the 0x24 and 0x18 masks, so both gone and visible are read on every card or
            // full pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(cardIsVertical) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                if (card != null) {
                    // read card.gone
                    cardGone = card.gone;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (card != null) {
                    // read card.visible
                    cardVisible = card.visible;
                }
        }
        // The two visibility values are always opposite picks. For isVertical true the vertical
        // image takes card.visible and the horizontal one takes card.gone; for false they swap.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(card.isVertical)
                androidxDatabindingViewDataBindingSafeUnboxCardIsVerticalCardVisibleCardGone = androidx.databinding.ViewDataBinding.safeUnbox(cardIsVertical) ? cardVisible : cardGone;
            // card.isVertical ? card.gone : card.visible
            cardIsVerticalCardGoneCardVisible = ((cardIsVertical) ? (cardGone) : (cardVisible));
        }
        // Listeners are set only on a full rebind, and here before the text block. With the
        // watcher already attached, setting the title below may reach the inverse listener and
        // call card.setTitle with that same text.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addAlbumButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.collectionRowTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, collectionRowTitleandroidTextAttrChanged);
        }
        // Every card-derived value is written together. Both image views get the same bitmap, and
        // only their visibility differs.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowChange, cardChange);
            this.collectionRowChange.setTextColor(cardPercentColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowGrade, cardGradeUpper);
            this.collectionRowImage.setImageBitmap(cardImageBMP);
            this.collectionRowImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCardIsVerticalCardVisibleCardGone);
            this.collectionRowImageHorizontal.setImageBitmap(cardImageBMP);
            this.collectionRowImageHorizontal.setVisibility(cardIsVerticalCardGoneCardVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowPrice, cardPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowQuantity, cardCountMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowTitle, cardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowYear, cardYear);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // card
        Card card = mCard;
        // card != null
        boolean cardJavaLangObjectNull = false;



        // Reads mCard at click time, so the latest setCard applies even before its rebind has run.
        // With no card the click does nothing. sourceId is not checked because mCallback1 is the
        // only callback.
        cardJavaLangObjectNull = (card) != (null);
        if (cardJavaLangObjectNull) {







            // Hands over the clicked view together with the card's card_id and grade fields.
            CardAddAlbumHandler.addCardToAlbum(callbackArg_0, card.card_id, card.grade);
        }
    }
}
