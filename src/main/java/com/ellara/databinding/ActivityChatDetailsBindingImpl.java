/*
 * Concrete chat details binding. The constructor maps the view tree into an 11-slot array and
 * passes the typed slots up. Slot 0 is the coordinator root, slot 1 is a constraint layout holding
 * the common_layout include at slot 2, and slots 3 to 10 are the id-tagged views. State is one
 * dirty bitmask guarded by the object's lock. invalidateAll sets the catch-all bit,
 * onChangeLytCommon ORs in 0x1, and executeBindings zeroes the mask before running the nested
 * binding. setVariable routes variable id 1 to setActivity, which stores the activity.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChatDetailsBindingImpl extends ActivityChatDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Unlike the cart screen, the include's parent is slot 1 rather than the root, so the
        // nested binding takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"common_layout"},
            new int[] {2},
            new int[] {com.ellara.R.layout.common_layout});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot. For example, send_im_radio gets 10, the highest
        // index allowed by the array size of 11.
        sViewsWithIds.put(com.ellara.R.id.info_recycler, 3);
        sViewsWithIds.put(com.ellara.R.id.view, 4);
        sViewsWithIds.put(com.ellara.R.id.radio_wrapper, 5);
        sViewsWithIds.put(com.ellara.R.id.send_label, 6);
        sViewsWithIds.put(com.ellara.R.id.send_sms_label, 7);
        sViewsWithIds.put(com.ellara.R.id.send_radio, 8);
        sViewsWithIds.put(com.ellara.R.id.send_as_im, 9);
        sViewsWithIds.put(com.ellara.R.id.send_im_radio, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityChatDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChatDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. infoRecycler
        // comes from slot 3, while view, passed last, comes from slot 4.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        setContainedBinding(this.lytCommon);
        // The root and its inner layout have no ids, so they are kept as private fields here
        // rather than as parent fields. Their tags are cleared once they are mapped.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the catch-all. The activity bit 0x2 is not set by this call.
                mDirtyFlags = 0x4L;
        }
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any local flag remains, even if the nested binding is idle.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: id of the activity variable
        if (1 == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            // An unknown id leaves the binding unchanged and reports false, so the caller knows
            // the variable does not belong here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        // Only stores the reference. It neither changes mDirtyFlags nor requests a rebind.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the nested binding's lifecycle in step with this one.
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
        // 0: change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks lytCommon dirty only when fieldId is 0, meaning all properties
                    // changed. Any other fieldId returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the nested pass lets a change made during it mark the binding dirty
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
