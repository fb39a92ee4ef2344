/*
 * Concrete binding for the bundle-rates screen. It maps 13 view slots, hands them to the abstract
 * parent and keeps a dirty-bit mask. Observed field 0 is the Destination and field 1 is the
 * included common layout. setStatus, setDest and change callbacks set bits and request a rebind.
 * executeBindings takes and clears the mask under the lock, then sets progress-bar visibility from
 * status.progress and the title text from dest.name. Calls that invalidate, check for pending
 * bindings, set the lifecycle owner or run bindings are also passed to lytCommon.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.R;

public class ActivityBundleRatesBindingImpl extends ActivityBundleRatesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 is the size of the bindings array. The include of common_layout sits inside slot
        // 1, and its binding goes to slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"common_layout"},
            new int[] {4},
            new int[] {R.layout.common_layout});
        // View ids map to slots 5 to 12. The constructor's casts depend on these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_flag, 5);
        sViewsWithIds.put(R.id.br_recycler, 6);
        sViewsWithIds.put(R.id.iv_menu, 7);
        sViewsWithIds.put(R.id.iv_back_arrow, 8);
        sViewsWithIds.put(R.id.lyt_error, 9);
        sViewsWithIds.put(R.id.iv_empty, 10);
        sViewsWithIds.put(R.id.tv_empty_msg, 11);
        sViewsWithIds.put(R.id.bottomSheetBundlesInfoBuy, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityBundleRatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBundleRatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields must agree with onFieldChange: 0 is dest and 1 is lytCommon. Slots 2
        // and 3 (progress and title) and the root views at 0 and 1 have no id mapping.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Registers lytCommon as a child binding before the first invalidateAll.
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progress.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues a full first bind once every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and lies in both 0x14 and 0x11, so every section
                // of executeBindings runs.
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
        // Handles only ids 25, 11 and 1, and returns false for any other id.
        if (25 == variableId) {
            setStatus((com.ellara.commons.StatusItem) variable);
        }
        else if (11 == variableId) {
            setDest((com.ellara.data.entities.Destination) variable);
        }
        else if (1 == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in mask 0x14, so the next pass re-reads status.progress.
     */
    public void setStatus(@Nullable com.ellara.commons.StatusItem Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setDest(@Nullable com.ellara.data.entities.Destination Dest) {
        // Registers Dest as observed field 0 before it is stored, so change notifications from the
        // new destination reach onChangeDest.
        updateRegistration(0, Dest);
        this.mDest = Dest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Only stores the activity. No dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids differ from the balance-transfer binding: here 0 is dest and 1 is lytCommon.
        // An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDest((com.ellara.data.entities.Destination) object, fieldId);
            case 1 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDest(com.ellara.data.entities.Destination Dest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies in 0x11, so a notification from dest makes the next pass re-read
                    // its name. Property ids other than 0 return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies in neither 0x14 nor 0x11, so a change in lytCommon alone rewrites
                    // none of these views.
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
            // Taking and clearing the mask under the same lock keeps any bit set during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.commons.StatusItem status = mStatus;
        com.ellara.data.entities.Destination dest = mDest;
        boolean statusProgress = false;
        java.lang.String destName = null;

        // 0x14 is 0x4 (status) | 0x10 (invalidate all). A null status leaves statusProgress false.
        if ((dirtyFlags & 0x14L) != 0) {



                if (status != null) {
                    // read status.progress
                    statusProgress = status.getProgress();
                }
        }
        // 0x11 is 0x1 (dest) | 0x10 (invalidate all). For example, a dest notification leaves 0x1,
        // 0x1 & 0x11 = 0x1, and the name is re-read. A null dest leaves destName null.
        if ((dirtyFlags & 0x11L) != 0) {



                if (dest != null) {
                    // read dest.name
                    destName = dest.getName();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.progress, statusProgress);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // A null destName is passed through to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, destName);
        }
        // The child binding runs after this layout's own views are written.
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): dest
        flag 1 (0x2L): lytCommon
        flag 2 (0x4L): status
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
