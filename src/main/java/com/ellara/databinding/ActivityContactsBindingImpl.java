/*
 * Concrete binding for the contacts layout, where the common layout is included inside a linear
 * column rather than at the root. The constructor maps five slots, hands the two containers and
 * the child binding to the superclass, and keeps the root and the column as private fields. Dirty
 * bits record a full invalidation or a change reported by the child. executeBindings clears them
 * and runs the child's pending bindings, and lifecycle owner and invalidation are forwarded to the
 * child.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public class ActivityContactsBindingImpl extends ActivityContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, included common_layout 1, containers 2 and 3, the column 4 that holds the header.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under slot 4, not the root, so its binding lands in slot 1 while slot 4
        // holds the enclosing LinearLayout.
        sIncludes.setIncludes(4, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {R.layout.common_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contacts_container, 2);
        sViewsWithIds.put(R.id.bottomSheetContactSelection, 3);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivityContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the bottom sheet from slot 3, the contacts
        // container from slot 2, and the child binding from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            );
        setContainedBinding(this.lytCommon);

        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        // Both unnamed views have their layout tags cleared; only the root then gets this binding
        // as its tag.
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation bit here; assigning it overwrites the all-ones
                // starting value.
                mDirtyFlags = 0x4L;
        }
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity; any other id returns false.
        if (1 == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable BaseActivity Activity) {
        // Only the field is stored; no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner.
        this.lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the common layout binding; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(CommonLayoutBinding LytCommon, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, so the base class requests a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are cleared, not read; the pass only runs the child's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
