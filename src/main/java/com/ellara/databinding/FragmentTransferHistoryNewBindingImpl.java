/*
 * Binds the transfer history screen to its view model and keeps one observed LiveData in step.
 * setModel and the LiveData callback each set a dirty bit and schedule a rebind. executeBindings
 * clears the bits under the lock, re-reads model.status, moves the observer onto that LiveData and
 * passes its inProgress value to the ProgressBar's visibility adapter.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

/**
 * Shows the progress bar while model.status reports inProgress; the status LiveData is observed
 * through the lifecycle owner that the fragment sets.
 */
public class FragmentTransferHistoryNewBindingImpl extends FragmentTransferHistoryNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is left for the ProgressBar, which is not id-mapped, and slot 0 is the root.
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.history_recycler, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentTransferHistoryNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTransferHistoryNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot that updateLiveDataRegistration(0,
        // ...) uses for model.status.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still falls under the 0x7 mask in executeBindings, so a full pass
                // re-reads the status.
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
        // 17 is the id setModel announces, and other ids are refused.
        if (17 == variableId) {
            setModel((com.ellara.transfer.history.TransferHistoryViewModelNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ellara.transfer.history.TransferHistoryViewModelNew Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only the model bit is set; executeBindings re-reads the status from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the status LiveData registered in executeBindings, and no other field
        // is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStatus((androidx.lifecycle.MutableLiveData<com.ellara.transfer.history.TransferHistoryViewModelNew.ApiStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStatus(androidx.lifecycle.MutableLiveData<com.ellara.transfer.history.TransferHistoryViewModelNew.ApiStatus> ModelStatus, int fieldId) {
        // fieldId 0 covers a change of the whole value. Returning true tells the base that a
        // rebind is needed, while other ids are ignored.
        if (fieldId == 0) {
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
        // These defaults are used when the model, its status or the current value is null, and the
        // progress bar then gets false.
        androidx.lifecycle.MutableLiveData<com.ellara.transfer.history.TransferHistoryViewModelNew.ApiStatus> modelStatus = null;
        com.ellara.transfer.history.TransferHistoryViewModelNew.ApiStatus modelStatusGetValue = null;
        boolean modelStatusInProgress = false;
        com.ellara.transfer.history.TransferHistoryViewModelNew model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.status
                    modelStatus = model.getStatus();
                }
                // Called even with null, so moving to another model, or to none, drops the
                // observer on the old LiveData.
                updateLiveDataRegistration(0, modelStatus);
                if (modelStatus != null) {
                    // read model.status.getValue()
                    modelStatusGetValue = modelStatus.getValue();
                }
                // For example, a status value whose getInProgress() is true yields true here; with
                // no value yet, the default false stays.
                if (modelStatusGetValue != null) {
                    // read model.status.getValue().inProgress
                    modelStatusInProgress = modelStatusGetValue.getInProgress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every dirty pass, so a null model or value still sets the bar from false.
            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.mboundView1, modelStatusInProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.status
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
