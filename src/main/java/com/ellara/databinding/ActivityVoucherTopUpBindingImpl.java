/*
 * Connects the voucher top-up layout to the binding of its included common_layout. Invalidation,
 * pending-binding checks, the lifecycle owner and execution are each passed on to lytCommon, so
 * refreshing this binding also refreshes the nested one. The activity variable is only stored:
 * executeBindings clears the mask and runs the child's bindings without reading it.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.BR;
import com.ellara.R;

public class ActivityVoucherTopUpBindingImpl extends ActivityVoucherTopUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; slot 0, the root, contains one include, common_layout, which is
        // placed at index 1 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {com.ellara.R.layout.common_layout});
        // The remaining views are found by id at slots 2–5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voucher_code, 2);
        sViewsWithIds.put(R.id.tv_error, 3);
        sViewsWithIds.put(R.id.topup, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityVoucherTopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVoucherTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed slot, used for lytCommon, as case 0 of onFieldChange shows.
        super(bindingComponent, root, 1
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        // Registers the included binding as a child of this one, so its changes reach
        // onFieldChange at slot 0.
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full refresh also reaches the included layout's
        // views.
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
        // Counts as pending when the child has work, even if this binding's own mask is zero.
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        // Sets no dirty bit and requests no rebind, so assigning the activity leaves the views
        // unchanged.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the child so that LiveData in the included layout is observed with
        // the same lifecycle.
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
    private boolean onChangeLytCommon(CommonLayoutBinding LytCommon, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass; no view of this layout takes a
        // value from an expression.
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
