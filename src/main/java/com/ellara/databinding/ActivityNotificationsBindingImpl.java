/*
 * Wires the notifications screen's views and its included common layout into one binding that has
 * no layout variables of its own. The static tables tell mapBindings which of 9 slots each view
 * fills, and the private constructor casts those slots into the superclass fields. All rebinding
 * work is passed on to the included lytCommon binding: invalidation, the lifecycle owner and
 * executeBindings. Pending work is reported while either this binding's dirty flags or the
 * include's are set.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root ConstraintLayout at 0, the common_layout include at 1 and the seven
        // id'd views at 2 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include belongs to parent slot 0 (the root), takes slot 1 and is inflated from
        // common_layout.
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {com.ellara.R.layout.common_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellara.R.id.tvNotificationsHeading, 2);
        sViewsWithIds.put(com.ellara.R.id.sms_notification_switch, 3);
        sViewsWithIds.put(com.ellara.R.id.sms_notification_switch_separator, 4);
        sViewsWithIds.put(com.ellara.R.id.email_notification_switch, 5);
        sViewsWithIds.put(com.ellara.R.id.email_notification_switch_separator, 6);
        sViewsWithIds.put(com.ellara.R.id.push_notification_switch, 7);
        sViewsWithIds.put(com.ellara.R.id.push_notification_switch_separator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a 9-element array using both tables;
        // the private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is lytCommon, as onFieldChange
        // shows. Each cast must agree with the slot assigned in sViewsWithIds, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.view.View) bindings[6]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the include as contained, so its rebind requests go through this binding
        // rather than scheduling their own.
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that bind and DataBindingUtil lookups can find
        // it again.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind as the last step of construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2L) is the full-rebind flag. It is assigned rather than OR-ed, which
                // replaces the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, because its views hold the only bindings this screen
        // has.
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
        // The include's state is checked outside the lock, after this binding's own flags.
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is lytCommon; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets flag 0; other ids leave the flags unchanged and return false.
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
        synchronized(this) {
            // Clears the flags without reading them, because every pass does the same thing: it
            // runs the include's pending bindings.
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
