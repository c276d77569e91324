/*
 * Keeps the watchlist card's views in step with a Card in both directions. executeBindings copies
 * the Card's title, price, grade, year, count message, change, change colour and bitmap into the
 * views, and a text listener on the title view writes edits back through card.setTitle. setCard
 * and invalidateAll set bits in mDirtyFlags and call requestRebind. executeBindings later reads
 * and clears those bits under the object lock and uses them to choose which blocks run. The
 * constructor maps the inflated views, clears their tags and forces a first full pass.
 */
package com.lormedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCardWatchlistBindingImpl extends ItemCardWatchlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Runs whenever the title view's text changes and copies the text into the current Card. It
     * reads mCard at call time, so one listener keeps serving after setCard swaps the Card.
     */
    private InverseBindingListener collectionRowTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of card.title
            //         is card.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(collectionRowTitle);
            com.lormedor.android.api.deserialize.Card card = mCard;
            // card != null
            boolean cardJavaLangObjectNull;

            // The guard is needed because the view can be edited before any setCard or after
            // setCard(null); the edit is then dropped.
            cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {

                card.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ItemCardWatchlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views. sIncludes and sViewsWithIds are null, so every
        // view is located by its binding tag rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCardWatchlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots do not follow the parameter order: for example, slot 7 becomes
        // collectionRowChange and slot 0 the root CardView item. The 0 is the count of observed
        // fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // These calls clear the tags that mapBindings used to find the views. setRootTag then
        // marks the root so this binding can be found from it later.
        this.collectionRowChange.setTag(null);
        this.collectionRowGrade.setTag(null);
        this.collectionRowImage.setTag(null);
        this.collectionRowPrice.setTag(null);
        this.collectionRowQuantity.setTag(null);
        this.collectionRowTitle.setTag(null);
        this.collectionRowYear.setTag(null);
        this.item.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first executeBindings fills every view and installs the
        // title listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, which replaces the initial all-ones
                // value; 0x2 alone still passes both the 0x3 and the 0x2 tests, so a pending 0x1
                // is not lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing. A value
        // for id 1 that is not a Card throws ClassCastException at the cast.
        if (1 == variableId) {
            setCard((com.lormedor.android.api.deserialize.Card) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The Card is stored before the bit is set, so a rebind that requestRebind triggers reads the
     * new value. notifyPropertyChanged(1) tells listeners registered on this binding that the
     * property changed.
     */
    public void setCard(@Nullable com.lormedor.android.api.deserialize.Card Card) {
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
        // The flags are copied and zeroed under the lock, so a setCard that arrives during this
        // pass sets 0x1 again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardTitle = null;
        com.lormedor.android.api.deserialize.Card card = mCard;
        java.lang.String cardPrice = null;
        java.lang.String cardGradeUpper = null;
        int cardPercentColor = 0;
        java.lang.String cardYear = null;
        android.graphics.Bitmap cardImageBMP = null;
        java.lang.String cardCountMessage = null;
        java.lang.String cardChange = null;

        // The 0x3 mask covers both a new Card and a full rebind. With a null Card every local
        // stays null or 0, so the texts and image are cleared and the change text colour becomes
        // 0, which is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {

                if (card != null) {
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.price
                    cardPrice = card.getPrice();
                    // read card.gradeUpper
                    cardGradeUpper = card.getGradeUpper();
                    // read card.percentColor
                    cardPercentColor = card.getPercentColor();
                    // read card.year
                    cardYear = card.getYear();
                    // read card.imageBMP
                    cardImageBMP = card.imageBMP;
                    // read card.countMessage
                    cardCountMessage = card.getCountMessage();
                    // read card.change
                    cardChange = card.getChange();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowChange, cardChange);
            this.collectionRowChange.setTextColor(cardPercentColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowGrade, cardGradeUpper);
            this.collectionRowImage.setImageBitmap(cardImageBMP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowPrice, cardPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowQuantity, cardCountMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowTitle, cardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionRowYear, cardYear);
        }
        // Example: after the constructor the flags are 0x2, so both this block and the 0x3 blocks
        // run. A later setCard leaves 0x1, which refreshes the views but does not install the
        // listener again.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.collectionRowTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, collectionRowTitleandroidTextAttrChanged);
        }
    }
    // bit 0 (0x1L): card changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
