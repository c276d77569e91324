/*
 * Connects the collection recycler layout's views to the fields of
 * ActivityCollectionRecyclerBinding, given an already inflated root. The static table maps
 * resource IDs to slots in an array. mapBindings fills that array by walking the view tree, and
 * the private constructor reads each slot into its typed field. There are no variables or observed
 * fields, so the dirty-flag bookkeeping only records whether a binding pass is still due.
 * executeBindings clears that flag without touching any view.
 */
package com.lormedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class ActivityCollectionRecyclerBindingImpl extends ActivityCollectionRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each resource ID maps to its slot in the bindings array, and the constructor reads each
        // slot by that index. Slots 0 and 1 are not in this table; the constructor treats them as
        // the root FrameLayout and a ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        // The albums section is looked up as a plain view, then wrapped by
        // ActivityAlbumsBinding.bind in the constructor.
        sViewsWithIds.put(R.id.albumsLayout, 2);
        sViewsWithIds.put(R.id.empty_collection, 3);
        sViewsWithIds.put(R.id.card_collection, 4);
        sViewsWithIds.put(R.id.text_search_block, 5);
        sViewsWithIds.put(R.id.search_by_text, 6);
        sViewsWithIds.put(R.id.search_filter_button, 7);
        sViewsWithIds.put(R.id.cancel_button, 8);
        sViewsWithIds.put(R.id.search_results, 9);
        sViewsWithIds.put(R.id.collection_card_total, 10);
        sViewsWithIds.put(R.id.collection_card_total_value, 11);
        sViewsWithIds.put(R.id.collection_list, 12);
        sViewsWithIds.put(R.id.individualCardTitle, 13);
        sViewsWithIds.put(R.id.empty_filter_result, 14);
        sViewsWithIds.put(R.id.recyclerview, 15);
        sViewsWithIds.put(R.id.go_to_my_cart, 16);
        sViewsWithIds.put(R.id.go_to_home, 17);
        sViewsWithIds.put(R.id.go_to_collection, 18);
        sViewsWithIds.put(R.id.go_to_camera, 19);
        sViewsWithIds.put(R.id.go_to_profile, 20);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public ActivityCollectionRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 21 is the highest slot used (20) plus one. Adding a view at slot 21
        // would require raising this to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches the no-op onFieldChange below, since this binding observes no fields. Slot
        // 2 is wrapped only when present, so the albums section may be null.
        super(bindingComponent, root, 0
            , (bindings[2]) != null ? ActivityAlbumsBinding.bind((View) bindings[2]) : null
            , (TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (NestedScrollView) bindings[12]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[14]
            , (ImageButton) bindings[19]
            , (ImageButton) bindings[18]
            , (ImageButton) bindings[17]
            , (ExtendedFloatingActionButton) bindings[16]
            , (ImageButton) bindings[20]
            , (TextView) bindings[13]
            , (RecyclerView) bindings[15]
            , (EditText) bindings[6]
            , (MaterialButton) bindings[7]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag leaves only this binding's root tag on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, so the binding can later be found again from the view.
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty flags are only read or written under this object's lock, so an invalidation and a
        // binding pass cannot overlap.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable ID and reports success, storing nothing, because this class has
            // no variable fields to set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observed fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state; with no expressions to evaluate, no view
            // is changed.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     * invalidateAll then narrows the flags to the single bit 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
