/*
 * Fills the fields of DialogSatisfacationBinding by locating ten views, the root plus nine with
 * ids, in one mapBindings pass over the view tree. Pending work is tracked in one dirty-flag long,
 * and every read and write of it is guarded by synchronized(this). The layout declares no
 * variables or expressions. As a result, invalidateAll only sets the flag and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is set.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class DialogSatisfacationBindingImpl extends DialogSatisfacationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the array that mapBindings returns. Slot 0 holds the
        // root, which is why the count passed below is 10: the root plus these nine. For example,
        // R.id.btn_ok maps to 5, so bindings[5] is the Button that becomes btnOk.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_cons, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.web_desc, 3);
        sViewsWithIds.put(R.id.iv_cancel, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
        sViewsWithIds.put(R.id.headerMainLayout, 6);
        sViewsWithIds.put(R.id.dialogImg, 7);
        sViewsWithIds.put(R.id.dialogTitle, 8);
        sViewsWithIds.put(R.id.title, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DialogSatisfacationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogSatisfacationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping. setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the first rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables, and any nonzero value counts
                // as pending.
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
        // This layout has no variable ids, so nothing is stored and the result is true for every
        // id.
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
            // No values are copied into views, so clearing the flag is the whole pass. After it,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding reads as pending before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
