/*
 * Binds the top-up-by-card layout. mapBindings fills a 22-slot array with the root
 * ConstraintLayout, one included common_layout binding and twenty views with ids, and the private
 * constructor casts these and hands them to the base class. The included binding is the only
 * observed child, watched as local field 0. Its whole-object changes set bit 0 of mDirtyFlags,
 * while invalidateAll sets bit 1. executeBindings applies no expressions of its own: it clears the
 * flags under this object's lock and then runs the included layout's pending bindings.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.BR;
import com.ellara.R;

public class ActivityTopUpByCardBindingImpl extends ActivityTopUpByCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-two slots: the root (0), the include (1) and twenty views with ids (2 to 21).
        // This must match the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The common layout is included under slot 0, the root, and its binding lands in
        // bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {com.ellara.R.layout.common_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 21 in put order. For example, lyt_parent fills bindings[2], which is
        // cast to NestedScrollView.
        sViewsWithIds.put(R.id.lyt_parent, 2);
        sViewsWithIds.put(R.id.lytDefaultCard, 3);
        sViewsWithIds.put(R.id.iv_card_logo, 4);
        sViewsWithIds.put(R.id.tvDefaultCard, 5);
        sViewsWithIds.put(R.id.tvCardType, 6);
        sViewsWithIds.put(R.id.tv_masked_pan, 7);
        sViewsWithIds.put(R.id.tvExpiry, 8);
        sViewsWithIds.put(R.id.lyt_ccv, 9);
        sViewsWithIds.put(R.id.et_ccv, 10);
        sViewsWithIds.put(R.id.tv_error, 11);
        sViewsWithIds.put(R.id.lyt_or, 12);
        sViewsWithIds.put(R.id.tvOtherCard, 13);
        sViewsWithIds.put(R.id.rvOtherCards, 14);
        sViewsWithIds.put(R.id.ivEmptyView, 15);
        sViewsWithIds.put(R.id.tvEmptyMessage, 16);
        sViewsWithIds.put(R.id.linearLayout4, 17);
        sViewsWithIds.put(R.id.btnAddNewCard, 18);
        sViewsWithIds.put(R.id.tv_select, 19);
        // adynView fills bindings[20], which the constructor passes first, cast to Adyen's
        // AdyenComponentView.
        sViewsWithIds.put(R.id.adynView, 20);
        sViewsWithIds.put(R.id.btnPayment, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTopUpByCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityTopUpByCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field index 0 for the included binding. Arguments follow the base
        // constructor's parameter order, not slot order, so bindings[20] comes before
        // bindings[18].
        super(bindingComponent, root, 1
            , (com.adyen.checkout.ui.core.AdyenComponentView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            );
        // This must follow super, which assigns lytCommon. It registers this binding as the
        // included layout's container.
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the marker tag that mapBindings read from the root layout.
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag so a later bind on it can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, replacing the all-ones start value and any bit 0 left by a
                // child change.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before this binding requests its own rebind.
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout's pending work also counts, since executeBindings runs it.
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and reports success.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle.
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included lytCommon binding. Other ids return false.
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true. Other field ids leave
        // the flags untouched.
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
            // Copy and clear happen in one locked step, so a flag raised while bindings run is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included common layout's pending bindings after this layout's flags are
        // cleared.
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
