/*
 * Concrete data binding for successorfailurelayout. The constructor has mapBindings fill an
 * 18-slot view array, using sIncludes for the one included layout and sViewsWithIds for the other
 * views, then passes those slots to the superclass fields. The layout declares no variables, so
 * rebinding only clears the dirty flags and runs the included lytCommon binding. mDirtyFlags is
 * guarded by synchronizing on this; a change reported by lytCommon sets bit 0x1.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SuccessorfailurelayoutBindingImpl extends SuccessorfailurelayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the total slot count and matches the count passed to mapBindings: slot 0 is the
        // root, slot 1 the include, slots 2 to 17 the views with IDs.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Records that the view in slot 0 includes common_layout, whose binding is stored in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {com.ellara.R.layout.common_layout});
        // Maps each view ID to its array slot. The constructor reads the slots by these same
        // indices, so changing one side means changing the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellara.R.id.iv_success, 2);
        sViewsWithIds.put(com.ellara.R.id.tv_message, 3);
        sViewsWithIds.put(com.ellara.R.id.btn_call, 4);
        sViewsWithIds.put(com.ellara.R.id.btn_home, 5);
        sViewsWithIds.put(com.ellara.R.id.tv_desc, 6);
        sViewsWithIds.put(com.ellara.R.id.constraintLayout4, 7);
        sViewsWithIds.put(com.ellara.R.id.lyt_first, 8);
        sViewsWithIds.put(com.ellara.R.id.iv_first, 9);
        sViewsWithIds.put(com.ellara.R.id.tv_first, 10);
        sViewsWithIds.put(com.ellara.R.id.lyt_second, 11);
        sViewsWithIds.put(com.ellara.R.id.iv_secound, 12);
        sViewsWithIds.put(com.ellara.R.id.tv_secound, 13);
        sViewsWithIds.put(com.ellara.R.id.tv_send_info, 14);
        sViewsWithIds.put(com.ellara.R.id.lyt_third, 15);
        sViewsWithIds.put(com.ellara.R.id.iv_third, 16);
        sViewsWithIds.put(com.ellara.R.id.tv_third, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SuccessorfailurelayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array, which the private constructor
        // then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SuccessorfailurelayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: lytCommon is the one observed field, at local field ID 0,
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // Registers lytCommon as a contained binding, so its changes reach onFieldChange and its
        // bindings run from this one.
        this.setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later DataBindingUtil lookup on that view returns
        // this instance.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x2 and leaves 0x1 clear. The included binding is
                // invalidated on its own just after.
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
        // Pending work inside the included layout also counts, so a caller sees the whole tree as
        // dirty.
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet this returns true for any variableId and ignores the
        // value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding follows the same lifecycle as this one.
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is lytCommon, the only field registered.
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks a change to the whole object. Any other fieldId is ignored and
            // returns false.
            case 0: {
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
            // Flags are cleared before the include runs. A change arriving during execution then
            // sets fresh bits for another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings; this layout has none of its own.
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LytCommon
        flag 1 (0x2L): null
    flag mapping end*/
}
