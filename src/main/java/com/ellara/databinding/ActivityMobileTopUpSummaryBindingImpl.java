/*
 * Implements the summary-screen binding by mapping the inflated hierarchy into a 66-slot array and
 * passing each slot, cast to its view type, to the parent constructor. Two static tables decide
 * where each view lands: sIncludes places the included common_layout binding at slot 1, and
 * sViewsWithIds maps each view id to a slot. Rebinding is tracked in mDirtyFlags, where bit 0x2
 * means a full invalidation and bit 0x1 means the included binding reported a change. The layout
 * binds no values of its own, so executeBindings only clears the flags and flushes the included
 * binding.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ActivityMobileTopUpSummaryBindingImpl extends ActivityMobileTopUpSummaryBinding {
    /**
     * Records that the root (index 0) includes common_layout, whose binding goes into slot 1 of
     * the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * View id to slot table; for example, R.id.btn_confirm maps to 64, and the constructor then
     * casts bindings[64] to Button for btnConfirm.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 66 covers slots 0 through 65, matching the count passed to mapBindings and the highest
        // index used, 65 for progress.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {R.layout.common_layout});
        // Slot 0 is the root and slot 1 is the include, so ids are numbered from 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_progress, 2);
        sViewsWithIds.put(R.id.adynView, 3);
        sViewsWithIds.put(R.id.lyt_summary, 4);
        sViewsWithIds.put(R.id.textView93, 5);
        sViewsWithIds.put(R.id.tv_contact_name, 6);
        sViewsWithIds.put(R.id.constraintLayout9, 7);
        sViewsWithIds.put(R.id.iv_operator, 8);
        sViewsWithIds.put(R.id.tv_operator_name, 9);
        sViewsWithIds.put(R.id.iv_edit_operator, 10);
        sViewsWithIds.put(R.id.iv_flag, 11);
        sViewsWithIds.put(R.id.tv_contact_no, 12);
        sViewsWithIds.put(R.id.constraintLayout11, 13);
        sViewsWithIds.put(R.id.tv_local_amount, 14);
        sViewsWithIds.put(R.id.lyt_plan, 15);
        sViewsWithIds.put(R.id.tv_data, 16);
        sViewsWithIds.put(R.id.view6, 17);
        sViewsWithIds.put(R.id.tv_mins, 18);
        sViewsWithIds.put(R.id.view7, 19);
        sViewsWithIds.put(R.id.tv_sms, 20);
        sViewsWithIds.put(R.id.iv_edit_amount, 21);
        sViewsWithIds.put(R.id.tv_amount_title, 22);
        sViewsWithIds.put(R.id.tv_delivery, 23);
        sViewsWithIds.put(R.id.tv_validity, 24);
        sViewsWithIds.put(R.id.textView96, 25);
        sViewsWithIds.put(R.id.divider4, 26);
        sViewsWithIds.put(R.id.textView58, 27);
        sViewsWithIds.put(R.id.iv_card_logo, 28);
        sViewsWithIds.put(R.id.tv_payment_method, 29);
        sViewsWithIds.put(R.id.tv_payment_amount, 30);
        sViewsWithIds.put(R.id.iv_edit_method, 31);
        sViewsWithIds.put(R.id.lyt_balance, 32);
        sViewsWithIds.put(R.id.add_balance, 33);
        sViewsWithIds.put(R.id.constraintLayout3, 34);
        sViewsWithIds.put(R.id.textView60, 35);
        sViewsWithIds.put(R.id.sendTopUpSummaryHaveCouponAddBtn, 36);
        sViewsWithIds.put(R.id.sendTopUpSummaryCouponEditText, 37);
        sViewsWithIds.put(R.id.sendTopUpApplyCouponBtn, 38);
        sViewsWithIds.put(R.id.topUpSummaryAddCouponErrorMessaege, 39);
        sViewsWithIds.put(R.id.topUpSummaryAddCouponGroup, 40);
        sViewsWithIds.put(R.id.textView65, 41);
        sViewsWithIds.put(R.id.tv_sub_total, 42);
        sViewsWithIds.put(R.id.divider5, 43);
        sViewsWithIds.put(R.id.textView62, 44);
        sViewsWithIds.put(R.id.tv_discount_amount, 45);
        sViewsWithIds.put(R.id.group_promotion, 46);
        sViewsWithIds.put(R.id.sendTopUpSummaryDiscountMainLayout, 47);
        sViewsWithIds.put(R.id.sendTopUpSummaryDiscountImg, 48);
        sViewsWithIds.put(R.id.sendTopUpSummaryDiscountNumber, 49);
        sViewsWithIds.put(R.id.tv_discount_percent, 50);
        sViewsWithIds.put(R.id.sendTopUpSummaryDiscountCloseBtn, 51);
        sViewsWithIds.put(R.id.group_reward, 52);
        sViewsWithIds.put(R.id.textView64, 53);
        sViewsWithIds.put(R.id.imageView17, 54);
        sViewsWithIds.put(R.id.tv_reward_points, 55);
        sViewsWithIds.put(R.id.textView86, 56);
        sViewsWithIds.put(R.id.tv_free_fee, 57);
        sViewsWithIds.put(R.id.tv_fee, 58);
        sViewsWithIds.put(R.id.textView69, 59);
        sViewsWithIds.put(R.id.tv_trans_fee, 60);
        sViewsWithIds.put(R.id.divider7, 61);
        sViewsWithIds.put(R.id.textView70, 62);
        sViewsWithIds.put(R.id.tv_total_amount, 63);
        sViewsWithIds.put(R.id.btn_confirm, 64);
        sViewsWithIds.put(R.id.progress, 65);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll, which then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityMobileTopUpSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the hierarchy once and fills a 66-element array by tag and by id,
        // using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    private ActivityMobileTopUpSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 1 as the local field count because lytCommon is the only observed local field,
        // with id 0; each cast slot lines up with the parent's parameter order, so bindings[33]
        // becomes addBalance, bindings[0] becomes main, and so on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[33]
            , (com.adyen.checkout.ui.core.AdyenComponentView) bindings[3]
            , (android.widget.Button) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[61]
            , (androidx.constraintlayout.widget.Group) bindings[46]
            , (androidx.constraintlayout.widget.Group) bindings[52]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[32]
            , (CommonLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[65]
            , (android.widget.Button) bindings[38]
            , (android.widget.EditText) bindings[37]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            );
        // Registers lytCommon as contained, so the outer binding drives its rebinding and receives
        // its change notifications.
        setContainedBinding(this.lytCommon);
        // Clears the layout tag that mapBindings read from the root, since that tag is only needed
        // during mapping.
        this.main.setTag(null);
        // Stores this binding on the root view, so a later bind() on the same view can find it
        // again.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are also written from onChangeLytCommon, which can run on another thread, so
        // every access takes the same lock.
        synchronized(this) {
                // A plain assignment rather than an OR: a full invalidation makes any pending 0x1
                // bit redundant.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the outer binding also forces the included binding to rebind.
        lytCommon.invalidateAll();
        // Schedules executeBindings for the next frame instead of running it immediately, so
        // several invalidations in a row produce one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings is what
        // flushes it.
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is lytCommon, the only observed field; any other id returns false and
     * schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(CommonLayoutBinding LytCommon, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit and returns true to request a rebind; any other fieldId
        // leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores nothing: returns true for every variableId and value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the work runs, so a change that arrives
        // during executeBindingsOn sets a fresh bit and causes another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings; this layout has no expressions of its own
        // to evaluate.
        executeBindingsOn(lytCommon);
    }
}
