/*
 * Builds the success-screen binding by collecting the views of activity_mobile_top_up_success in a
 * single pass and passing them to the parent constructor in its parameter order. No variables are
 * declared, so the only tracked state is the included common_layout binding. Invalidation, pending
 * checks and the lifecycle owner are forwarded to lytCommon. Executing bindings clears mDirtyFlags
 * and then runs lytCommon's bindings. mDirtyFlags is read and written under synchronized(this).
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.BR;
import com.ellara.R;

public class ActivityMobileTopUpSuccessBindingImpl extends ActivityMobileTopUpSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes common_layout, and that include's binding lands at index 1 of
        // the 29-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {R.layout.common_layout});
        // Maps each view id to its slot in that array; slots 0 and 1 belong to the root and the
        // include, so these ids run from 2 to 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.constraintLayout13, 4);
        sViewsWithIds.put(R.id.iv_operator, 5);
        sViewsWithIds.put(R.id.tv_operator_name, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.textView94, 8);
        sViewsWithIds.put(R.id.iv_flag, 9);
        sViewsWithIds.put(R.id.tv_contact_no, 10);
        sViewsWithIds.put(R.id.textView97, 11);
        sViewsWithIds.put(R.id.tv_amount, 12);
        sViewsWithIds.put(R.id.textView98, 13);
        sViewsWithIds.put(R.id.tv_network, 14);
        sViewsWithIds.put(R.id.textView99, 15);
        sViewsWithIds.put(R.id.tv_trans_id, 16);
        sViewsWithIds.put(R.id.textView44, 17);
        sViewsWithIds.put(R.id.tv_status, 18);
        sViewsWithIds.put(R.id.tv_error_msg, 19);
        sViewsWithIds.put(R.id.lyt_error, 20);
        sViewsWithIds.put(R.id.lyt_success, 21);
        sViewsWithIds.put(R.id.lyt_pin_code, 22);
        sViewsWithIds.put(R.id.textView55, 23);
        sViewsWithIds.put(R.id.tv_code, 24);
        sViewsWithIds.put(R.id.iv_copy, 25);
        sViewsWithIds.put(R.id.lyt_redeem, 26);
        sViewsWithIds.put(R.id.iv_info, 27);
        sViewsWithIds.put(R.id.btn_home, 28);
    }

    public ActivityMobileTopUpSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 29-element array, indexed as the two
        // tables above say.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityMobileTopUpSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, local id 0, for lytCommon. The casts must line up
        // with sViewsWithIds and with the parent's parameter order: btn_home was put at 28, so
        // bindings[28] is passed first as btnHome, and root slot 0 goes in as main.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        // Makes lytCommon a child of this binding, so executing this binding also drives the
        // include.
        setContainedBinding(this.lytCommon);
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.main.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and requests a rebind, so the first pass binds everything,
        // including the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only flag 1, which the mapping below ties to no
                // variable; any non-zero value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so the included layout is fully rebound too.
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work pending when this binding's flags are non-zero or lytCommon still has
        // bindings to run; only the local check holds the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so any lifecycle-aware observation inside it follows
        // this screen's owner.
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists because the field count is 1; any other id returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notice sets flag 0 and returns true; a change to one specific
            // property of lytCommon returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child executes, so a change that arrives meanwhile sets
            // fresh flags for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytCommon);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): null
    flag mapping end*/
}
