/*
 * Drives a text-search row from one Card. The card's bitmap fills both image views, its title
 * fills the title text, and isVertical chooses which image gets card.visible and which gets
 * card.gone. The four other text views get no values here, and edits to the title text flow back
 * through card.setTitle. setCard and invalidateAll mark bits in mDirtyFlags and ask for a rebind,
 * and executeBindings then consumes the bits under the lock. Nothing watches the card's fields, so
 * a card changed in place is not shown until setCard or invalidateAll runs again.
 */
package com.lormedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Card;

public class ItemCardTextsearchBindingImpl extends ItemCardTextsearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four text views with ids and no expressions sit in slots 4 to 7, after the bound
        // views in slots 0 to 3, giving eight slots.
        sViewsWithIds.put(R.id.collection_row_num_in_collection, 4);
        sViewsWithIds.put(R.id.collection_row_transaction_count, 5);
        sViewsWithIds.put(R.id.collection_row_last_transaction, 6);
        sViewsWithIds.put(R.id.collection_row_last_transaction_date, 7);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener collectionRowTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes the title text into the card via setTitle. The local copy of mCard keeps the null
        // check and the call on the same object, and an edit made with no card bound goes nowhere.
        @Override
        public void onChange() {
            // Inverse of card.title
            //         is card.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(collectionRowTitle);
            // localize variables for thread safety
            // card != null
            boolean cardJavaLangObjectNull = false;
            // card
            com.lormedor.android.api.deserialize.Card card = mCard;



            cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {




                card.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Field
    private long mDirtyFlags = -1L;

    public ItemCardTextsearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCardTextsearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type in constructor order, so for example
        // collectionRowNumInCollection comes from slot 4 and the title from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Only the four bound views had tags to clear. Every slot is handed to the superclass, so
        // no private view field is needed.
        this.collectionRowImage.setTag(null);
        this.collectionRowImageHorizontal.setTag(null);
        this.collectionRowTitle.setTag(null);
        this.item.setTag(null);
        setRootTag(root);
        // Starts the first full pass, so the title watcher is in place before any card is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 discards a pending 0x1. No update is lost, because a full
                // pass rewrites every value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the card, is accepted; any other id returns false.
        if (1 == variableId) {
            setCard((Card) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable Card Card) {
        this.mCard = Card;
        synchronized(this) {
            // 0x1 marks a new card: the values are rewritten but the watcher stays as installed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked block means a setCard during this pass leaves bits
        // for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field card.visible
        int cardVisible = 0;
        // field card.gone
        int cardGone = 0;
        // localize variables for thread safety
        // card
        com.lormedor.android.api.deserialize.Card card = mCard;
        // card.imageBMP
        android.graphics.Bitmap cardImageBMP = null;
        // card.getTitle()
        java.lang.String cardTitle = null;
        // card.isVertical
        boolean cardIsVertical = false;
        // card != null
        boolean cardJavaLangObjectNull = false;

        // Runs for a new card or a full invalidation. With a null card the bitmap and title stay
        // null, isVertical stays false and both ints stay 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // card != null
                cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {


                cardImageBMP = card.imageBMP;
                cardTitle = card.getTitle();
                cardIsVertical = card.isVertical;
            }
        // Example: setCard with a vertical card gives 0x1 | 0x8 | 0x20 = 0x29. Then 0x29 & 0x24 =
        // 0x20 reads card.gone and 0x29 & 0x18 = 0x8 reads card.visible. The horizontal bits 0x4
        // and 0x10 reach the same two reads.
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
                if((dirtyFlags & 0x24L) != 0) {

                        if (card != null) {
                            // read card.gone
                            cardGone = card.gone;
                        }
                }
                if((dirtyFlags & 0x18L) != 0) {

                        if (card != null) {
                            // read card.visible
                            cardVisible = card.visible;
                        }
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The two images always end up with opposite values, and a null card sets both to 0,
            // which is View.VISIBLE.
            if(cardIsVertical) {
                    this.collectionRowImage.setVisibility(cardVisible);
            }
            else {
                    this.collectionRowImage.setVisibility(cardGone);
            }
            if(cardIsVertical) {
                    this.collectionRowImageHorizontal.setVisibility(cardGone);
            }
            else {
                    this.collectionRowImageHorizontal.setVisibility(cardVisible);
            }

            this.collectionRowImage.setImageBitmap(cardImageBMP);
            this.collectionRowImageHorizontal.setImageBitmap(cardImageBMP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowTitle, cardTitle);
        }
        // The text watcher holding the inverse listener is attached only when 0x2 is set, so a
        // later setCard keeps the existing one.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.collectionRowTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, collectionRowTitleandroidTextAttrChanged);
        }
    }
}
