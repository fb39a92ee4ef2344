/*
 * Connects the views of a common layout to the fields of CommonLayoutBinding. A static table gives
 * each of ten view ids a slot, mapBindings fills an array of views from the inflated root, and the
 * private constructor passes those slots to the superclass in its parameter order. One dirty-flag
 * field, guarded by this object's lock, records pending work: invalidateAll sets it and asks for a
 * rebind, and executeBindings only clears it.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class CommonLayoutBindingImpl extends CommonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the ids take slots 1 to 10; for example R.id.btn_retry
        // lands in slot 9, which the constructor casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_arrow, 1);
        sViewsWithIds.put(R.id.lyt_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_info, 4);
        sViewsWithIds.put(R.id.cv_parent, 5);
        sViewsWithIds.put(R.id.lyt_error, 6);
        sViewsWithIds.put(R.id.iv_error, 7);
        sViewsWithIds.put(R.id.tv_error_msg, 8);
        sViewsWithIds.put(R.id.btn_retry, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    public CommonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root in slot 0 plus the ten mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears this view's tag before setRootTag stores the binding on root, so later lookups on
        // root find this binding.
        this.lytMainCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already run by this point, so the all-ones start value
                // is replaced by 1 here. Any non-zero value makes hasPendingBindings report true
                // until executeBindings sets it back to 0.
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
        // Accepts every variable id, stores nothing and returns true.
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
            // Clearing under the same lock as invalidateAll keeps the two writes from
            // interleaving.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
