/*
 * Writes a TopBundle's name, type name, minutes and price into three text views and the buy button
 * of the item_top_bundles_new layout. The other views are only located, through the id table, and
 * handed to the superclass. setBundle stores the bundle and sets bit 0, and invalidateAll sets bit
 * 1. executeBindings takes and clears both bits under the lock and, if either was set, reads the
 * four strings and writes them.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ItemTopBundlesNewBindingImpl extends ItemTopBundlesNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.iv_info, 6);
        sViewsWithIds.put(R.id.textView17, 7);
        sViewsWithIds.put(R.id.ll_save_label, 8);
        sViewsWithIds.put(R.id.tv_percentage, 9);
        sViewsWithIds.put(R.id.ll_trial_info, 10);
        // Only views that receive no data have entries here; the root at slot 0 and the written
        // views at slots 1 to 4 are filled without one.
        sViewsWithIds.put(R.id.tv_trial_info, 11);
    }

    public ItemTopBundlesNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemTopBundlesNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes parentInCardView. Slots 1, 2 and 3 become tvBundleCountryName,
        // tvBundleType and topMins, and slot 4 becomes topBuy; the rest follow the id table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Tags are cleared on the root and on the four views that receive data.
        this.parentInCardView.setTag(null);
        this.tvBundleCountryName.setTag(null);
        this.tvBundleType.setTag(null);
        this.topMins.setTag(null);
        this.topBuy.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first pass writes all four views even before setBundle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a dropped bit 0 changes nothing because executeBindings
                // tests both bits together.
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
        // Only variable id 3 is handled; other ids return false.
        if (3 == variableId) {
            setBundle((com.ellara.webservices.responses.TopBundle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBundle(@Nullable com.ellara.webservices.responses.TopBundle Bundle) {
        this.mBundle = Bundle;
        synchronized(this) {
            // OR keeps a pending bit 1 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Same id that setVariable accepts.
        notifyPropertyChanged(3);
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
            // Read and reset in one locked step, so a setBundle arriving mid-pass sets a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.webservices.responses.TopBundle bundle = mBundle;
        // Example: right after construction, flags hold 0x2, and 0x2 & 0x3 is nonzero, so all four
        // views are written, each with null while no bundle is set.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String bundleName = null;
            java.lang.String bundleTypeName = null;
            java.lang.String bundleBundleMinutes = null;
            java.lang.String bundlePrice = null;
            // A null bundle leaves all four strings null, and null is passed to every view.
            if (bundle != null) {
                // read bundle.name
                bundleName = bundle.getName();
                // read bundle.typeName
                bundleTypeName = bundle.getTypeName();
                // read bundle.bundleMinutes
                bundleBundleMinutes = bundle.getBundleMinutes();
                // read bundle.price
                bundlePrice = bundle.getPrice();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBundleCountryName, bundleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBundleType, bundleTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topMins, bundleBundleMinutes);
            // The buy button's text is the price string itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topBuy, bundlePrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bundle
        flag 1 (0x2L): null
    flag mapping end*/
}
