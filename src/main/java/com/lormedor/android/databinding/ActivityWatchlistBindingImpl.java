/*
 * The concrete data binding for the watchlist layout. A static table assigns each view id to a
 * slot. The public constructor has the framework scan the view tree into a four-slot array, with
 * slot 0 for the root and slots 1 to 3 for the ids in the table. The constructor then passes those
 * views to the base class and marks everything dirty. The binding declares no variables or
 * observed fields, so `executeBindings` only clears the dirty flags.
 */
package com.lormedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedor.android.R;

public class ActivityWatchlistBindingImpl extends ActivityWatchlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child id to its slot in the `bindings` array; the root `LinearLayout` needs no
     * entry because it always occupies slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collection_card_total, 1);
        sViewsWithIds.put(R.id.collection_card_total_value, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }

    public ActivityWatchlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `4` is the array size: one root slot plus the three ids registered in `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWatchlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The `0` is the local field count, meaning no observable fields are tracked. The casts
        // follow slot order: 0 root, then 1, 2 and 3 as registered above.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.cardCollection.setTag(null);
        // Associates this binding with the root view, so a later `bind` on the same root can reuse
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // `mDirtyFlags` is guarded by this object's monitor because rebinds can be requested from
        // other threads. Bit `0x1` is the only flag used.
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (local field count 0), so there is never a change that needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data here; clearing the flags is what makes
            // `hasPendingBindings` return false after a rebind has run.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's `invalidateAll` then narrows it to `0x1`.
     * Either way, `hasPendingBindings` reports true until the first `executeBindings`.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
