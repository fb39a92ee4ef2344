/*
 * Implements the item_rates_detail binding by collecting the layout's views into an array, keeping
 * the root and one unnamed text view privately, and writing the Rate's name into that text view.
 * setRate and invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object's lock; if either bit was set, it reads
 * rate.getName() and sets the text. A null Rate leaves the name null, and that null is passed on
 * to the text view.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ItemRatesDetailBindingImpl extends ItemRatesDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rate2 is located by id, at slot 2; the root and the text view at slot 1 fill slots
        // 0 and 1 without an entry here.
        sViewsWithIds.put(R.id.rate2, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemRatesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the name text view at 1 and rate2 at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRatesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Tags are cleared once the views are mapped into the array.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass writes the text even if setRate is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is dropped; that changes nothing
                // because executeBindings tests both bits with one mask.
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
        // Only variable id 24 is handled; any other id leaves the binding untouched and returns
        // false.
        if (24 == variableId) {
            setRate((com.ellara.webservices.payloads.Rate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRate(@Nullable com.ellara.webservices.payloads.Rate Rate) {
        this.mRate = Rate;
        synchronized(this) {
            // Bit 0 records the new Rate; OR keeps a pending bit 1 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Same id that setVariable accepts.
        notifyPropertyChanged(24);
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
            // Read and reset in one locked step, so a setRate arriving during this pass sets a
            // fresh bit that is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.webservices.payloads.Rate rate = mRate;
        // Example: after setRate only, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the name is
        // written; with 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String rateName = null;
            if (rate != null) {
                // read rate.name
                rateName = rate.getName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rateName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rate
        flag 1 (0x2L): null
    flag mapping end*/
}
