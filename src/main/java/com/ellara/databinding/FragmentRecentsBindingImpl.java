/*
 * Binds the recents screen: it maps the screen's views, wires an included item_status layout as a
 * child binding and forwards the status variable into it. Setters record a dirty bit and schedule
 * a rebind. executeBindings then snapshots and clears the bits under the lock and pushes status
 * down before running the child's pending bindings, so parent and child update in one pass.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class FragmentRecentsBindingImpl extends FragmentRecentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in total; the include under the root (slot 0) becomes slot 1 and
        // is bound with the item_status layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_status"},
            new int[] {1},
            new int[] {R.layout.item_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_recent_main_ll, 2);
        sViewsWithIds.put(R.id.contact_search_edit_text, 3);
        sViewsWithIds.put(R.id.no_result_tv, 4);
        sViewsWithIds.put(R.id.recent_recycler, 5);
        sViewsWithIds.put(R.id.progress_bar_bottom_center, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ellara.databinding.ItemStatusBinding mboundView1;

    public FragmentRecentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 1 holds a nested ItemStatusBinding rather than a View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (com.ellara.databinding.ItemStatusBinding) bindings[1];
        this.mboundView0.setTag(null);
        // Registers the child as contained, so it rebinds as part of this binding's passes.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so a full pass also refreshes everything the child binds
        // itself.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either this binding or the included one has dirty bits.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 and 30 are the ids that the setters pass to notifyPropertyChanged, so setVariable
        // routes to the same setters; any other id returns false without storing anything.
        if (25 == variableId) {
            setStatus((com.ellara.commons.StatusItem) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.ellara.call.DialerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.ellara.commons.StatusItem Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ellara.call.DialerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.commons.StatusItem status = mStatus;
        com.ellara.call.DialerViewModel viewModel = mViewModel;
        // For example, setStatus sets 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. Any
        // of them gives a non-zero result under 0x7, so the current status is pushed into the
        // child.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setStatus(status);
        }
        // Runs the child's pending bindings now, after the child has received the status.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
