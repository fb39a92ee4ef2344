/*
 * Connects the offers screen's views to an OffersViewModel, whose apiStatus LiveData switches
 * between a progress bar and the content. setModel sets a dirty flag and requests a rebind.
 * executeBindings then reads model.apiStatus, registers it as observed field 0 so that later value
 * changes come back through onFieldChange as flag 0, and gives the two views opposite visibility
 * booleans. Because apiStatus is observed as LiveData, its updates need a lifecycle owner;
 * setLifecycleOwner passes that owner on to the included common layout as well. setActivity only
 * stores its value and triggers no rebind.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOffersBindingImpl extends ActivityOffersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 slots are the coordinator root at 0, the progress bar at 1, the content
        // constraint layout at 2, the include at 3, the id'd views at 4 to 13 and the include's
        // parent at 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include's parent is slot 14, and the include itself takes slot 3.
        sIncludes.setIncludes(14, 
            new String[] {"common_layout"},
            new int[] {3},
            new int[] {com.ellara.R.layout.common_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ellara.R.id.empty_message, 4);
        sViewsWithIds.put(com.ellara.R.id.lyt_search, 5);
        sViewsWithIds.put(com.ellara.R.id.country_filter, 6);
        sViewsWithIds.put(com.ellara.R.id.iv_down_arrow, 7);
        sViewsWithIds.put(com.ellara.R.id.iv_filter, 8);
        sViewsWithIds.put(com.ellara.R.id.lyt_notify, 9);
        sViewsWithIds.put(com.ellara.R.id.notif_switch, 10);
        sViewsWithIds.put(com.ellara.R.id.promo_recycler_view, 11);
        sViewsWithIds.put(com.ellara.R.id.error_message, 12);
        sViewsWithIds.put(com.ellara.R.id.bottom_sheet, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;

    public ActivityOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, matching the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the apiStatus LiveData (registered in executeBindings)
        // and 1 is lytCommon.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.suke.widget.SwitchButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 and mboundView2 are the two targets of the visibility binding in
        // executeBindings.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10L) falls inside the 0x15 mask, so the first executeBindings reads
                // apiStatus.
                mDirtyFlags = 0x10L;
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
        // 17 is the property id that setModel notifies, and 1 selects the activity; any other id
        // returns false and stores nothing.
        if (17 == variableId) {
            setModel((com.ellara.offers.OffersViewModel) variable);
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
    public void setModel(@Nullable com.ellara.offers.OffersViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 2 is inside the 0x15 mask, so the next pass reads apiStatus from the new model
            // and re-registers it.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners first, then schedules executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        // Sets no flag: flag 3 (0x8L) is never set, and it lies outside 0x15, so changing the
        // activity causes no rebind.
        this.mActivity = Activity;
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
                // The cast relies on field 0 having been registered with the LiveData in
                // executeBindings.
                return onChangeModelApiStatus((androidx.lifecycle.MutableLiveData<com.ellara.offers.OffersViewModel.OfferApiStatus>) object, fieldId);
            case 1 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelApiStatus(androidx.lifecycle.MutableLiveData<com.ellara.offers.OffersViewModel.OfferApiStatus> ModelApiStatus, int fieldId) {
        switch (fieldId) {
            // A LiveData value change arrives as fieldId 0 and sets flag 0, which is inside the
            // 0x15 mask.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 1 lies outside 0x15, so a change in the include does not recompute
                        // visibility; executeBindingsOn handles the include instead.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during the
            // pass sets fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelApiStatusIsLoading = false;
        com.ellara.offers.OffersViewModel model = mModel;
        boolean modelApiStatusInVisible = false;
        androidx.lifecycle.MutableLiveData<com.ellara.offers.OffersViewModel.OfferApiStatus> modelApiStatus = null;
        com.ellara.offers.OffersViewModel.OfferApiStatus modelApiStatusGetValue = null;

        // 0x15 covers flags 0, 2 and 4 (apiStatus, model, full rebind). After setModel alone, 0x4
        // & 0x15 = 0x4 and apiStatus is re-read; after only an include change, 0x2 & 0x15 = 0 and
        // this step is skipped.
        if ((dirtyFlags & 0x15L) != 0) {

                if (model != null) {
                    // read model.apiStatus
                    modelApiStatus = model.getApiStatus();
                }
                // Also called when the value is null, which drops any earlier registration, so
                // replacing or clearing the model stops observing the old LiveData.
                updateLiveDataRegistration(0, modelApiStatus);

                if (modelApiStatus != null) {
                    // read model.apiStatus.getValue()
                    modelApiStatusGetValue = modelApiStatus.getValue();
                }

                // A null model, LiveData or value leaves isLoading false, so the progress bar gets
                // false and the content gets true.
                if (modelApiStatusGetValue != null) {
                    // read model.apiStatus.getValue().isLoading()
                    modelApiStatusIsLoading = modelApiStatusGetValue.isLoading();
                }
            // read !model.apiStatus.getValue().isLoading()
            modelApiStatusInVisible = !modelApiStatusIsLoading;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The two views always receive opposite booleans from the same apiStatus value.
            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.mboundView1, modelApiStatusIsLoading);
            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.mboundView2, modelApiStatusInVisible);
        }
        // Runs on every pass, whatever the flags, so the include's pending bindings are flushed
        // here.
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.apiStatus
        flag 1 (0x2L): lytCommon
        flag 2 (0x4L): model
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
