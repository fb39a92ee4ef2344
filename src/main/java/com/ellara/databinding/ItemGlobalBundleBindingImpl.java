/*
 * Concrete binding for the global bundle row: it maps the inflated view tree into an array, hands
 * the views to the parent constructor, then copies the bundle's title and description into two
 * text views. setBundle and change notifications from the observed bundle only set bits in
 * mDirtyFlags and request a rebind. The real work happens in executeBindings, which snapshots and
 * clears the flags under the lock and rewrites the texts when bit 0x1 or 0x2 is set. The
 * constructor's final invalidateAll forces one initial pass even before any bundle is set.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ItemGlobalBundleBindingImpl extends ItemGlobalBundleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 2 are absent because the
        // root and the two text views with expressions are found by mapBindings from their layout
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_earn, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.iv_info, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.button1, 7);
        sViewsWithIds.put(R.id.button2, 8);
        sViewsWithIds.put(R.id.button3, 9);
        sViewsWithIds.put(R.id.linearLayout6, 10);
        sViewsWithIds.put(R.id.tv_mobile, 11);
        sViewsWithIds.put(R.id.tv_mobile_rate, 12);
        sViewsWithIds.put(R.id.view6, 13);
        sViewsWithIds.put(R.id.linearLayout7, 14);
        sViewsWithIds.put(R.id.tv_landline, 15);
        sViewsWithIds.put(R.id.tv_land_rate, 16);
        sViewsWithIds.put(R.id.btn_buy_now, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0x1: bundle changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemGlobalBundleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 through 17, matching the highest index in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemGlobalBundleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing the bundle; lytEarn is wrapped in its
        // own binding only when its view exists, otherwise null is passed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (bindings[3] != null) ? LytEarnBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate the root and the two bound text views, since
        // they are mapped now.
        this.mboundView0.setTag(null);
        this.textView46.setTag(null);
        this.tvGlobalCredits.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs; with no bundle set both texts
        // become empty strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller can tell the
        // variable was not applied.
        if (3 == variableId) {
            setBundle((com.ellara.webservices.responses.bundles.GlobalCredit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBundle(@Nullable com.ellara.webservices.responses.bundles.GlobalCredit Bundle) {
        // Registers the new bundle at local slot 0 before storing it, replacing any earlier
        // registration, so the bundle's own change notifications reach onFieldChange.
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
        // Slot 0 is the only observed field; notifications from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBundle((com.ellara.webservices.responses.bundles.GlobalCredit) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBundle(com.ellara.webservices.responses.bundles.GlobalCredit Bundle, int fieldId) {
        // Only field id 0, the notification that the whole object changed, marks the bundle dirty;
        // returning true lets the base class schedule a rebind, while other property ids return
        // false and change nothing.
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
        // Reading and resetting under the same lock means a setBundle arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bundleTitle = null;
        java.lang.String bundleDescription = null;
        com.ellara.webservices.responses.bundles.GlobalCredit bundle = mBundle;
        java.lang.String bundleTitleOrEmpty = null;
        boolean bundleTitleNull = false;
        java.lang.String bundleDescriptionOrEmpty = null;
        boolean bundleDescriptionNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bundle leaves both strings null, which the steps below turn into empty
                // text.
                if (bundle != null) {
                    // read bundle.title
                    bundleTitle = bundle.getTitle();
                    // read bundle.description
                    bundleDescription = bundle.getDescription();
                }


                // read bundle.title == null
                bundleTitleNull = (bundleTitle) == (null);
                // read bundle.description == null
                bundleDescriptionNull = (bundleDescription) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(bundleTitleNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bundleDescriptionNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }


                // Null title or description becomes an empty string; for example a bundle with
                // title "Plan A" and no description shows "Plan A" in tvGlobalCredits and clears
                // textView46.
                if (bundleTitleNull) {
                    bundleTitleOrEmpty = "";
                }
                else {
                    bundleTitleOrEmpty = bundleTitle;
                }
                if (bundleDescriptionNull) {
                    bundleDescriptionOrEmpty = "";
                }
                else {
                    bundleDescriptionOrEmpty = bundleDescription;
                }
        }
        // Bit 0x1 comes from a new bundle or a field-0 notification, bit 0x2 from invalidateAll;
        // either one rewrites both views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView46, bundleDescriptionOrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGlobalCredits, bundleTitleOrEmpty);
        }
    }
}
