/*
 * Binds the cart screen's views. The constructor maps the inflated view tree into a six-slot
 * array: sIncludes places the included common_layout at slot 1, and sViewsWithIds places the
 * id-tagged views at slots 2 to 5. The typed slots are then passed to the parent constructor. A
 * single long bitmask records pending work, and invalidateAll, onChangeLytCommon and
 * executeBindings set or clear it under the object's lock. Each of those three methods also passes
 * the call on to the nested lytCommon binding, so the two refresh together.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCartBindingImpl extends ActivityCartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size of 6 covers slots 0 to 5. Slot 0, the root, is the parent of the include,
        // and the include takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {com.ellara.R.layout.common_layout});
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the bindings array. For example, btn_top_up
        // lands in slot 5 and is cast to Button in the private constructor.
        sViewsWithIds.put(com.ellara.R.id.progress_bar, 2);
        sViewsWithIds.put(com.ellara.R.id.rv_cart, 3);
        sViewsWithIds.put(com.ellara.R.id.lyt_empty, 4);
        sViewsWithIds.put(com.ellara.R.id.btn_top_up, 5);
    }

    public ActivityCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Here that is lytCommon at local field id
        // 0, the id that onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Links the nested binding to this one as its container, so its field changes reach
        // onFieldChange.
        setContainedBinding(this.lytCommon);
        this.main.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty so that the first rebind always runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this replaces any earlier bits with flag 1, the
                // catch-all bit.
                mDirtyFlags = 0x2L;
        }
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first. The nested binding is asked only when
            // this one has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any localFieldId other than 0 falls through and returns false, so no rebind is
                // triggered.
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        // 0: change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Adds flag 0 without clearing other bits. Returning true reports that the
                    // change needs a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the work runs, so a change that arrives during the pass
            // marks the binding dirty again. No views of this layout are set here; only the nested
            // binding is executed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): null
    flag mapping end*/
}
