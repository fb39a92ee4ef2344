/*
 * Shows a Destination in the item_top_rates row. Its flag image URL goes to the image view through
 * bindImageToViewHolder, and its name and mobile strings go to two text views. setRate also
 * registers the Destination as local field 0, so a change that object reports comes back through
 * onFieldChange and onChangeRate and sets bit 0. invalidateAll sets bit 1, and executeBindings
 * takes and clears both bits under the lock before reading the three values.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ItemTopRatesBindingImpl extends ItemTopRatesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: all four views are filled without an entry here, the root at 0, then the
        // image, name and mobile views at 1 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTopRatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTopRatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the observed Destination.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Bit 1 makes the first pass write the row even before setRate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a dropped bit 0 changes nothing because both bits are
                // tested together.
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
        // Only variable id 24 is handled; other ids return false.
        if (24 == variableId) {
            setRate((com.ellara.data.entities.Destination) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRate(@Nullable com.ellara.data.entities.Destination Rate) {
        // Registration comes before the assignment; it moves the listener from any previous
        // Destination to this one, and a null Rate only drops the old registration.
        updateRegistration(0, Rate);
        this.mRate = Rate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Same id that setVariable accepts.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Destination registered in setRate; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRate((com.ellara.data.entities.Destination) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRate(com.ellara.data.entities.Destination Rate, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true, which lets the caller ask for a rebind; any
        // other field id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset in one locked step, so a change arriving mid-pass sets a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.ellara.data.entities.Destination rate = mRate;
        // Example: a Destination change with fieldId 0 sets flags to 0x1, and 0x1 & 0x3 is
        // nonzero, so the image, name and mobile are all rewritten from mRate.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String rateFlagImageUrl = null;
            java.lang.String rateName = null;
            java.lang.String rateMobile = null;
            // A null rate leaves all three values null, and null is passed to each view.
            if (rate != null) {
                // read rate.flagImageUrl
                rateFlagImageUrl = rate.getFlagImageUrl();
                // read rate.name
                rateName = rate.getName();
                // read rate.getMobile()
                rateMobile = rate.getMobile();
            }
            // The URL, possibly null, is handed with the image view to bindImageToViewHolder.
            com.ellara.commons.BindingAdaptersKt.bindImageToViewHolder(this.mboundView1, rateFlagImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rateMobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rate
        flag 1 (0x2L): null
    flag mapping end*/
}
