/*
 * Binds one welcome bundle to its card: the destination flag image and the price, name, terms and
 * description texts. setBundle stores the bundle, registers it as the single observed field and
 * sets flag 0x1; a whole-object change reported by the bundle sets the same flag. executeBindings
 * takes and clears the flags under the lock, reads the five values, turns each missing text into
 * an empty string and writes all five views. Views without binding expressions, including the
 * included earn layout, are only located and handed to the base class.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.webservices.responses.bundles.WelcomeBundles;

public class ItemWelcomeBundleBindingImpl extends ItemWelcomeBundleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 13 hold the views found by id; slots 1 to 5 are the bound views and slot 0 is
        // the root, so the array has 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_earn, 6);
        sViewsWithIds.put(R.id.textView47, 7);
        sViewsWithIds.put(R.id.iv_info, 8);
        sViewsWithIds.put(R.id.linearLayout7, 9);
        sViewsWithIds.put(R.id.tv_minutes, 10);
        sViewsWithIds.put(R.id.tv_currency, 11);
        sViewsWithIds.put(R.id.btn_buy_now, 12);
        sViewsWithIds.put(R.id.iv_info2, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemWelcomeBundleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemWelcomeBundleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[12]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[13]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[9]
            , bindings[6] != null ? LytEarnBinding.bind((View) bindings[6]) : null
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        // Clear the tags on the five bound views and the root; they were only needed to find those
        // views during mapping.
        this.ivIcon.setTag(null);
        this.linearLayout6.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView49.setTag(null);
        this.tvGlobalCredits.setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag; it lies inside the 0x3 mask tested by
                // executeBindings, so the first pass writes all five views.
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
        // Id 3 is the bundle variable, the same id sent to notifyPropertyChanged; any other id
        // returns false.
        if (3 == variableId) {
            setBundle((WelcomeBundles) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBundle(@Nullable WelcomeBundles Bundle) {
        // Moves the change listener from the previous bundle to this one under local field 0, so
        // its later changes reach onChangeBundle.
        updateRegistration(0, Bundle);
        this.mBundle = Bundle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBundle((WelcomeBundles) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBundle(WelcomeBundles Bundle, int fieldId) {
        // Only field id 0 marks the bundle dirty; a change reported under any other field id
        // returns false and causes no rebind, so the card is not refreshed for it.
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
        synchronized(this) {
            // Snapshot and clear the flags together under the lock, so a change during this pass
            // leaves fresh flags and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bundleDestinationFlag = null;
        java.lang.String bundleTerms = null;
        com.ellara.webservices.responses.bundles.WelcomeBundles bundle = mBundle;
        boolean bundleTermsIsNull = false;
        java.lang.String tvInfoBundleTerms = null;
        java.lang.String tvGlobalCreditsBundleName = null;
        java.lang.String bundleDescription = null;
        boolean bundleDescriptionIsNull = false;
        java.lang.String textView49BundleDescription = null;
        java.lang.String bundleName = null;
        boolean bundleNameIsNull = false;
        java.lang.String bundlePrice = null;
        boolean bundlePriceIsNull = false;
        java.lang.String linearLayout6BundlePrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bundle all five values stay null; the four texts then become empty,
                // and the flag image adapter receives null.
                if (bundle != null) {
                    // read bundle.destinationFlag
                    bundleDestinationFlag = bundle.getDestinationFlag();
                    // read bundle.price
                    bundlePrice = bundle.getPrice();
                    // read bundle.name
                    bundleName = bundle.getName();
                    // read bundle.terms
                    bundleTerms = bundle.getTerms();
                    // read bundle.description
                    bundleDescription = bundle.getDescription();
                }


            bundlePriceIsNull = bundlePrice == null;
            bundleNameIsNull = bundleName == null;
            bundleTermsIsNull = bundleTerms == null;
            bundleDescriptionIsNull = bundleDescription == null;

            // These branches record the null or non-null case in bits 0x4 to 0x200 of the local
            // copy only; later checks test just 0x3, so those bits do not change which views
            // update.
            if((dirtyFlags & 0x3L) != 0) {
                if(bundlePriceIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bundleNameIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bundleTermsIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bundleDescriptionIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing value is shown as empty text
            linearLayout6BundlePrice = bundlePriceIsNull ? "" : bundlePrice;
            // For example, a bundle named "Starter" with null terms shows "Starter" in
            // tvGlobalCredits and empty text in tvInfo.
            tvGlobalCreditsBundleName = bundleNameIsNull ? "" : bundleName;
            tvInfoBundleTerms = bundleTermsIsNull ? "" : bundleTerms;
            textView49BundleDescription = bundleDescriptionIsNull ? "" : bundleDescription;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The destination flag is passed on as read, null included, with no empty-string
            // substitution.
            com.ellara.commons.BindingAdaptersKt.bindImageFromUrl(this.ivIcon, bundleDestinationFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linearLayout6, linearLayout6BundlePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView49, textView49BundleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGlobalCredits, tvGlobalCreditsBundleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, tvInfoBundleTerms);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bundle
        flag 1 (0x2L): null
    flag mapping end*/
}
