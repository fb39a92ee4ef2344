/*
 * Concrete binding for a contacts screen whose root ConstraintLayout includes common_layout and
 * holds a FrameLayout container found by id. The included binding is observed as local field 0:
 * its whole-object changes set bit 0x1, and every rebind runs that binding's pending work.
 * setVariable accepts the activity and hasPermission variables and stores them, but they set no
 * dirty bit and queue no rebind.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.BR;
import com.ellara.R;

public class ActivityContactsFilteringBindingImpl extends ActivityContactsFilteringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the root itself, which hosts common_layout; the include's binding takes slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {com.ellara.R.layout.common_layout});
        sViewsWithIds = new SparseIntArray();
        // Slot 2, so the bindings array has 3 entries in total.
        sViewsWithIds.put(R.id.fl_in_app_transfer_contacts_container, 2);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityContactsFilteringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityContactsFilteringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included common_layout binding, registered as field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Makes the included binding a child of this one.
        setContainedBinding(this.lytCommon);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. The assignment discards earlier bits, and the
                // included binding is invalidated as well.
                mDirtyFlags = 0x8L;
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
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.activity == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else if (BR.hasPermission == variableId) {
            setHasPermission((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        this.mActivity = Activity;
    }
    public void setHasPermission(@Nullable java.lang.Boolean HasPermission) {
        this.mHasPermission = HasPermission;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData used by the included layout follows the same lifecycle.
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
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        // Only whole-object changes (BR._all) mark this binding dirty; other property ids return
        // false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs whatever the included binding has pending; nothing else in this layout is bound.
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): activity
        flag 2 (0x4L): hasPermission
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
