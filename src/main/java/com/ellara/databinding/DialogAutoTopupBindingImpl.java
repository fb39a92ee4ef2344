/*
 * Concrete binding for dialog_auto_topup: it maps the inflated tree into seventeen slots and
 * tracks pending rebinds. The root, a RelativeLayout, takes slot 0, and the sixteen views with ids
 * take slots 1 to 16. The constructor casts these slots and hands them to the parent in the
 * parent's parameter order. It then tags the root, marks the binding dirty and requests a rebind.
 * No view is bound by expression, so executeBindings only clears the flag.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.ellara.R;

public class DialogAutoTopupBindingImpl extends DialogAutoTopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets a unique slot from 1 to 16; changing an entry requires changing the
        // matching cast in the constructor.
        sViewsWithIds.put(R.id.dialog_cons, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_auto_topUp, 3);
        sViewsWithIds.put(R.id.textView57, 4);
        sViewsWithIds.put(R.id.tv_select, 5);
        sViewsWithIds.put(R.id.lyt_auto_topUp, 6);
        sViewsWithIds.put(R.id.tv_switch, 7);
        sViewsWithIds.put(R.id.sb_auto_top, 8);
        sViewsWithIds.put(R.id.lyt_threshold, 9);
        sViewsWithIds.put(R.id.spinner_thr_hold, 10);
        sViewsWithIds.put(R.id.spinner_amount, 11);
        sViewsWithIds.put(R.id.lyt_refund, 12);
        sViewsWithIds.put(R.id.iv_info2, 13);
        sViewsWithIds.put(R.id.tv_info, 14);
        sViewsWithIds.put(R.id.btn_continue, 15);
        sViewsWithIds.put(R.id.btn_cancel, 16);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogAutoTopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 equals the root slot plus the sixteen mapped ids; a smaller count would give an array
        // too short for the indices used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogAutoTopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not slot order: btn_cancel is slot 16 yet comes
        // first, and btn_continue in slot 15 comes second.
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (Button) bindings[15]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (SwitchButton) bindings[8]
            , (Spinner) bindings[11]
            , (Spinner) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // The root is kept here because the parent has no field for it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's view tag, which mapBindings has already read, before setRootTag
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all 64 bits, and replaces them with the single
        // flag 0x1.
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
            // Reads under the same lock that invalidateAll and executeBindings take, so the check
            // never sees a half-written long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every variable as set without storing it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no observed field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this rebind does; the views keep whatever state callers
            // give them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
