/*
 * Concrete binding for dialog_data_bundle_info: it resolves every view into an index-keyed array,
 * hands them to the abstract parent, and copies fields of the bound DataProduct into nine
 * TextViews. Changes go through a two-bit dirty mask guarded by the instance lock. setProduct and
 * invalidateAll set a bit and request a rebind; executeBindings later takes and clears the mask
 * and rewrites all nine texts. No observable fields are tracked, so only setProduct or
 * invalidateAll refreshes the views.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.R;

public class DialogDataBundleInfoBindingImpl extends DialogDataBundleInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array; slots 10 to 34 are found
        // this way, while slots 0 to 9 are absent here and filled by mapBindings from the views'
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 10);
        sViewsWithIds.put(R.id.details_label, 11);
        sViewsWithIds.put(R.id.minutes_parent, 12);
        sViewsWithIds.put(R.id.local_minutes_label, 13);
        sViewsWithIds.put(R.id.intl_minutes_parent, 14);
        sViewsWithIds.put(R.id.international_minutes_label, 15);
        sViewsWithIds.put(R.id.sms_parent, 16);
        sViewsWithIds.put(R.id.local_sms_label, 17);
        sViewsWithIds.put(R.id.intl_sms_parent, 18);
        sViewsWithIds.put(R.id.international_sms_label, 19);
        sViewsWithIds.put(R.id.facebook_parent, 20);
        sViewsWithIds.put(R.id.facebook_label, 21);
        sViewsWithIds.put(R.id.twitter_parent, 22);
        sViewsWithIds.put(R.id.twitter_label, 23);
        sViewsWithIds.put(R.id.instagram_parent, 24);
        sViewsWithIds.put(R.id.instagram_label, 25);
        sViewsWithIds.put(R.id.extras_parent, 26);
        sViewsWithIds.put(R.id.extras_label, 27);
        sViewsWithIds.put(R.id.cost_parent, 28);
        sViewsWithIds.put(R.id.cost_label, 29);
        sViewsWithIds.put(R.id.cost, 30);
        sViewsWithIds.put(R.id.expires_parent, 31);
        sViewsWithIds.put(R.id.expires_label, 32);
        sViewsWithIds.put(R.id.bottom_layout, 33);
        sViewsWithIds.put(R.id.ok, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogDataBundleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size, one slot for each index from 0 through 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private DialogDataBundleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot by index, so every index must agree with both sViewsWithIds and
        // the parent's parameter order; for example, cost is slot 30 and ok is slot 34.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            );
        // These ten views, slots 0 to 9, are exactly the tag-located ones; their tags are cleared
        // once the views have been captured.
        this.expires.setTag(null);
        this.extras.setTag(null);
        this.facebook.setTag(null);
        this.instagram.setTag(null);
        this.internationalMinutes.setTag(null);
        this.internationalSms.setTag(null);
        this.localMinutes.setTag(null);
        this.localSms.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.twitter.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs the 0x2 bit, dropping a pending 0x1; executeBindings treats
                // both bits alike through the 0x3 mask, so nothing is lost.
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
        // 22 is the id that setProduct also reports through notifyPropertyChanged; any other id
        // returns false and changes nothing, and a non-DataProduct value fails the cast.
        if (22 == variableId) {
            setProduct((com.ellara.webservices.payloads.DataProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.ellara.webservices.payloads.DataProduct Product) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees 0x1
        // also reads this new reference; the views change later in executeBindings, not here.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field ever triggers a rebind; the parent was given a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a setProduct arriving mid-pass sets
            // a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productInternationalSms = null;
        java.lang.String productInternationalMinutes = null;
        java.lang.String productExtra = null;
        com.ellara.webservices.payloads.DataProduct product = mProduct;
        java.lang.String stringValueOfProductInstragramData = null;
        java.lang.String productLocalSms = null;
        java.lang.String productExpiryDays = null;
        java.lang.String productTwitterData = null;
        java.lang.String productFacebookData = null;

        // Example: after setProduct the mask is 0x1, and 0x1 & 0x3 = 1; after invalidateAll it is
        // 0x2, giving 2; both are non-zero, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product every string stays null, so each of the views below is given
                // null text.
                if (product != null) {
                    // read product.internationalSms
                    productInternationalSms = product.getInternationalSms();
                    // read product.internationalMinutes
                    productInternationalMinutes = product.getInternationalMinutes();
                    // read product.extra
                    productExtra = product.getExtra();
                    // read product.instragramData
                    stringValueOfProductInstragramData = product.getInstragramData();
                    // read product.localSms
                    productLocalSms = product.getLocalSms();
                    // read product.expiryDays
                    productExpiryDays = product.getExpiryDays();
                    // read product.twitterData
                    productTwitterData = product.getTwitterData();
                    // read product.facebookData
                    productFacebookData = product.getFacebookData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expires, productExpiryDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extras, productExtra);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.facebook, productFacebookData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instagram, stringValueOfProductInstragramData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.internationalMinutes, productInternationalMinutes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.internationalSms, productInternationalSms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localMinutes, productLocalSms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localSms, productLocalSms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twitter, productTwitterData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
