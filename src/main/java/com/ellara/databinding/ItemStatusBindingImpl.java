/*
 * Binds one StatusItem to a status row: its message goes into the text view, and its progress flag
 * decides the visibility of both the progress bar and the message. setStatus and invalidateAll set
 * bits in mDirtyFlags and call requestRebind; executeBindings then takes and clears the bits under
 * the lock and writes all three view properties in one pass. The message and the bar get opposite
 * visibility values, so showing one is meant to go with hiding the other.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemStatusBindingImpl extends ItemStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root FrameLayout, 1 is the message and 2 is the
        // progress bar; both lookup tables are null, so only these indexed views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, matching onFieldChange,
        // which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Registers the binding on the root, then marks everything dirty so the first pass sets
        // text and visibility even before any status is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough, because it alone satisfies both 0x3 checks in
                // executeBindings, so a dropped 0x1 bit changes nothing.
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
        // 25 is the id of the status variable
        if (25 == variableId) {
            setStatus((com.ellara.commons.StatusItem) variable);
        }
        else {
            // Ids other than the status variable are not handled, and false tells the caller so.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.ellara.commons.StatusItem Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Set under the lock, so it cannot be lost between executeBindings reading and
            // clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
            // Copying and zeroing in one locked step lets a setStatus made during the pass set a
            // new bit and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean statusProgress = false;
        java.lang.String statusMessage = null;
        com.ellara.commons.StatusItem status = mStatus;
        boolean progressBarInverseVisibleAndroidViewViewInverseBindingAdapterTrueViewGONEViewVISIBLE = false;

        // Either bit triggers a full recompute: 0x1 after setStatus, 0x2 after invalidateAll, and
        // both mask to non-zero with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null status leaves the message null and progress false, so the message is
                // shown empty and the bar is hidden; with progress true, the message gets false
                // and the bar gets true.
                if (status != null) {
                    // read status.message
                    statusMessage = status.getMessage();
                    // read status.progress
                    statusProgress = status.getProgress();
                }
            // the message is visible while no progress is shown
            progressBarInverseVisibleAndroidViewViewInverseBindingAdapterTrueViewGONEViewVISIBLE = !statusProgress;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // read androidx.databinding.adapters.TextViewBindingAdapter.setText(message, statusMessage)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, statusMessage);
            // read ::bindVisibility namespace =null name = visible value = progressBarInverseVisibleAndroidViewViewInverseBindingAdapterTrueViewGONEViewVISIBLE
            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.message, progressBarInverseVisibleAndroidViewViewInverseBindingAdapterTrueViewGONEViewVISIBLE);
            // read ::bindVisibility namespace =null name = visible value = statusProgress
            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.progress, statusProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
