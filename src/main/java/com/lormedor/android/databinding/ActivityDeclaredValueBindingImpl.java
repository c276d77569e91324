/*
 * Concrete binding for the declared-value layout: it maps the view tree into a slot array and
 * feeds the slots to the parent's fields. The static table gives each id a slot, the public
 * constructor has mapBindings fill six slots, and the private constructor casts them into place,
 * tags the root and schedules a first rebind. There are no variables or observed fields, so a
 * rebind only clears the dirty flag.
 */
package com.lormedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDeclaredValueBindingImpl extends ActivityDeclaredValueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and needs no entry here; slots 1 to 5 follow the ids below, and the
        // count of 6 passed to mapBindings must cover the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lormedor.android.R.id.back_arrow, 1);
        sViewsWithIds.put(com.lormedor.android.R.id.empty_cart_list, 2);
        sViewsWithIds.put(com.lormedor.android.R.id.cart_list, 3);
        sViewsWithIds.put(com.lormedor.android.R.id.recyclerview, 4);
        sViewsWithIds.put(com.lormedor.android.R.id.go_to_checkout, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeclaredValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDeclaredValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow argument order. cart_list is slot 3 but the second view
        // argument, and empty_cart_list is slot 2 but the third.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag after mapping; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. This overwrites the all-ones starting value, and
                // any nonzero value makes hasPendingBindings report work until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variable id and stores nothing, since the class holds no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Shares the lock with invalidateAll and hasPendingBindings, so each read or write of
            // the long mDirtyFlags is seen whole across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
