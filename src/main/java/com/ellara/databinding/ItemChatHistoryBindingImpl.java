/*
 * Concrete chat-history binding. It maps the inflated views into slots, records changed inputs in
 * a bit mask, and on rebind turns chooseMode into the checkbox's visibility. setChooseMode and
 * invalidateAll set a bit and schedule a rebind. executeBindings later copies and clears the mask
 * under the object lock, then acts only if a relevant bit is set. Bit 0x1 means chooseMode changed
 * and bit 0x2 means rebind everything, so the checks test the mask 0x3.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ItemChatHistoryBindingImpl extends ItemChatHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0, the root, and
        // slot 1, the checkbox, are found by binding tag instead of id, so neither appears here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_select, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.image_end, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.last_msg, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.count, 8);
        sViewsWithIds.put(R.id.time_barrier, 9);
        sViewsWithIds.put(R.id.view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one more than the highest index used, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemChatHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tags that let mapBindings find the checkbox and the root, freeing the
        // views' tags for other use.
        this.checkbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Forces the first executeBindings to set the checkbox visibility even if setChooseMode is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Any pending bits are replaced by 0x2,
                // which already covers every expression in executeBindings.
                mDirtyFlags = 0x2L;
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
        // 6 is the chooseMode variable id, the same one passed to notifyPropertyChanged. Any other
        // id returns false, which tells the caller this layout has no such variable. A non-Boolean
        // value throws ClassCastException.
        if (6 == variableId) {
            setChooseMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseMode(@Nullable Boolean ChooseMode) {
        this.mChooseMode = ChooseMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for id 6. requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the constructor passes localFieldCount 0 and nothing is
        // registered for observation.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together under the lock. A setter call made during the
            // rebind therefore sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean chooseMode = false;
        java.lang.Boolean chooseMode_ = mChooseMode;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null chooseMode leaves the local value false. For example, setChooseMode(null)
                // ends in alterVisibility(checkbox, false).
                if (chooseMode_ != null) {
                    // read chooseMode
                    chooseMode = chooseMode_;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ellara.commons.BindingAdaptersKt.alterVisibility(this.checkbox, chooseMode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chooseMode
        flag 1 (0x2L): null
    flag mapping end*/
}
