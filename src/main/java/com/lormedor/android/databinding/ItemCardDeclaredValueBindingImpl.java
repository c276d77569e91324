/*
 * Keeps a declared-value row in step with one Card. The card's bitmap goes to both image views and
 * its title to the title text. Its isVertical flag decides which image, and whether the unnamed
 * LinearLayout, gets card.visible or card.gone, and title edits travel back through card.setTitle.
 * Changes are batched: setCard and invalidateAll mark bits in mDirtyFlags and request a rebind,
 * and executeBindings consumes those bits in one locked step before touching views. The card's own
 * fields are not watched, so later changes to the same card show only after setCard or
 * invalidateAll runs again.
 */
package com.lormedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Card;

public class ItemCardDeclaredValueBindingImpl extends ItemCardDeclaredValueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The price and quantity views carry no expressions and are found by id into slots 5 and
        // 6. Bound views occupy slots 0 to 4, so there are seven slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_price, 5);
        sViewsWithIds.put(R.id.quantity, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener collectionRowTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the title text changes. The edit reaches the card through setTitle only when
        // a card is bound, and mCard is copied to a local first so a concurrent setCard cannot
        // null it between the check and the call.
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

    public ItemCardDeclaredValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCardDeclaredValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the super constructor takes them: item from 0, the images
        // from 1 and 3, the title from 4, quantity from 6 and servicePrice from 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.collectionRowImage.setTag(null);
        this.collectionRowImageHorizontal.setTag(null);
        this.collectionRowTitle.setTag(null);
        this.item.setTag(null);
        // Slot 2 is the LinearLayout with no id. Its visibility is bound, so it needs its own
        // field.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Requests the first full pass, so the views and the title watcher are set up before any
        // card arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The overwrite discards an earlier 0x1. That costs nothing, since bit 0x2 already
                // covers every value.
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
            // Bit 0x1 refreshes the values from the card but, unlike 0x2, does not reinstall the
            // text watcher.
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
        // Copying and then zeroing under the lock means any setCard arriving mid-pass sets bits
        // for a further pass.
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

        // Mask 0x3 covers a new card (0x1) and a full invalidation (0x2). A null card leaves the
        // defaults: no bitmap, no title, isVertical false and both ints 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // card != null
                cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {


                cardImageBMP = card.imageBMP;
                cardTitle = card.getTitle();
                cardIsVertical = card.isVertical;
            }
        // A horizontal card marks 0x4 and 0x10. Example: invalidateAll with a horizontal card
        // gives 0x2 | 0x4 | 0x10 = 0x16. Then 0x16 & 0x24 = 0x4 and 0x16 & 0x18 = 0x10, so both
        // gone and visible are fetched.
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

            // collectionRowImage and collectionRowImageHorizontal always receive opposite values.
            // With no card both receive 0, which is View.VISIBLE.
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

            if(cardIsVertical) {
                    this.mboundView2.setVisibility(cardGone);
            }
            else {
                    this.mboundView2.setVisibility(cardVisible);
            }
        }
        // The text watcher that feeds the inverse listener is set only on a full pass, so a later
        // setCard keeps the existing one.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.collectionRowTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, collectionRowTitleandroidTextAttrChanged);
        }
    }
}
