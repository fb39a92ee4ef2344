/*
 * Binds a bundles screen: a CoordinatorLayout root holding an included common_layout, an included
 * item_status and eighteen views found by id. The model and status setters mark dirty bits and
 * queue a rebind. The model's state LiveData and the common_layout binding are observed as local
 * fields 1 and 0, and their changes reach onFieldChange, which sets bits 0x2 and 0x1.
 * executeBindings snapshots and clears the bits under the object lock, recomputes only the parts
 * whose bits are set, and then runs the pending work of both included layouts.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.BR;
import com.ellara.R;

public class ActivityBundlesRatesBindingImpl extends ActivityBundlesRatesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots: the root at 0, the two include hosts at 1 and 2, the included bindings at 3
        // and 4, and the id-mapped views at 5 through 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The ConstraintLayout at slot 1 hosts common_layout, whose binding lands in slot 3 and
        // becomes lytCommon.
        sIncludes.setIncludes(1, 
            new String[] {"common_layout"},
            new int[] {3},
            new int[] {com.ellara.R.layout.common_layout});
        // The FrameLayout at slot 2 hosts item_status, whose binding lands in slot 4 and is kept
        // privately as mboundView4.
        sIncludes.setIncludes(2, 
            new String[] {"item_status"},
            new int[] {4},
            new int[] {com.ellara.R.layout.item_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_search, 5);
        sViewsWithIds.put(R.id.iv_sarch, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
        sViewsWithIds.put(R.id.top_bundle_recycler, 9);
        sViewsWithIds.put(R.id.destination_recycler, 10);
        sViewsWithIds.put(R.id.tv_no_record_found, 11);
        sViewsWithIds.put(R.id.lyt_bottom, 12);
        sViewsWithIds.put(R.id.item_home, 13);
        sViewsWithIds.put(R.id.iv_home, 14);
        sViewsWithIds.put(R.id.tv_home, 15);
        sViewsWithIds.put(R.id.item_popular, 16);
        sViewsWithIds.put(R.id.iv_popular, 17);
        sViewsWithIds.put(R.id.tv_popular, 18);
        sViewsWithIds.put(R.id.item_bundles, 19);
        sViewsWithIds.put(R.id.ivBundles, 20);
        sViewsWithIds.put(R.id.tv_bundles, 21);
        sViewsWithIds.put(R.id.bottomSheetBundlesInfo, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final com.ellara.databinding.ItemStatusBinding mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityBundlesRatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityBundlesRatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for lytCommon and 1 for the model state
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            );
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on each bound container; only the root keeps a tag, the one set by
        // setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.ellara.databinding.ItemStatusBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. Both guarded blocks in executeBindings test it, so
                // the next pass recomputes everything once.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so the next pass re-executes them fully.
        lytCommon.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because this binding executes them.
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its typed setter, and a value of the wrong type fails the cast
        // with ClassCastException. Unknown ids return false, so a caller can try another binding.
        if (BR.activity == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.ellara.brcommons.BundlesViewModel) variable);
        }
        else if (BR.status == variableId) {
            setStatus((com.ellara.commons.StatusItem) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.noBundlesFound == variableId) {
            setNoBundlesFound((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Activity, title and noBundlesFound are only stored; their setters set no dirty bit and queue
     * no rebind.
     */
    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        this.mActivity = Activity;
    }
    public void setModel(@Nullable com.ellara.brcommons.BundlesViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read model.getState() and re-register its observer.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own model property before the rebind is queued.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setStatus(@Nullable com.ellara.commons.StatusItem Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x10 makes the next pass push the status into the included item_status binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }
    public void setNoBundlesFound(@Nullable java.lang.Boolean NoBundlesFound) {
        this.mNoBundlesFound = NoBundlesFound;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so any LiveData they observe follows this
        // lifecycle.
        lytCommon.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations: 0 is lytCommon and 1 is the LiveData registered
        // in executeBindings. Other ids return false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
            case 1 :
                return onChangeModelState((androidx.lifecycle.MutableLiveData<com.ellara.brcommons.BundlesViewModel.BundleState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; a change to a single
        // property of the included binding returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(androidx.lifecycle.MutableLiveData<com.ellara.brcommons.BundlesViewModel.BundleState> ModelState, int fieldId) {
        // A new state value arrives as BR._all, sets 0x2 and triggers a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass leaves its bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.brcommons.BundlesViewModel model = mModel;
        com.ellara.commons.StatusItem status = mStatus;
        androidx.lifecycle.MutableLiveData<com.ellara.brcommons.BundlesViewModel.BundleState> modelState = null;
        com.ellara.brcommons.BundlesViewModel.BundleState modelStateGetValue = null;
        boolean showUi = false;
        // Runs on a model change (0x8), a state change (0x2) or a full rebind (0x80).
        if ((dirtyFlags & (0x8L | 0x2L | 0x80L)) != 0) {
            if (model != null) {
                modelState = model.getState();
            }
            // Re-registered on each pass so the observer follows the current model's LiveData.
            // When the model is null, null is passed, which drops the old observer.
            updateLiveDataRegistration(1, modelState);
            if (modelState != null) {
                modelStateGetValue = modelState.getValue();
            }
            // showUi stays false if the model, its LiveData or the current value is null. Example:
            // a state whose shouldShowUi() is true gives bindVisibility(mboundView2, false); with
            // no model the call gets true.
            if (modelStateGetValue != null) {
                showUi = modelStateGetValue.shouldShowUi();
            }
            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.mboundView2, !showUi);
        }
        // Runs on a status change (0x10) or a full rebind; a null status is passed on as is.
        if ((dirtyFlags & (0x10L | 0x80L)) != 0) {
            this.mboundView4.setStatus(status);
        }
        // Both included bindings are executed on every pass, whichever bits were set.
        executeBindingsOn(lytCommon);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): modelState
        flag 2 (0x4L): activity
        flag 3 (0x8L): model
        flag 4 (0x10L): status
        flag 5 (0x20L): title
        flag 6 (0x40L): noBundlesFound
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
