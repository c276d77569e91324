/*
 * Binds one Card to the views of a card row. setCard and invalidateAll set dirty bits and ask the
 * base class to schedule executeBindings. That pass snapshots and clears the bits under a lock,
 * reads the card's fields once, and writes text, a text color, bitmaps and image visibility into
 * the views. Two image views get the same bitmap, and the card's isVertical flag decides which of
 * them receives card.visible and which receives card.gone. An inverse listener on the title view
 * writes user edits back through card.setTitle, so the title text and the card are linked both
 * ways.
 */
package com.lormedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lormedor.android.api.deserialize.Card;

public class ItemCardAlbumBindingImpl extends ItemCardAlbumBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views bound by id
     * alone, so mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Inverse Binding Event Handlers
    private InverseBindingListener collectionRowTitleandroidTextAttrChanged = new InverseBindingListener() {
        // Reads mCard when the text changes, not when the listener was built. With no card set,
        // the typed text is simply not stored anywhere.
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


                // The card is changed in place. This listener requests no rebind, so the other
                // views keep their values until the next setCard or invalidateAll.
                card.setTitle(((java.lang.String) callbackArg_0));
            }
        }
    };
    // End Inverse Binding Event Handlers

    // 0x1: card changed, 0x2: full rebind, 0x4-0x20: which of card.gone / card.visible to read
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 9-slot array with the tagged views, which
     * the private constructor then casts by index.
     */
    public ItemCardAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The array order comes from mapBindings, and item receives bindings[0], the root CardView.
     * The 0 local-field count means no observable fields are watched, which matches onFieldChange
     * returning false.
     */
    private ItemCardAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clearing the tags that mapBindings used to locate these views leaves each view's tag
        // free for other code.
        this.collectionRowChange.setTag(null);
        this.collectionRowGrade.setTag(null);
        this.collectionRowImage.setTag(null);
        this.collectionRowImageHorizontal.setTag(null);
        this.collectionRowPrice.setTag(null);
        this.collectionRowQuantity.setTag(null);
        this.collectionRowTitle.setTag(null);
        this.collectionRowYear.setTag(null);
        this.item.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds this instance.
        setRootTag(root);
        // Starts with a full rebind so the first pass fills every view and attaches the title
        // watcher, even if setCard is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1. Nothing is lost, because every
                // card check in executeBindings tests 0x3 and so also fires on 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value. The lock keeps
            // this read consistent with executeBindings, which clears the field under the same
            // monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id changes nothing and returns
        // false, so the caller can tell the variable was not applied.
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
        // Notifies observers with the same id that setVariable accepts, then schedules the pass
        // that reads the new card.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a Card never trigger a
        // rebind by themselves. They appear only after setCard or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. A setCard that arrives during this pass
        // therefore sets a fresh bit for the next pass instead of being lost.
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



                // With a null card every local keeps its default. Texts and the bitmap stay null,
                // the color stays 0, isVertical stays false, and both visibility ints stay 0,
                // which is View.VISIBLE.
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
            // For isVertical true the flags gain 0x8 and 0x20; for false they gain 0x4 and 0x10.
            // Either pair hits both the 0x24 and 0x18 masks below, so gone and visible are both
            // read whenever the card changed or a full rebind is pending.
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
        // The two results are always opposites. With isVertical true, collectionRowImage gets
        // card.visible and collectionRowImageHorizontal gets card.gone; with false the two values
        // swap.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(card.isVertical)
                androidxDatabindingViewDataBindingSafeUnboxCardIsVerticalCardVisibleCardGone = androidx.databinding.ViewDataBinding.safeUnbox(cardIsVertical) ? cardVisible : cardGone;
            // card.isVertical ? card.gone : card.visible
            cardIsVerticalCardGoneCardVisible = ((cardIsVertical) ? (cardGone) : (cardVisible));
        }
        // One block writes every card-derived value. The same bitmap goes to both image views, and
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
        // Attached only on a full rebind and after the title text is set, so a pass started by
        // setCard alone keeps the watcher from the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.collectionRowTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, collectionRowTitleandroidTextAttrChanged);
        }
    }
}
