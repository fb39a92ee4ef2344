/*
 * Binds the contacts layout. It resolves seventeen view slots from the inflated tree, hands
 * sixteen of them to the superclass and toggles four views' visibility from the permission flag.
 * setHasPermission stores the value, sets dirty bit 0x1, notifies observers and requests a rebind.
 * executeBindings later drains the flags under the lock and, when bit 0x1 or the invalidate bit
 * 0x4 is set, pushes the flag to the search field and filter row and its inverse to the permission
 * text and refresh button. setActivity stores its value without touching the flags.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.R;

public class FragmentContactsBindingImpl extends FragmentContactsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are not listed here. mapBindings fills them from those views' binding tags,
        // and they are the same four views whose tags the constructor clears.
        sViewsWithIds.put(R.id.contactDisplayRecyclerViewLl, 5);
        sViewsWithIds.put(R.id.mainLl, 6);
        sViewsWithIds.put(R.id.voucher_ll, 7);
        sViewsWithIds.put(R.id.tv_add_contact, 8);
        sViewsWithIds.put(R.id.tv_request_top_up, 9);
        sViewsWithIds.put(R.id.contactsTitleTv, 10);
        sViewsWithIds.put(R.id.ll_main_cl, 11);
        sViewsWithIds.put(R.id.contactDisplayRecyclerView, 12);
        sViewsWithIds.put(R.id.no_result_tv, 13);
        sViewsWithIds.put(R.id.progressbar, 14);
        sViewsWithIds.put(R.id.ib_ad_new_contacts, 15);
        sViewsWithIds.put(R.id.contacts_bottom_sheet, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slot 0 for the root CoordinatorLayout plus slots 1 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tags that located slots 1 to 4, and the root's tag, before setRootTag marks
        // the root with this binding.
        this.contactSearchEditText.setTag(null);
        this.filterSelectLl.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.permissionText.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x5 mask checked in executeBindings, so a full
                // invalidate reapplies all four visibilities even if hasPermission never changed.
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
        // Id 13 routes to setHasPermission and id 1 to setActivity. A value of the wrong type
        // throws ClassCastException at the cast, and any other id returns false.
        if (13 == variableId) {
            setHasPermission((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasPermission(@Nullable java.lang.Boolean HasPermission) {
        this.mHasPermission = HasPermission;
        synchronized(this) {
            // ORed so it keeps bits already pending, such as 0x4 from the constructor's
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 13, the same id setVariable accepts for this flag, before asking for a
        // rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter running during the view
            // updates below sets its bit again and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasPermission = mHasPermission;
        boolean noPermission = false;

        // Example: after setHasPermission(false), the flags are 0x1, and 0x1 & 0x5 is nonzero.
        // safeUnbox(false) is false, so noPermission becomes true. A null flag unboxes to false
        // and gives the same result.
        if ((dirtyFlags & 0x5L) != 0) {
                // permission hint and refresh button show only while permission is missing
                noPermission = !androidx.databinding.ViewDataBinding.safeUnbox(hasPermission);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The search field and filter row receive the boxed value itself, null included, while
            // the other two get the computed primitive inverse.
            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.contactSearchEditText, hasPermission);
            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.filterSelectLl, hasPermission);
            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.permissionText, noPermission);
            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.refresh, noPermission);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
