/*
 * Completes the contact filtering sheet binding. A static table places ten view ids in slots 1 to
 * 10, mapBindings collects the views from the root, and the private constructor passes them to the
 * parent class in its parameter order. setVariable dispatches by numeric id to the two setters,
 * which only store the value. A dirty-flag field under this object's lock tracks pending work;
 * invalidateAll sets it and executeBindings clears it without updating any view.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public class ContactsFilteringDialogSheetBindingImpl extends ContactsFilteringDialogSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.all_contacts_chk takes slot 7, and bindings[7] becomes the parent's
        // first view argument, allContactsChk.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetCloseBtn, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.main_ll, 3);
        sViewsWithIds.put(R.id.filterByLabel, 4);
        sViewsWithIds.put(R.id.tv_clear_filter, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.all_contacts_chk, 7);
        sViewsWithIds.put(R.id.ellara_contacts_chk, 8);
        sViewsWithIds.put(R.id.non_ellara_contacts_chk, 9);
        sViewsWithIds.put(R.id.transfer_btn, 10);
    }

    public ContactsFilteringDialogSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContactsFilteringDialogSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, cast to ConstraintLayout and passed as bottomSheetMainlayout.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.bottomSheetMainlayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already run, so this replaces the all-ones start
                // value; any non-zero value means a pass is pending.
                mDirtyFlags = 0x4L;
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
        // For example, setVariable(13, Boolean.TRUE) stores TRUE and returns true, while an id
        // other than 13 or 1 stores nothing and returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (13 == variableId) {
            setHasPermission((Boolean) variable);
        }
        else if (1 == variableId) {
            setActivity((BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasPermission(@Nullable Boolean HasPermission) {
        // Only assigns the field read by getHasPermission.
        this.mHasPermission = HasPermission;
    }
    @Override
    public void setActivity(@Nullable BaseActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
