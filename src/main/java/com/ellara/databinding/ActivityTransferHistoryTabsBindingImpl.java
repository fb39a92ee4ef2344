/*
 * Maps the five views with ids, plus the CoordinatorLayout root, into six slots and casts them
 * into the parent's fields. It stores the model and the activity when they are set through
 * setVariable or the direct setters. The setters only assign the reference, with no dirty flag and
 * no rebind request. executeBindings only clears the flags, and no field is observed, so
 * onFieldChange always returns false.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTransferHistoryTabsBindingImpl extends ActivityTransferHistoryTabsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so no nested bindings are built.
        sIncludes = null;
        // Slots 1 to 5 hold the views with ids, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellara.R.id.lnr_history_filter, 1);
        sViewsWithIds.put(com.ellara.R.id.txt_history_filter_success, 2);
        sViewsWithIds.put(com.ellara.R.id.txt_history_filter_fail, 3);
        sViewsWithIds.put(com.ellara.R.id.tv_no_record_found, 4);
        sViewsWithIds.put(com.ellara.R.id.frame_container, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityTransferHistoryTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus five mapped views, so the array ends at index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTransferHistoryTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so the base class registers no listeners for this binding.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root lives in slot 0 and is kept only in this class.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits. Any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // Starts as true and drops to false only for an id matching neither variable.
        boolean variableSet = true;
        // 17 and 1 are the generated ids of the "model" and "activity" variables
        if (17 == variableId) {
            setModel((com.ellara.topup.TransferHistoryTabViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ellara.topup.TransferHistoryTabViewModel Model) {
        // Only stores the reference. It does not call notifyPropertyChanged or requestRebind, so
        // setting a new model does not schedule a binding pass.
        this.mModel = Model;
    }

    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        // Like setModel, it only stores the reference and schedules nothing.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags and writes nothing to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll and the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
