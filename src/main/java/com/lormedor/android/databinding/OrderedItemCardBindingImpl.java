/*
 * Binds an OrderItem to the ordered item card, but its only data-driven step copies
 * OrderItem.imageBMP into orderCardImage. setOrder and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and sets the
 * bitmap when either bit is present. The text views are only located and stored here, never
 * written.
 */
package com.lormedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormedor.android.R;

public class OrderedItemCardBindingImpl extends OrderedItemCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title, service, quantity and date views are found by id and placed in slots 2 to 5.
        // Slots 0 and 1, the card root and the image, are found by binding tag, so only those two
        // have their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_card_title, 2);
        sViewsWithIds.put(R.id.order_service, 3);
        sViewsWithIds.put(R.id.order_quantity, 4);
        sViewsWithIds.put(R.id.order_date, 5);
    }

    public OrderedItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderedItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 5 becomes orderDate and slot 3 becomes
        // orderService, so a change to the id table must be mirrored here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.item.setTag(null);
        this.orderCardImage.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass runs even before any order is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is accepted; any other id returns false and changes nothing. A value
        // that is not an OrderItem throws at the cast.
        if (2 == variableId) {
            setOrder((com.lormedor.android.api.deserialize.OrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.lormedor.android.api.deserialize.OrderItem Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The item is stored before the bit is set, so the rebind requested next reads the new
        // value.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setOrder during this pass
            // sets 0x1 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lormedor.android.api.deserialize.OrderItem order = mOrder;
        android.graphics.Bitmap orderImageBMP = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (order != null) {
                    // read order.imageBMP
                    orderImageBMP = order.imageBMP;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null order or a null imageBMP the bitmap is null, which clears any image left
            // from an earlier item.
            this.orderCardImage.setImageBitmap(orderImageBMP);
        }
    }
    // bit 0 (0x1L): order changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
