/*
 * Builds the item_payment_history binding by collecting its root and thirty-one id'd views into a
 * 32-slot array, then passing them to the superclass in that class's parameter order. The binding
 * holds no variables and watches no observables, so the dirty-flag cycle only records that a pass
 * is due. invalidateAll sets bit 0x1 and requests a rebind, and hasPendingBindings reports any set
 * bit. executeBindings just clears the flags under the object's lock without touching any view.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ItemPaymentHistoryBindingImpl extends ItemPaymentHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 31; slot 0 is left for the root, which has no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headingShadeView, 1);
        sViewsWithIds.put(R.id.ivHistoryItemIcon, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.btnApplyPaymentAgain, 4);
        sViewsWithIds.put(R.id.giftCardMainView, 5);
        sViewsWithIds.put(R.id.imgGift, 6);
        sViewsWithIds.put(R.id.tvGiftName, 7);
        sViewsWithIds.put(R.id.imgGiftCountry, 8);
        sViewsWithIds.put(R.id.tvGiftCountryName, 9);
        sViewsWithIds.put(R.id.llSendTo, 10);
        sViewsWithIds.put(R.id.tvSendTo, 11);
        sViewsWithIds.put(R.id.ivFlag, 12);
        sViewsWithIds.put(R.id.tvMsisdn, 13);
        sViewsWithIds.put(R.id.lyt_country, 14);
        sViewsWithIds.put(R.id.iv_icon, 15);
        sViewsWithIds.put(R.id.tv_country, 16);
        sViewsWithIds.put(R.id.tvPin, 17);
        sViewsWithIds.put(R.id.tv_operator, 18);
        sViewsWithIds.put(R.id.lyt_plan, 19);
        sViewsWithIds.put(R.id.start, 20);
        sViewsWithIds.put(R.id.tv_data, 21);
        sViewsWithIds.put(R.id.view6, 22);
        sViewsWithIds.put(R.id.tv_mins, 23);
        sViewsWithIds.put(R.id.view7, 24);
        sViewsWithIds.put(R.id.tv_sms, 25);
        sViewsWithIds.put(R.id.end, 26);
        sViewsWithIds.put(R.id.tvAmount, 27);
        sViewsWithIds.put(R.id.tvDateTime, 28);
        sViewsWithIds.put(R.id.tvTransactionId, 29);
        sViewsWithIds.put(R.id.tvTransactionFailedError, 30);
        sViewsWithIds.put(R.id.tv_view_more, 31);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPaymentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the 31 mapped ids plus the root at slot 0; an id given slot 32 would need this
        // size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ItemPaymentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // btnApplyPaymentAgain comes from slot 4 and end from slot 26, so each index must equal
        // that id's value in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, now that the reference is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so hasPendingBindings returns true until the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single flag bit rather than ORing, since it is the only bit this
                // binding uses.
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
        // Any variable id is reported as set, and the value is dropped because no field holds one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the constructor passes a field count of 0, so no field change
        // ever leads to a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the only effect, so after a pass hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
