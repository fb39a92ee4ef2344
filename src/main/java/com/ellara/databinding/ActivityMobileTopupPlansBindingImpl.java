/*
 * Builds the concrete binding for activity_mobile_topup_plans by mapping a 33-slot array of views
 * onto the base class fields and forwarding its work to its single included binding. Static tables
 * record which slot each id-bearing view and the common_layout include go into. The public
 * constructor has mapBindings fill the array, and the private constructor casts each slot into the
 * matching base constructor parameter. The layout binds no expressions of its own, so dirty
 * tracking only records whether a full pass is pending or whether the child binding changed.
 * Executing bindings clears the flags and then runs the child's bindings.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.BR;
import com.ellara.R;

public class ActivityMobileTopupPlansBindingImpl extends ActivityMobileTopupPlansBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 is the total slot count passed to mapBindings: slot 0 for the root, slot 1 for the
        // included binding, and slots 2 through 32 for the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Slot 0, the root, contains the include; the common_layout binding is stored in slot 1,
        // which is why lytCommon is read from bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {R.layout.common_layout});
        // Each view id maps to one slot. Ids take slots 2 to 32 (31 entries), so together with 0
        // and 1 every one of the 33 slots is used exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.layout_shimmer1, 3);
        sViewsWithIds.put(R.id.view9, 4);
        sViewsWithIds.put(R.id.view10, 5);
        sViewsWithIds.put(R.id.view11, 6);
        sViewsWithIds.put(R.id.view12, 7);
        sViewsWithIds.put(R.id.lyt_operator, 8);
        sViewsWithIds.put(R.id.iv_operator, 9);
        sViewsWithIds.put(R.id.tv_operator_name, 10);
        sViewsWithIds.put(R.id.iv_edit_operator, 11);
        sViewsWithIds.put(R.id.lyt_show_contact, 12);
        sViewsWithIds.put(R.id.tv_sending_to, 13);
        sViewsWithIds.put(R.id.iv_flag, 14);
        sViewsWithIds.put(R.id.tv_contact, 15);
        sViewsWithIds.put(R.id.iv_edit_contact, 16);
        sViewsWithIds.put(R.id.plan_shimmer, 17);
        sViewsWithIds.put(R.id.view14, 18);
        sViewsWithIds.put(R.id.view13, 19);
        sViewsWithIds.put(R.id.view15, 20);
        sViewsWithIds.put(R.id.view16, 21);
        sViewsWithIds.put(R.id.view17, 22);
        sViewsWithIds.put(R.id.view18, 23);
        sViewsWithIds.put(R.id.lyt_plans, 24);
        sViewsWithIds.put(R.id.textView87, 25);
        sViewsWithIds.put(R.id.relativeLayout3, 26);
        sViewsWithIds.put(R.id.tabLayout2, 27);
        sViewsWithIds.put(R.id.rv_top_up, 28);
        sViewsWithIds.put(R.id.rv_plans, 29);
        sViewsWithIds.put(R.id.rv_data, 30);
        sViewsWithIds.put(R.id.lyt_error, 31);
        sViewsWithIds.put(R.id.btn_refresh, 32);
    }

    public ActivityMobileTopupPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the filled array, which the private constructor then
        // unpacks; its size argument must match the 33 used for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityMobileTopupPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order, not slot order; for example,
        // btnRefresh comes from slot 32 and main from slot 0. The 1 is the count of observed local
        // fields, namely lytCommon as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[32]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[4]
            );
        // Makes this binding the container of lytCommon, so the child is treated as part of this
        // binding rather than as a standalone one.
        setContainedBinding(this.lytCommon);
        // Clears the tag on the root view, then setRootTag records this binding on root.
        this.main.setTag(null);
        setRootTag(root);
        // Starts the dirty state and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, which has no variable behind it and serves only to force one
                // pass; the assignment replaces any earlier bits rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full pass here also refreshes the included layout.
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has any dirty bit or the child has pending work,
        // and reports none only when both are clean.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and stores nothing, and returns true for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same owner as this binding.
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is lytCommon, the only one allowed by the count of 1; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        // Only a change reported as BR._all on the child sets bit 0x1 and reports a change. Any
        // other field id from the child returns false and leaves the flags alone.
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
        // Flags are cleared under the lock before the work runs, so a change that arrives during
        // execution sets fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No view of this layout receives a value here; the only work is running lytCommon's
        // pending bindings.
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): null
    flag mapping end*/
}
