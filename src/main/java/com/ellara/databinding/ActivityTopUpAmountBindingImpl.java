/*
 * Connects the top-up amount layout to its binding fields, including one included layout,
 * common_layout, whose binding it owns and keeps in step. mapBindings fills a 32-slot array from
 * the include table and the id table. The private constructor then casts those slots into
 * superclass fields and registers the included binding as local field 0. Invalidation, pending
 * checks and the lifecycle owner are passed on to that included binding. This layout binds no
 * variables of its own, so executeBindings only clears its flags and runs the included binding.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ActivityTopUpAmountBindingImpl extends ActivityTopUpAmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Index 0 is the slot of the root view that holds the include; the included layout's root
        // goes into slot 3 under the name common_layout.
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {3},
            new int[] {R.layout.common_layout});
        // Views that have ids only fill slot 2 and slots 4 to 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_refers, 2);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.tab_topup, 7);
        sViewsWithIds.put(R.id.tab_voucher, 8);
        sViewsWithIds.put(R.id.group_voucher, 9);
        sViewsWithIds.put(R.id.group_topup, 10);
        sViewsWithIds.put(R.id.textView, 11);
        sViewsWithIds.put(R.id.textView1, 12);
        sViewsWithIds.put(R.id.voucher_code, 13);
        sViewsWithIds.put(R.id.tv_error, 14);
        sViewsWithIds.put(R.id.tv_how_much, 15);
        sViewsWithIds.put(R.id.rv_rates, 16);
        sViewsWithIds.put(R.id.lyt_card_group, 17);
        sViewsWithIds.put(R.id.lyt_auto_topUp, 18);
        sViewsWithIds.put(R.id.tv_switch, 19);
        sViewsWithIds.put(R.id.sb_auto_top, 20);
        sViewsWithIds.put(R.id.tv_select, 21);
        sViewsWithIds.put(R.id.lyt_threshold, 22);
        sViewsWithIds.put(R.id.thr_left, 23);
        sViewsWithIds.put(R.id.tv_thr_amount, 24);
        sViewsWithIds.put(R.id.thr_right, 25);
        sViewsWithIds.put(R.id.topup_left, 26);
        sViewsWithIds.put(R.id.tv_topup_amount, 27);
        sViewsWithIds.put(R.id.topup_right, 28);
        sViewsWithIds.put(R.id.lyt_top_info, 29);
        sViewsWithIds.put(R.id.imageView18, 30);
        sViewsWithIds.put(R.id.btn_continue, 31);
    }
    /**
     * The root view from slot 0, held here because the superclass has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Every bit is set until the constructor's call to invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityTopUpAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityTopUpAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers lytCommon; lytContainer comes from slot 1. If slot 2 is
        // empty, lytRefers is null; otherwise its view is wrapped with LytReferBinding.bind
        // instead of being cast.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[2] != null ? LytReferBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.suke.widget.SwitchButton) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[13]
            );
        // Makes this binding the container of lytCommon, so rebind requests from the included
        // layout go through this one.
        setContainedBinding(this.lytCommon);
        // Clears the binding tags on the two bound views: slot 1 and the root in slot 0.
        this.lytContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first bind of both this layout and the included one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing any pending 0x1, then invalidates the included binding
                // too, so both bind on the next pass.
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
        // Pending work in the included layout counts as pending here, because this binding's
        // executeBindings runs it.
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned for any
        // input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout uses it as well.
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, lytCommon, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it sets bit 0x1 and returns true so a rebind is scheduled; other
     * field ids return false.
     */
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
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
        // Clears the flags without reading them, since no expression in this layout depends on
        // them.
        synchronized(this) {
            mDirtyFlags = 0;
        }

        // Runs the included layout's pending bindings inside this pass, which is why
        // hasPendingBindings also checks it.
        executeBindingsOn(lytCommon);
    }

    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): component
        flag mapping end*/
}
