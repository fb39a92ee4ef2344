/*
 * Fills the bundle details screen from a Bundle: the name, the price and a minutes-and-days string
 * each go to two text views, and an included common layout binding is kept in step. The
 * constructor casts a 22-slot bindings array built by mapBindings from two static tables and
 * passes the views to the superclass. setBundle sets dirty bit 0x4 and requests a rebind, while
 * the model, title and activity setters only store their values. executeBindings reads and clears
 * the flags under a lock, reads the bundle's getters only when the bundle bit or the full-refresh
 * bit 0x20 is set, and runs the include's pending bindings on every pass.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.R;

public class ActivityBundlesDetailsNewBindingImpl extends ActivityBundlesDetailsNewBinding  {

    /**
     * The view in slot 1 holds one common_layout include, whose binding is stored in slot 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"common_layout"},
            new int[] {8},
            new int[] {R.layout.common_layout});
        // Maps view ids to slots 9 to 21; slots 0 to 8 are read in the constructor as bound views
        // and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView8, 9);
        sViewsWithIds.put(R.id.textView15, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.textView16, 12);
        sViewsWithIds.put(R.id.textView19, 13);
        sViewsWithIds.put(R.id.textView20, 14);
        sViewsWithIds.put(R.id.textView21, 15);
        sViewsWithIds.put(R.id.textView22, 16);
        sViewsWithIds.put(R.id.top_buy, 17);
        sViewsWithIds.put(R.id.iv_info, 18);
        sViewsWithIds.put(R.id.top_image, 19);
        sViewsWithIds.put(R.id.top_country_name, 20);
        sViewsWithIds.put(R.id.info, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityBundlesDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 22-slot array from the view tree under root using the two tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityBundlesDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: only the include is observed, in slot 0, and the bundle is
        // never registered, so a change inside a Bundle shows up only after setBundle or
        // invalidateAll runs again.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            );
        // The layout tag on each bound view is cleared once the view is captured.
        this.desc.setTag(null);
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.textView14.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20, the full-refresh bit, which the 0x24 mask in
     * executeBindings picks up.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts ids 17, 3, 27 and 1 for model, bundle, title and activity; any other id returns
     * false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setModel((com.ellara.bundles.BundleDetailsViewModelNew) variable);
        }
        else if (3 == variableId) {
            setBundle((com.ellara.webservices.responses.Bundle) variable);
        }
        else if (27 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; nothing is marked dirty and no rebind is requested.
     */
    public void setModel(@Nullable com.ellara.bundles.BundleDetailsViewModelNew Model) {
        this.mModel = Model;
    }
    /**
     * Sets bit 0x4 under the lock, notifies observers of property 3 and requests a rebind.
     */
    public void setBundle(@Nullable com.ellara.webservices.responses.Bundle Bundle) {
        this.mBundle = Bundle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }
    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 here is the include, not the bundle.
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
     * Only fieldId 0 sets 0x1; that bit is outside the 0x24 mask, so it schedules work without
     * rewriting this binding's text.
     */
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together so bits set during binding stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bundleMinuteAndDays = null;
        java.lang.String bundlePrice = null;
        com.ellara.webservices.responses.Bundle bundle = mBundle;
        java.lang.String bundleName = null;

        // The mask 0x24 is the bundle bit 0x4 plus the refresh bit 0x20; for example flags 0x20
        // give 0x20 & 0x24 = 0x20 and all six views are written, while flags 0x1 alone give 0 and
        // the views are skipped.
        if ((dirtyFlags & 0x24L) != 0) {



                // With a null bundle all three strings stay null and are written as null to the
                // views.
                if (bundle != null) {
                    // read bundle.price
                    bundlePrice = bundle.getPrice();
                    // read bundle.name
                    bundleName = bundle.getName();
                    // read bundle.minuteAndDays
                    bundleMinuteAndDays = bundle.getMinuteAndDays();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Each value goes to two views: minutes and days to desc and textView17, the name to
            // name and textView14, the price to price and textView18.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, bundleMinuteAndDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, bundleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, bundlePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, bundleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, bundleMinuteAndDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, bundlePrice);
        }
        // Runs on every pass, whatever this binding's own flags were.
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 2 (0x4L): bundle
        flag 5 (0x20L): null
    flag mapping end*/
}
