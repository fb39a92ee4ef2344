/*
 * Binds the my-account screen's view tree. A static table gives each identified view a slot in a
 * 51-entry array, the inherited mapBindings fills that array from the inflated root, and the
 * private constructor casts each slot to its widget type and hands it to the superclass. No
 * variables are bound, so the only tracked state is mDirtyFlags plus the included common_layout
 * binding held in lytCommon. Invalidation, pending checks, the lifecycle owner and rebinding are
 * each applied here first and then forwarded to lytCommon, so the include refreshes together with
 * its host.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the layout; it owns no bindable variables, so its work is limited to wiring
 * views and keeping the nested lytCommon binding in step.
 */
@SuppressWarnings("unchecked")
public class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 51, the same count passed to mapBindings in the public constructor, so both
        // describe one array.
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        // The include is a child of the view in slot 0, the root ConstraintLayout kept as
        // mboundView0, and its common_layout binding is stored in slot 1, which the constructor
        // later casts to CommonLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {com.ellara.R.layout.common_layout});
        // Maps view resource ids to slots 2 through 50, since slots 0 and 1 are taken by the root
        // and the include; for example tvBalanceAmount goes to slot 19, which the constructor
        // passes on as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellara.R.id.progress_bar, 2);
        sViewsWithIds.put(com.ellara.R.id.ivProfileAvatar, 3);
        sViewsWithIds.put(com.ellara.R.id.tvUserName, 4);
        sViewsWithIds.put(com.ellara.R.id.userDetailsDescriptions, 5);
        sViewsWithIds.put(com.ellara.R.id.userDetailsData, 6);
        sViewsWithIds.put(com.ellara.R.id.tvUserEmail, 7);
        sViewsWithIds.put(com.ellara.R.id.ivDateOfBirth, 8);
        sViewsWithIds.put(com.ellara.R.id.ivFlag, 9);
        sViewsWithIds.put(com.ellara.R.id.tvMobileNumber, 10);
        sViewsWithIds.put(com.ellara.R.id.tvUerPin, 11);
        sViewsWithIds.put(com.ellara.R.id.ivEditProfile, 12);
        sViewsWithIds.put(com.ellara.R.id.constraintLayout8, 13);
        sViewsWithIds.put(com.ellara.R.id.textView56, 14);
        sViewsWithIds.put(com.ellara.R.id.progressBar2, 15);
        sViewsWithIds.put(com.ellara.R.id.tv_percent, 16);
        sViewsWithIds.put(com.ellara.R.id.linearLayout3, 17);
        sViewsWithIds.put(com.ellara.R.id.tvBalance, 18);
        sViewsWithIds.put(com.ellara.R.id.tvBalanceAmount, 19);
        sViewsWithIds.put(com.ellara.R.id.btnTopUp, 20);
        sViewsWithIds.put(com.ellara.R.id.lyt_auto_topUp, 21);
        sViewsWithIds.put(com.ellara.R.id.lyt_auto_top, 22);
        sViewsWithIds.put(com.ellara.R.id.iv_auto_topUp, 23);
        sViewsWithIds.put(com.ellara.R.id.textView57, 24);
        sViewsWithIds.put(com.ellara.R.id.tv_off, 25);
        sViewsWithIds.put(com.ellara.R.id.topup_switch, 26);
        sViewsWithIds.put(com.ellara.R.id.tv_on, 27);
        sViewsWithIds.put(com.ellara.R.id.btn_reload, 28);
        sViewsWithIds.put(com.ellara.R.id.lyt_info, 29);
        sViewsWithIds.put(com.ellara.R.id.iv_edit_amount, 30);
        sViewsWithIds.put(com.ellara.R.id.textView66, 31);
        sViewsWithIds.put(com.ellara.R.id.tv_topup_amount, 32);
        sViewsWithIds.put(com.ellara.R.id.tv_amount_des, 33);
        sViewsWithIds.put(com.ellara.R.id.iv_edit_method, 34);
        sViewsWithIds.put(com.ellara.R.id.textView67, 35);
        sViewsWithIds.put(com.ellara.R.id.image_card, 36);
        sViewsWithIds.put(com.ellara.R.id.tv_payment_info, 37);
        sViewsWithIds.put(com.ellara.R.id.tv_method_des, 38);
        sViewsWithIds.put(com.ellara.R.id.lyt_retry, 39);
        sViewsWithIds.put(com.ellara.R.id.textView70, 40);
        sViewsWithIds.put(com.ellara.R.id.btn_retry, 41);
        sViewsWithIds.put(com.ellara.R.id.parentTopUp, 42);
        sViewsWithIds.put(com.ellara.R.id.ivTopUp, 43);
        sViewsWithIds.put(com.ellara.R.id.tvRecentText, 44);
        sViewsWithIds.put(com.ellara.R.id.parentActiveBundles, 45);
        sViewsWithIds.put(com.ellara.R.id.ivBundles, 46);
        sViewsWithIds.put(com.ellara.R.id.tvActiveText, 47);
        sViewsWithIds.put(com.ellara.R.id.parentPlusOne, 48);
        sViewsWithIds.put(com.ellara.R.id.ivInvitePlusOne, 49);
        sViewsWithIds.put(com.ellara.R.id.tvInviteText, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point for an inflated root: mapBindings walks the hierarchy and returns the 51-slot
     * array, which the private constructor consumes.
     */
    public ActivityMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array; each slot number in the casts must agree with sViewsWithIds and the
     * include table, e.g. slot 26 holds the topup_switch view and is cast to SwitchButton.
     */
    private ActivityMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only lytCommon is watched, and it arrives
        // as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[49]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (com.suke.widget.SwitchButton) bindings[26]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        // Registers the include as a child binding so its changes are reported back here;
        // lytCommon is the inherited field set by the super call, so this has to come after it.
        this.setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings reads while locating views; setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only flag 1 (0x2), dropping any pending flag 0 bit, before the include is
        // invalidated and a single rebind is requested.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        lytCommon.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or the include still has pending work; the lock
     * covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Forwards the owner to the include so both bindings observe against the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes change notifications by local field id; id 0 is lytCommon, and any other id is
     * ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change: it sets flag 0, so mDirtyFlags goes from 0 to 0x1 and
     * hasPendingBindings then returns true; every other fieldId leaves the flags untouched and
     * returns false.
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

    /**
     * Flags are cleared under the lock before the include runs; with nothing of its own bound,
     * executing the include's bindings is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytCommon);
    }

    /**
     * Returns true for every id without storing the value, so no variable ever reaches a view
     * through this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): null
    flag mapping end*/
}
