/*
 * Concrete chat history binding. The constructor maps the view tree into a 14-slot array: the
 * coordinator root is at slot 0, common_layout is included at slot 1, and the twelve id-tagged
 * views are at slots 2 to 13. Typed slots are handed to the parent, and the root is kept locally.
 * One lock-guarded dirty bitmask drives rebinding: invalidateAll sets the catch-all bit, a change
 * on lytCommon ORs in 0x1, and executeBindings zeroes it and runs the nested binding. Variable id
 * 1 goes to setActivity.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChatHistoryBindingImpl extends ActivityChatHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include's parent is the root at slot 0, so the nested binding takes slot 1 of 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {com.ellara.R.layout.common_layout});
        sViewsWithIds = new SparseIntArray();
        // View id to slot. For example, iv_unselect takes slot 2 and btn_new_message takes slot
        // 13, the last index.
        sViewsWithIds.put(com.ellara.R.id.iv_unselect, 2);
        sViewsWithIds.put(com.ellara.R.id.tv_no_selected, 3);
        sViewsWithIds.put(com.ellara.R.id.iv_delete, 4);
        sViewsWithIds.put(com.ellara.R.id.container, 5);
        sViewsWithIds.put(com.ellara.R.id.permission_wrapper, 6);
        sViewsWithIds.put(com.ellara.R.id.permission_text, 7);
        sViewsWithIds.put(com.ellara.R.id.refresh, 8);
        sViewsWithIds.put(com.ellara.R.id.lyt_search, 9);
        sViewsWithIds.put(com.ellara.R.id.iv_sarch, 10);
        sViewsWithIds.put(com.ellara.R.id.chat_text_et, 11);
        sViewsWithIds.put(com.ellara.R.id.history_recycler, 12);
        sViewsWithIds.put(com.ellara.R.id.btn_new_message, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityChatHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityChatHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, which is alphabetical by field.
        // btnNewMessage comes first from slot 13, and tvNoSelected comes last from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.lytCommon);
        // The root has no id, so it is kept here rather than in a parent field, and its tag is
        // cleared after mapping.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is the catch-all. The nested binding is invalidated too, so both
                // bindings rebind together.
                mDirtyFlags = 0x4L;
        }
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Local flags come first. Only when they are zero is the nested binding consulted.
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
        // 1: id of the activity variable
        if (1 == variableId) {
            // Casting fails with ClassCastException if variable is not a BaseActivity. Null passes
            // the cast.
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            // Other ids report false without changing state.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        // Plain assignment. The dirty mask is left untouched and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding can observe on the same lifecycle.
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is lytCommon, the only field counted by the constructor's 1.
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        // 0: change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in flag 0. Any bits already set are kept until executeBindings zeroes
                    // the mask.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing first means a change made during the nested pass sets a fresh bit and
            // triggers another rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
