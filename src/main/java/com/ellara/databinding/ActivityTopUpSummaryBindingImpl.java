/*
 * Fills the top-up summary binding by walking the view tree once. Two static tables tell
 * mapBindings which slot of a 50-slot array each view with an id, and the included common layout,
 * land in. The private constructor then casts those slots into the parent's final fields. The only
 * observed field is the included lytCommon binding, local field 0: a whole-object change on it
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings just clears the flags and
 * runs lytCommon's pending work. setVariable ignores its arguments, so this binding itself writes
 * nothing to its views.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.BR;

public class ActivityTopUpSummaryBindingImpl extends ActivityTopUpSummaryBinding {

    /**
     * Describes the include tags mapBindings must turn into nested bindings instead of plain
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 50 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        // Index 0 is the slot of the view that holds the include. The include named common_layout
        // goes to slot 1 and is inflated with the common_layout resource. This is why the
        // constructor casts bindings[1] to CommonLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {com.ellara.R.layout.common_layout});
        // Maps each view id to its array slot. Slot 0 is the root and slot 1 is the include, and
        // the 48 ids below fill slots 2 to 49, giving 50 slots in all. A new view with an id needs
        // a free slot here and a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryScrollView, 2);
        sViewsWithIds.put(com.ellara.R.id.adynView, 3);
        sViewsWithIds.put(com.ellara.R.id.lyt_parent, 4);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryTopUpAmountEditBtn, 5);
        sViewsWithIds.put(com.ellara.R.id.tv_switch, 6);
        sViewsWithIds.put(com.ellara.R.id.tv_enable_switch, 7);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryAutoTopUpSwitch, 8);
        sViewsWithIds.put(com.ellara.R.id.divider2, 9);
        sViewsWithIds.put(com.ellara.R.id.group_autotopup_heading, 10);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryTopUpAmountTv, 11);
        sViewsWithIds.put(com.ellara.R.id.textView50, 12);
        sViewsWithIds.put(com.ellara.R.id.textView59, 13);
        sViewsWithIds.put(com.ellara.R.id.tv_referal_amount, 14);
        sViewsWithIds.put(com.ellara.R.id.group_refer, 15);
        sViewsWithIds.put(com.ellara.R.id.divider, 16);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryTopUpAmountEditBtn2, 17);
        sViewsWithIds.put(com.ellara.R.id.textView58, 18);
        sViewsWithIds.put(com.ellara.R.id.iv_card_logo, 19);
        sViewsWithIds.put(com.ellara.R.id.tv_card_number, 20);
        sViewsWithIds.put(com.ellara.R.id.constraintLayout3, 21);
        sViewsWithIds.put(com.ellara.R.id.textView60, 22);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryHaveCouponAddBtn, 23);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryCouponEditText, 24);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryApplyCouponBtn, 25);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryAddCouponErrorMessaege, 26);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryAddCouponGroup, 27);
        sViewsWithIds.put(com.ellara.R.id.group_coupon, 28);
        sViewsWithIds.put(com.ellara.R.id.group_promotion, 29);
        sViewsWithIds.put(com.ellara.R.id.textView62, 30);
        sViewsWithIds.put(com.ellara.R.id.tv_discount_amount, 31);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryDiscountMainLayout, 32);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryDiscountImg, 33);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryDiscountNumber, 34);
        sViewsWithIds.put(com.ellara.R.id.tv_discount_percent, 35);
        sViewsWithIds.put(com.ellara.R.id.topUpSummaryDiscountCloseBtn, 36);
        sViewsWithIds.put(com.ellara.R.id.divider3, 37);
        sViewsWithIds.put(com.ellara.R.id.tv_sub_total, 38);
        sViewsWithIds.put(com.ellara.R.id.tv_total_amount, 39);
        sViewsWithIds.put(com.ellara.R.id.tv_sub_discount, 40);
        sViewsWithIds.put(com.ellara.R.id.group_reward, 41);
        sViewsWithIds.put(com.ellara.R.id.tv_reward_point, 42);
        sViewsWithIds.put(com.ellara.R.id.textView65, 43);
        sViewsWithIds.put(com.ellara.R.id.textView68, 44);
        sViewsWithIds.put(com.ellara.R.id.textView61, 45);
        sViewsWithIds.put(com.ellara.R.id.textView64, 46);
        sViewsWithIds.put(com.ellara.R.id.imageView17, 47);
        sViewsWithIds.put(com.ellara.R.id.btn_confirm, 48);
        sViewsWithIds.put(com.ellara.R.id.progress_bar, 49);
    }
    /**
     * The root ConstraintLayout in slot 0. The parent class has no field for it, so it is kept
     * here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and returns the 50-slot array. The private constructor then
     * unpacks it.
     */
    public ActivityTopUpSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityTopUpSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed field count, for lytCommon alone. Each cast reads the slot the id was
        // mapped to: for example, adynView was put at 3, so bindings[3] is cast to
        // AdyenComponentView. A slot that disagrees with the view's real type throws
        // ClassCastException when the layout is inflated.
        super(bindingComponent, root, 1
            , (com.adyen.checkout.ui.core.AdyenComponentView) bindings[3]
            , (android.widget.Button) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[19]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[49]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.widget.Button) bindings[25]
            , (com.suke.widget.SwitchButton) bindings[8]
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[39]
            );
        // Ties lytCommon to this binding as its container, so its rebind requests are handled
        // through this binding instead of on their own.
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the root's tag slot is free
        // again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view finds
        // this same instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so lytCommon is bound before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any bits already set are replaced by flag 1 (0x2).
                mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation, because the included layout keeps its own dirty flags.
        lytCommon.invalidateAll();
        // Only schedules executeBindings; nothing runs on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own flags are set, or if the included binding has
        // work left, so a caller that waits on this result also covers lytCommon.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding takes no variables. It returns true for every id, including unknown ones,
        // and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class keeps the owner for this binding. The next line passes it on, so LiveData
        // observers in lytCommon follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is lytCommon. Any other id returns false, which tells the caller that no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the included binding dirty. A change to a
            // specific property of it returns false and requests no rebind.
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
        // The flags are cleared without being read, so every kind of invalidation leads to the
        // same work below.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs lytCommon's pending bindings as part of this pass, so the child never lags behind
        // the parent.
        executeBindingsOn(lytCommon);
    }
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor
     * calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): null
    flag mapping end*/
}
