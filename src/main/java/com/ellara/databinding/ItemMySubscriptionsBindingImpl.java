/*
 * Concrete binding for item_my_subscriptions: it locates the root ConstraintLayout and twenty
 * views by id, stores them, and runs an empty binding pass because no view takes a bound value.
 * The public constructor has mapBindings fill a 21-slot array through sViewsWithIds, and the
 * private constructor casts each slot into the superclass fields. mDirtyFlags is the only state
 * and is always read or written under synchronized(this). invalidateAll sets bit 0x1,
 * hasPendingBindings reports whether any bit is set, and executeBindings clears the flags.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.R;

public class ItemMySubscriptionsBindingImpl extends ItemMySubscriptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array, leaving slot 0 for the root. For
        // example, R.id.btnBuyNow maps to 11, and the constructor reads bindings[11] as btnBuyNow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_image, 1);
        sViewsWithIds.put(R.id.top_country_name, 2);
        sViewsWithIds.put(R.id.tvBundleType, 3);
        sViewsWithIds.put(R.id.linearLayout11, 4);
        sViewsWithIds.put(R.id.switchAutoRenew, 5);
        sViewsWithIds.put(R.id.tvAmount, 6);
        sViewsWithIds.put(R.id.tvRemainingMinsLabel, 7);
        sViewsWithIds.put(R.id.tvExpiryDate, 8);
        sViewsWithIds.put(R.id.tvDaysValidity, 9);
        sViewsWithIds.put(R.id.separatorLine, 10);
        sViewsWithIds.put(R.id.btnBuyNow, 11);
        sViewsWithIds.put(R.id.lyt_retry, 12);
        sViewsWithIds.put(R.id.textView70, 13);
        sViewsWithIds.put(R.id.btn_retry, 14);
        sViewsWithIds.put(R.id.linearLayout, 15);
        sViewsWithIds.put(R.id.image_card, 16);
        sViewsWithIds.put(R.id.tv_payment_info, 17);
        sViewsWithIds.put(R.id.iv_edit_amount, 18);
        sViewsWithIds.put(R.id.howToCancelParent, 19);
        sViewsWithIds.put(R.id.tvHowToCancel, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMySubscriptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot used, 20, so slots 0 to 20 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemMySubscriptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is consistent with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried while its views were being mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with 0x1 before requesting a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // This layout has no variables, so the id and value are ignored and the result is true for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view takes a bound value. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
