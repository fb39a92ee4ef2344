/*
 * Connects the activity_top_up_payment_method layout to its abstract binding: the view tree is
 * mapped into a ten-slot array, the slots are handed to the parent constructor, and the included
 * common layout is tracked as a child binding. Rebinding is driven by mDirtyFlags, guarded by
 * synchronized(this), where bit 0x1 marks a whole-object change in lytCommon and bit 0x2 a full
 * invalidation. No variables are bound, so executeBindings only clears the bits and runs the
 * child's bindings.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.BR;
import com.ellara.R;

public class ActivityTopUpPaymentMethodBindingImpl extends ActivityTopUpPaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Records that the root, at index 0, includes common_layout and that its binding goes into
        // index 1 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {com.ellara.R.layout.common_layout});
        // Views found by id rather than by tag, each tied to a fixed slot from 2 to 9 that the
        // private constructor reads back by number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_top, 2);
        sViewsWithIds.put(R.id.lyt_refers, 3);
        sViewsWithIds.put(R.id.lyt_parent, 4);
        sViewsWithIds.put(R.id.rv_method, 5);
        sViewsWithIds.put(R.id.tvSatisfaction, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tvAmount, 8);
        sViewsWithIds.put(R.id.ivHide, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTopUpPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTopUpPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, just lytCommon at id 0. Casts follow the slot
        // numbers above: R.id.ivHide went to 9, so bindings[9] is cast to ImageView; slot 3 is
        // wrapped with LytReferBinding.bind, or left null when that view is missing.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , bindings[3] != null ? LytReferBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Makes lytCommon report its rebind requests to this binding instead of scheduling its
        // own.
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bit is dropped in favour of the
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the child has nonzero flags.
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1 and returns true; false for any other field id means no rebind is
     * requested.
     */
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taking and clearing the flags under one lock means a change arriving during this pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
