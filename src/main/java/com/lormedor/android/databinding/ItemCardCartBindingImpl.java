/*
 * Binds one Card to the cart row. The card's bitmap, title and two visibility ints go to two image
 * views, a title text view and an unnamed LinearLayout, and typing in the title view writes back
 * through card.setTitle. setCard and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates the views
 * they call for. The card's fields are not observed, so a card changed elsewhere is redrawn only
 * after another setCard or invalidateAll.
 */
package com.lormedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Card;

public class ItemCardCartBindingImpl extends ItemCardCartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get slots 5 to 9 in the array that
        // mapBindings fills. Slots 0 to 4 hold the bound views, which is why the array has 10
        // slots below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total_price, 5);
        sViewsWithIds.put(R.id.service_price, 6);
        sViewsWithIds.put(R.id.decrease_quantity, 7);
        sViewsWithIds.put(R.id.quantity, 8);
        sViewsWithIds.put(R.id.increase_quantity, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener collectionRowTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the title view's text into the card. mCard is read once into a local so the null
        // check and setTitle see the same object, and an edit made with no card bound is dropped.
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

    public ItemCardCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCardCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange can always return
        // false. Each view is cast from its fixed slot, for example the two buttons from slots 7
        // and 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers used to find bound views. The LinearLayout in slot
        // 2 has no id, so it is kept in its own field.
        this.collectionRowImage.setTag(null);
        this.collectionRowImageHorizontal.setTag(null);
        this.collectionRowTitle.setTag(null);
        this.item.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it drops a pending 0x1. Nothing is lost, since
                // 0x2 alone makes executeBindings rewrite every value and also reinstall the title
                // watcher.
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
        // The flags are copied and zeroed in one locked step. A setCard that lands during this
        // pass therefore sets new bits and triggers its own pass instead of being cleared unseen.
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

        // With a null card the locals keep their defaults: null bitmap and title, isVertical
        // false, and both visibility ints 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // card != null
                cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {


                cardImageBMP = card.imageBMP;
                cardTitle = card.getTitle();
                cardIsVertical = card.isVertical;
            }
        // A vertical card records bits 0x8 and 0x20, a horizontal one 0x4 and 0x10. Example:
        // setCard with a vertical card gives 0x1 | 0x8 | 0x20 = 0x29. Then 0x29 & 0x24 = 0x20 and
        // 0x29 & 0x18 = 0x8, so both card.gone and card.visible are read below.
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

            // The two images always get opposite values, and a horizontal card swaps which one
            // shows card.visible. With no card both get 0, which is View.VISIBLE.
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

            // The LinearLayout follows the horizontal image: it gets card.gone for a vertical card
            // and card.visible otherwise.
            if(cardIsVertical) {
                    this.mboundView2.setVisibility(cardGone);
            }
            else {
                    this.mboundView2.setVisibility(cardVisible);
            }
        }
        // Only a full pass installs the watcher that carries the inverse listener. The
        // constructor's invalidateAll guarantees one such pass, and a later setCard leaves the
        // watcher in place.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.collectionRowTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, collectionRowTitleandroidTextAttrChanged);
        }
    }
}
