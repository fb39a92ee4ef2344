/*
 * Concrete binding for activity_rates that maps the view tree into 21 slots, types them for the
 * parent constructor, and tracks pending work in a dirty-bit word guarded by synchronized(this).
 * The model and status setters set a bit, notify observers and request a rebind. A change in the
 * model's state LiveData arrives through onFieldChange and sets its own bit. executeBindings takes
 * and clears the bits once, then recomputes only the expressions whose bits are set: the model's
 * state decides a FrameLayout's visibility, and the status is pushed into an included item_status
 * binding. Both included bindings are invalidated, checked, given the lifecycle owner and rebound
 * with this one.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ActivityRatesBindingImpl extends ActivityRatesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots in all: the view at slot 1 hosts common_layout, bound into slot 3, and the view
        // at slot 2 hosts item_status, bound into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"common_layout"},
            new int[] {3},
            new int[] {R.layout.common_layout});
        sIncludes.setIncludes(2, 
            new String[] {"item_status"},
            new int[] {4},
            new int[] {R.layout.item_status});
        // Slots 5 to 20 come from these view ids and must match the casts in the private
        // constructor; slots 0 to 2 are the root and the two include hosts, which have no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_search, 5);
        sViewsWithIds.put(R.id.iv_sarch, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
        sViewsWithIds.put(R.id.top_bundle_recycler, 9);
        sViewsWithIds.put(R.id.destination_recycler, 10);
        sViewsWithIds.put(R.id.lyt_bottom, 11);
        sViewsWithIds.put(R.id.item_home, 12);
        sViewsWithIds.put(R.id.iv_home, 13);
        sViewsWithIds.put(R.id.tv_home, 14);
        sViewsWithIds.put(R.id.item_popular, 15);
        sViewsWithIds.put(R.id.iv_popular, 16);
        sViewsWithIds.put(R.id.tv_popular, 17);
        sViewsWithIds.put(R.id.item_bundles, 18);
        sViewsWithIds.put(R.id.iv_bundles, 19);
        sViewsWithIds.put(R.id.tv_bundles, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * The binding of the item_status include is held privately because the parent exposes no field
     * for it; it receives the status variable.
     */
    @Nullable
    private final com.ellara.databinding.ItemStatusBinding mboundView21;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityRatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: id 0 is the model's state LiveData and id 1 is lytCommon,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.ellara.databinding.ItemStatusBinding) bindings[4];
        // The item_status binding is linked as contained too, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass runs in full.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 state LiveData changed, 0x2 lytCommon changed, 0x4 model set, 0x8
                // status set, 0x80 full invalidation. Assigning 0x80 drops earlier bits, but 0x80
                // lies in both masks that executeBindings tests (0x85 and 0x88), so a full
                // invalidation still recomputes visibility and status.
                mDirtyFlags = 0x80L;
        }
        lytCommon.invalidateAll();
        mboundView21.invalidateAll();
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
        // Work pending only in an included binding still counts, so flushing this binding flushes
        // both includes too.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id not listed below leaves this false, telling the caller that the layout has no such
        // variable.
        boolean variableSet = true;
        // 17: model, 25: status, 18: noBundlesFound, 27: title, 1: activity
        if (17 == variableId) {
            setModel((com.ellara.rates.RatesViewModel) variable);
        }
        else if (25 == variableId) {
            setStatus((com.ellara.commons.StatusItem) variable);
        }
        else if (18 == variableId) {
            setNoBundlesFound((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ellara.rates.RatesViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 lies in mask 0x85, so a new model makes the next pass re-read its state and
            // re-register the LiveData observer.
            mDirtyFlags |= 0x4L;
        }
        // Property id 17 is the model, as listed in setVariable; observers of this binding are
        // told it changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setStatus(@Nullable com.ellara.commons.StatusItem Status) {
        this.mStatus = Status;
        synchronized(this) {
            // 0x8 lies only in mask 0x88, so a new status is pushed to item_status without
            // recomputing visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setNoBundlesFound(@Nullable java.lang.Boolean NoBundlesFound) {
        // This only stores the value: no bit is set and no rebind is requested, and
        // executeBindings does not read it; the same holds for title and activity below.
        this.mNoBundlesFound = NoBundlesFound;
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }
    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytCommon.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to both includes so their LiveData is observed under the same
        // lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the MutableLiveData returned by model.getState(), registered
                // during executeBindings.
                return onChangeModelState((androidx.lifecycle.MutableLiveData<com.ellara.rates.RatesViewModel.RatesState>) object, fieldId);
            case 1 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelState(androidx.lifecycle.MutableLiveData<com.ellara.rates.RatesViewModel.RatesState> ModelState, int fieldId) {
        // A fieldId of 0 means the LiveData value changed; bit 0x1 brings the visibility
        // expression back into the next pass, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies in neither mask used by executeBindings, so it only keeps
                    // hasPendingBindings true until the next pass, which still runs lytCommon.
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
            // The bits are copied and then cleared under the lock, so bits set during the rebind
            // survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.ellara.rates.RatesViewModel.RatesState> modelState = null;
        // Variables are read once into locals so the whole pass works on one snapshot, even if a
        // setter runs meanwhile.
        com.ellara.rates.RatesViewModel model = mModel;
        boolean showUi = false;
        com.ellara.commons.StatusItem status = mStatus;
        com.ellara.rates.RatesViewModel.RatesState modelStateGetValue = null;
        boolean modelStateNotShowUi = false;

        // Mask 0x85 is full invalidation (0x80), a new model (0x4) or a new state value (0x1). For
        // example, after setStatus alone dirtyFlags is 0x8, and 0x8 & 0x85 is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x85L) != 0) {

                if (model != null) {
                    // read model.state
                    modelState = model.getState();
                }
                // Registers the state LiveData as local field 0, or drops the old registration
                // when modelState is null, so later value changes reach onChangeModelState.
                updateLiveDataRegistration(0, modelState);

                if (modelState != null) {
                    // read model.state.value
                    modelStateGetValue = modelState.getValue();
                }

                // If the model, its state or the state's value is null, showUi stays false, so
                // modelStateNotShowUi becomes true.
                if (modelStateGetValue != null) {
                    // read model.state.value.shouldShowUi
                    showUi = modelStateGetValue.shouldShowUi();
                }
                // read !model.state.value.shouldShowUi
                modelStateNotShowUi = !showUi;
        }

        if ((dirtyFlags & 0x85L) != 0) {
            // Passes the negated flag, which is true whenever the state says the UI should not
            // show, including every null case above.
            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.mboundView2, modelStateNotShowUi);
        }
        // Mask 0x88 is full invalidation or a new status. For example, dirtyFlags 0x8 gives 0x8 &
        // 0x88 = 0x8, so the status, even a null one, is passed to the included binding.
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView21.setStatus(status);
        }
        // Each included binding runs its own pending work after this binding's expressions,
        // whichever bits were set.
        executeBindingsOn(lytCommon);
        executeBindingsOn(mboundView21);
    }
}
