/*
 * Concrete binding for activity_promotions that locates its views once and keeps a one-bit dirty
 * state with no values to apply. mapBindings fills a 13-slot array whose slot 0 is the root
 * FrameLayout and whose slots 1 to 12 follow sViewsWithIds. The private constructor then casts
 * each slot into a parent field. invalidateAll sets the bit and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, each inside a lock on this instance.
 */
package com.ellara.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ellara.R;

public class ActivityPromotionsBindingImpl extends ActivityPromotionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts to resolve.
        sIncludes = null;
        // Maps each id to the slot the private constructor reads. For example, R.id.content at
        // slot 1 becomes the content ConstraintLayout, while the root itself is slot 0 and is not
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.country_label, 2);
        sViewsWithIds.put(R.id.guideline_left, 3);
        sViewsWithIds.put(R.id.guideline_right, 4);
        sViewsWithIds.put(R.id.time_label, 5);
        sViewsWithIds.put(R.id.country_filter, 6);
        sViewsWithIds.put(R.id.time_filter, 7);
        sViewsWithIds.put(R.id.promo_recycler_view, 8);
        sViewsWithIds.put(R.id.error_wrapper, 9);
        sViewsWithIds.put(R.id.empty_message, 10);
        sViewsWithIds.put(R.id.notif_switch, 11);
        sViewsWithIds.put(R.id.error_message, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPromotionsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus 12 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPromotionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so bindings[1] is passed as content
        // and bindings[6] as countryFilter.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[6]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[2]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[10]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.constraint.Guideline) bindings[3]
            , (android.support.constraint.Guideline) bindings[4]
            , (android.widget.Switch) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[7]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flags with 0x1 and schedules the first rebind.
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
            // Nonzero means pending, which also covers the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-reset happens under the lock so a concurrent invalidateAll is not lost
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
