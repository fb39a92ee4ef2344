/*
 * Binds a TopBundle's name and price into four text views of the bundle summary screen, and keeps
 * an included common layout binding in step with it. Two static tables tell mapBindings where each
 * view and the include land in a 28-slot bindings array, which the constructor casts and hands to
 * the superclass. Setting the bundle, or a change reported by the bundle or the include, sets bits
 * in mDirtyFlags and leads to a rebind. executeBindings reads and clears those bits under a lock,
 * writes text only when the bundle bit or the full-refresh bit is set, and then runs the include's
 * pending bindings on every pass.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.R;

public class ActivityBundleSummaryBindingImpl extends ActivityBundleSummaryBinding  {

    /**
     * Include table: the view in slot 1 holds one common_layout include, whose binding is stored
     * in slot 6 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"common_layout"},
            new int[] {6},
            new int[] {com.ellara.R.layout.common_layout});
        // Maps view ids to slots 7 to 27; slots 0 to 6 are not listed here and are read in the
        // constructor as bound views and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.tv_error, 8);
        sViewsWithIds.put(R.id.adynView, 9);
        sViewsWithIds.put(R.id.lyt_parent, 10);
        sViewsWithIds.put(R.id.iv_flag, 11);
        sViewsWithIds.put(R.id.iv_edit_bundle, 12);
        sViewsWithIds.put(R.id.linearLayout7, 13);
        sViewsWithIds.put(R.id.tvBundleMinutes1, 14);
        sViewsWithIds.put(R.id.view_auto_topUp, 15);
        sViewsWithIds.put(R.id.lyt_auto_topUp, 16);
        sViewsWithIds.put(R.id.tv_switch, 17);
        sViewsWithIds.put(R.id.sb_auto_top, 18);
        sViewsWithIds.put(R.id.viewBelowSbAuto, 19);
        sViewsWithIds.put(R.id.iv_edit_method, 20);
        sViewsWithIds.put(R.id.iv_card_logo, 21);
        sViewsWithIds.put(R.id.tv_masked_pan, 22);
        sViewsWithIds.put(R.id.tv_accountBalance, 23);
        sViewsWithIds.put(R.id.lyt_points, 24);
        sViewsWithIds.put(R.id.tv_points, 25);
        sViewsWithIds.put(R.id.btn_confirm, 26);
        sViewsWithIds.put(R.id.bottom_sheet, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the view tree under root and fills a 28-slot array using sIncludes and
     * sViewsWithIds, then the private constructor takes that array.
     */
    public ActivityBundleSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityBundleSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slot 0 for the bundle and slot 1 for
        // lytCommon, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.adyen.checkout.ui.core.AdyenComponentView) bindings[9]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.Button) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ProgressBar) bindings[7]
            , (com.suke.widget.SwitchButton) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            );
        // Links the included binding to this one so they rebind together.
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once each bound view is captured, the layout tag used to find it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSubTotal.setTag(null);
        this.tvTotalAmount.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with exactly 0x4, the full-refresh bit; since 0x4 & 0x5 is
     * nonzero, the next pass rewrites all bundle text, and the include is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        lytCommon.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the include has work of its own.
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
     * Only variable id 3 is accepted, routed to setBundle; any other id stores nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBundle((com.ellara.webservices.responses.TopBundle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBundle(@Nullable com.ellara.webservices.responses.TopBundle Bundle) {
        // Registers the bundle in observer slot 0, so its change events come back through
        // onFieldChange case 0.
        updateRegistration(0, Bundle);
        this.mBundle = Bundle;
        synchronized(this) {
            // Sets the bundle bit 0x1 under the lock, since other threads may read or clear
            // mDirtyFlags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns whether a dirty bit was set; an unknown slot returns false and leaves the flags
     * alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBundle((com.ellara.webservices.responses.TopBundle) object, fieldId);
            case 1 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBundle(com.ellara.webservices.responses.TopBundle Bundle, int fieldId) {
        // Only fieldId 0 marks the bundle dirty; any other field id returns false without setting
        // a bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which the 0x5 mask in executeBindings never tests, so an include change affects
     * hasPendingBindings and scheduling but rewrites none of this binding's text.
     */
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so bits set while binding runs stay for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bundleBundlePrice = null;
        java.lang.String bundleBundleName = null;
        com.ellara.webservices.responses.TopBundle bundle = mBundle;

        // The mask 0x5 is the bundle bit 0x1 plus the refresh bit 0x4; for example flags 0x4 after
        // invalidateAll give 0x4 & 0x5 = 4 and the text is written, while flags 0x2 alone give 0
        // and the text is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bundle both strings stay null and are written as null to every view.
                if (bundle != null) {
                    // read bundle.bundleName
                    bundleBundleName = bundle.getBundleName();
                    // read bundle.bundlePrice
                    bundleBundlePrice = bundle.getBundlePrice();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The price string goes to three views: mboundView3, tvSubTotal and tvTotalAmount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bundleBundleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bundleBundlePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTotal, bundleBundlePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, bundleBundlePrice);
        }
        // Runs on every pass, whatever this binding's own flags were.
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bundle
        flag 1 (0x2L): lytCommon
        flag 2 (0x4L): null
    flag mapping end*/
}
