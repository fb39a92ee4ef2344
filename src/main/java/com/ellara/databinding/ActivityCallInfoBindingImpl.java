/*
 * Concrete binding for activity_call_info that finds the layout's views once and tracks a single
 * dirty bit, with no values to push into them. The public constructor has mapBindings fill a
 * 13-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 12 hold the views listed in
 * sViewsWithIds. The private constructor casts each slot into the parent's fields. invalidateAll
 * sets the bit and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it,
 * each under the instance lock.
 */
package com.ellara.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ellara.R;

public class ActivityCallInfoBindingImpl extends ActivityCallInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only views declared in this layout are mapped.
        sIncludes = null;
        // Maps each view id to an array slot, and these numbers must match the indexes the private
        // constructor casts. For example, R.id.call goes to slot 3, which becomes the call
        // ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.caller_image, 1);
        sViewsWithIds.put(R.id.caller_name, 2);
        sViewsWithIds.put(R.id.call, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.scroller, 8);
        sViewsWithIds.put(R.id.call_layout, 9);
        sViewsWithIds.put(R.id.message_layout, 10);
        sViewsWithIds.put(R.id.bottom_name, 11);
        sViewsWithIds.put(R.id.number, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityCallInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root at index 0 plus the 12 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCallInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical field order, not slot order, so
        // bindings[11] comes first as bottomName.
        super(bindingComponent, root, 0
            , (com.ellara.ui.widget.AppBoldTextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[2]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[12]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's existing tag; setRootTag then associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this call lowers it to 0x1
        // and requests the first rebind.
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
            // Any nonzero value counts as pending, so the initial all-ones value does too.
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
        // The base was given zero local fields, so nothing is observed and no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll racing with this call
            // leaves the flag set rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
