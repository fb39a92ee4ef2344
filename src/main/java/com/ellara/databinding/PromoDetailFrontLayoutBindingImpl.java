/*
 * Locates the promo_detail_front_layout views in one pass and hands them to the base class. The
 * public constructor has mapBindings fill 20 slots from the id-to-slot table, and the private
 * constructor casts each slot to its field, clears the root's tag, records this binding on the
 * root and schedules a first bind. invalidateAll, hasPendingBindings and executeBindings share one
 * dirty-flag word guarded by synchronized(this).
 */
package com.ellara.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ellara.R;

public class PromoDetailFrontLayoutBindingImpl extends PromoDetailFrontLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table with slot 0 left for the root; title_2 takes 19, the last slot, and the
     * constructor passes bindings[19] as title2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.country_flag, 1);
        sViewsWithIds.put(R.id.country_name, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.promo_label, 4);
        sViewsWithIds.put(R.id.promo, 5);
        sViewsWithIds.put(R.id.sep_1, 6);
        sViewsWithIds.put(R.id.operator_label, 7);
        sViewsWithIds.put(R.id.operator, 8);
        sViewsWithIds.put(R.id.sep_2, 9);
        sViewsWithIds.put(R.id.amount_label, 10);
        sViewsWithIds.put(R.id.amount, 11);
        sViewsWithIds.put(R.id.sep_3, 12);
        sViewsWithIds.put(R.id.start_label, 13);
        sViewsWithIds.put(R.id.start, 14);
        sViewsWithIds.put(R.id.sep_4, 15);
        sViewsWithIds.put(R.id.end_label, 16);
        sViewsWithIds.put(R.id.end, 17);
        sViewsWithIds.put(R.id.read_more, 18);
        sViewsWithIds.put(R.id.title_2, 19);
    }

    public PromoDetailFrontLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots is the highest index, 19, plus one; a new id needs both a table entry and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PromoDetailFrontLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange returns false; slot 0,
        // the root, becomes promoDetailFront, and each cast must match the layout's view class.
        super(bindingComponent, root, 0
            , (com.ellara.ui.widget.AppBoldTextView) bindings[11]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[2]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[17]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[16]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[8]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[7]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[4]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[18]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[14]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[13]
            , (com.ellara.ui.widget.AppRegularTextView) bindings[3]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[19]
            );
        // Clears the root's tag once mapBindings has used it, then setRootTag records this binding
        // on root.
        this.promoDetailFront.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; requestRebind then schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so hasPendingBindings turns false until
            // invalidateAll sets 0x1 again; no view is written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set; this initializer runs after the super call, then the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
