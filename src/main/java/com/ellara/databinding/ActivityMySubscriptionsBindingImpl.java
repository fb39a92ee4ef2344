/*
 * Fills the subscriptions binding from an inflated tree. mapBindings produces a 32-slot array,
 * using sViewsWithIds for identified views and sIncludes for the common_layout include, and the
 * private constructor passes each slot, cast to its widget type, to
 * ActivityMySubscriptionsBinding. Two containers without ids are kept privately. There are no
 * variables, so the state is just mDirtyFlags and the nested lytCommon; invalidation, pending
 * checks, the lifecycle owner and execution are each applied here and then forwarded to that
 * include.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ActivityMySubscriptionsBindingImpl extends ActivityMySubscriptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 32 equals the slot count handed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The include is a child of the view in slot 1, the ConstraintLayout kept as mboundView1,
        // not of the root in slot 0, and its binding fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"common_layout"},
            new int[] {2},
            new int[] {com.ellara.R.layout.common_layout});
        // Ids occupy slots 3 through 31; for example rvMySubscriptions goes to slot 25, which the
        // constructor casts to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellara.R.id.lyt_parent, 3);
        sViewsWithIds.put(com.ellara.R.id.mySubscriptionsParent, 4);
        sViewsWithIds.put(com.ellara.R.id.lyt_auto_topUp, 5);
        sViewsWithIds.put(com.ellara.R.id.lyt_auto_top, 6);
        sViewsWithIds.put(com.ellara.R.id.iv_auto_topUp, 7);
        sViewsWithIds.put(com.ellara.R.id.textView57, 8);
        sViewsWithIds.put(com.ellara.R.id.tv_off, 9);
        sViewsWithIds.put(com.ellara.R.id.topup_switch, 10);
        sViewsWithIds.put(com.ellara.R.id.tv_on, 11);
        sViewsWithIds.put(com.ellara.R.id.lyt_info, 12);
        sViewsWithIds.put(com.ellara.R.id.iv_edit_amount, 13);
        sViewsWithIds.put(com.ellara.R.id.textView66, 14);
        sViewsWithIds.put(com.ellara.R.id.tv_topup_amount, 15);
        sViewsWithIds.put(com.ellara.R.id.tv_amount_des, 16);
        sViewsWithIds.put(com.ellara.R.id.iv_edit_method, 17);
        sViewsWithIds.put(com.ellara.R.id.textView67, 18);
        sViewsWithIds.put(com.ellara.R.id.image_card, 19);
        sViewsWithIds.put(com.ellara.R.id.tv_payment_info, 20);
        sViewsWithIds.put(com.ellara.R.id.tv_method_des, 21);
        sViewsWithIds.put(com.ellara.R.id.lyt_retry, 22);
        sViewsWithIds.put(com.ellara.R.id.textView70, 23);
        sViewsWithIds.put(com.ellara.R.id.btn_retry, 24);
        sViewsWithIds.put(com.ellara.R.id.rvMySubscriptions, 25);
        sViewsWithIds.put(com.ellara.R.id.empty_message, 26);
        sViewsWithIds.put(com.ellara.R.id.ivEmptyView, 27);
        sViewsWithIds.put(com.ellara.R.id.tvEmptyMessageTitle, 28);
        sViewsWithIds.put(com.ellara.R.id.tvEmptyMessage, 29);
        sViewsWithIds.put(com.ellara.R.id.btnExploreBundles, 30);
        sViewsWithIds.put(com.ellara.R.id.bottomSheetBundlesInfo, 31);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Runs mapBindings over root with 32 slots before handing the array to the private
     * constructor.
     */
    public ActivityMySubscriptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Casts must line up with the tables above; for instance slot 31 is bottomSheetBundlesInfo,
     * cast to FrameLayout and passed first.
     */
    private ActivityMySubscriptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the include, which reaches onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.Button) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ScrollView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (com.suke.widget.SwitchButton) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            );
        // Links lytCommon as a child binding; it reads the field the super constructor just
        // assigned, so it has to come after the super call.
        this.setContainedBinding(this.lytCommon);
        // Neither container has a public field; this class only keeps them and clears their tags.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 1 alone is set; the include is then invalidated too, and requestRebind schedules
        // execution.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are read under the lock and the include is asked outside it; a true from
        // either side means a rebind is due.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Keeps the include on the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        // With fieldId 0 the flags gain bit 0x1 (e.g. 0 becomes 0x1) and true is returned; any
        // other fieldId changes nothing and returns false.
        switch (fieldId) {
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
        // Flags drop to 0 before the include runs; this binding has no expressions of its own, so
        // executing the include is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytCommon);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted and the value is discarded.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): null
    flag mapping end*/
}
