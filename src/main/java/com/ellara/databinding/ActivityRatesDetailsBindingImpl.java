/*
 * Binds a Destination and a StatusItem to the rates details layout: the destination's name is
 * written to a TextView, and the status is passed to an included item_status binding. Each setter
 * stores its value, sets its dirty bit and requests a rebind. executeBindings takes and clears the
 * bits under the lock and updates only the views whose bits, or the full-refresh bit, are set. The
 * destination is also observed, so its whole-object change notifications mark it dirty again,
 * whereas the status is pushed only when replaced or on a full refresh.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.BR;
import com.ellara.R;

public class ActivityRatesDetailsBindingImpl extends ActivityRatesDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 is the included status layout, 2 and 3 are the
        // views with ids below, and 4 is the TextView, which has no entry in the id table and is
        // found through its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_status"},
            new int[] {1},
            new int[] {com.ellara.R.layout.item_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvSuggested, 2);
        sViewsWithIds.put(R.id.bottomSheetBundlesInfo, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.ellara.databinding.ItemStatusBinding mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRatesDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRatesDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ellara.databinding.ItemStatusBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; while it is set, executeBindings treats both
                // variables as changed through the masks 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.destination == variableId) {
            // A value of another type fails this cast with a ClassCastException; an unknown id
            // falls through and returns false.
            setDestination((com.ellara.data.entities.Destination) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.ellara.commons.StatusItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDestination(@Nullable com.ellara.data.entities.Destination Destination) {
        // Moves the observer from any previous destination to this one, so only the current
        // object's change notifications reach onChangeDestination.
        updateRegistration(0, Destination);
        this.mDestination = Destination;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.destination);
        super.requestRebind();
    }
    public void setStatus(@Nullable com.ellara.commons.StatusItem Status) {
        // Unlike setDestination, no registration is made, so changes inside the StatusItem itself
        // do not trigger a rebind here.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDestination((com.ellara.data.entities.Destination) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-fields notification is handled; a change to a single property id returns false
     * and marks nothing.
     */
    private boolean onChangeDestination(com.ellara.data.entities.Destination Destination, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        com.ellara.data.entities.Destination destination = mDestination;
        java.lang.String destinationName = null;

        // Mask 0x5 joins the destination bit and the full-refresh bit. For example, after only
        // setStatus, dirtyFlags is 0x2 and 0x2 & 0x5 is 0, so the name is neither read nor
        // written.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null destination leaves destinationName null, and that null is passed to
                // setText.
                if (destination != null) {
                    // read destination.name
                    destinationName = destination.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, destinationName);
        }
        // Mask 0x6 covers the status and full-refresh bits. After setDestination alone (0x1) the
        // include keeps its status; after setStatus or a full refresh, the status is sent again.
        if ((dirtyFlags & (0x2L | 0x4L)) != 0) {
            this.mboundView1.setStatus(status);
        }
        // Runs the include's pending bindings last, so the status set just above is applied in
        // this same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): destination
        flag 1 (0x2L): status
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
