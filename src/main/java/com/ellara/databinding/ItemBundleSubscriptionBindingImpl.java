/*
 * Concrete binding for item_bundle_subscription that finds all twenty-one views by id and keeps
 * the bundle, but binds no data to them. setBundle just stores the reference and executeBindings
 * only clears the dirty-flag mask, so every view's content comes from code that uses the public
 * fields. The flag logic still runs: invalidateAll and onChangeBundle set bits under
 * synchronized(this), hasPendingBindings reads them, and executeBindings resets them to zero.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.webservices.responses.bundles.WelcomeBundles;

public class ItemBundleSubscriptionBindingImpl extends ItemBundleSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array; slot 0, the root ConstraintLayout, needs
        // no entry.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_country, 2);
        sViewsWithIds.put(R.id.tv_offer_name, 3);
        sViewsWithIds.put(R.id.iv_info, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.tv_remaining, 6);
        sViewsWithIds.put(R.id.textView53, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.tv_unsubscribe, 9);
        sViewsWithIds.put(R.id.iv_calender, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.item_barrier, 12);
        sViewsWithIds.put(R.id.lyt_failed, 13);
        sViewsWithIds.put(R.id.textView70, 14);
        sViewsWithIds.put(R.id.btn_retry, 15);
        sViewsWithIds.put(R.id.linearLayout, 16);
        sViewsWithIds.put(R.id.image_card, 17);
        sViewsWithIds.put(R.id.tv_payment_info, 18);
        sViewsWithIds.put(R.id.iv_edit_amount, 19);
        sViewsWithIds.put(R.id.iv_info2, 20);
        sViewsWithIds.put(R.id.tv_info, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBundleSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the 21 ids above, passed to the superclass constructor in its
        // field order, not slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemBundleSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, index 0, which onFieldChange routes to onChangeBundle.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and asks for a first pass; that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones initial mask with the single invalidate-all
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id for bundle; any other id returns false, so callers know the
        // variable is not declared here.
        if (3 == variableId) {
            setBundle((com.ellara.webservices.responses.bundles.WelcomeBundles) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBundle(@Nullable WelcomeBundles Bundle) {
        // Sets no dirty bit, calls no notifyPropertyChanged and requests no rebind: the value is
        // only kept for getBundle.
        this.mBundle = Bundle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBundle((com.ellara.webservices.responses.bundles.WelcomeBundles) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBundle(WelcomeBundles Bundle, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id leaves the flags alone
        // and returns false.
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
        // Nothing reads the flags before they are cleared, so no view is updated here; clearing
        // them only makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bundle
        flag 1 (0x2L): null
    flag mapping end*/
}
