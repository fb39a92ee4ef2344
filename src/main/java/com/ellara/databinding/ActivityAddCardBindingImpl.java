/*
 * Binds the add-card screen layout to its views, which are held in a 30-slot array. Slot 0 is the
 * ConstraintLayout root, slot 1 is the included common layout's binding, and slots 2 to 29 are the
 * 28 views listed in the static table. mapBindings fills the array from the view tree, and the
 * private constructor casts each slot and hands it to the parent. The layout has no variables of
 * its own. mDirtyFlags tracks pending work and is guarded by synchronized(this). A rebind clears
 * the flags and then runs the included binding.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.BR;
import com.ellara.R;

public class ActivityAddCardBindingImpl extends ActivityAddCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 30 matches the slot count passed to mapBindings. The include entry says the root
        // (slot 0) contains one "common_layout" include whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {com.ellara.R.layout.common_layout});
        // Each id is mapped to the slot index that the private constructor later reads. Changing
        // an index here needs the matching bindings[n] cast changed too, or the wrong view gets
        // cast and a ClassCastException follows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 2);
        sViewsWithIds.put(R.id.edit_card_name, 3);
        sViewsWithIds.put(R.id.ll_card_number, 4);
        sViewsWithIds.put(R.id.iv_card_icon, 5);
        sViewsWithIds.put(R.id.edit_card_number, 6);
        sViewsWithIds.put(R.id.edit_expiry_date, 7);
        sViewsWithIds.put(R.id.edit_cvv, 8);
        sViewsWithIds.put(R.id.ll_selected_country, 9);
        sViewsWithIds.put(R.id.tv_update_country_name, 10);
        sViewsWithIds.put(R.id.ll_country_menu_arrow, 11);
        sViewsWithIds.put(R.id.lyt_main_lookup_data, 12);
        sViewsWithIds.put(R.id.lyt_lookup, 13);
        sViewsWithIds.put(R.id.edit_post_code, 14);
        sViewsWithIds.put(R.id.btn_lookup, 15);
        sViewsWithIds.put(R.id.lyt_lookup_data, 16);
        sViewsWithIds.put(R.id.tv_lookup_data, 17);
        sViewsWithIds.put(R.id.lyt_lookup_data_arrow, 18);
        sViewsWithIds.put(R.id.lyt_street, 19);
        sViewsWithIds.put(R.id.edit_address_line_one, 20);
        sViewsWithIds.put(R.id.edit_address_line_two, 21);
        sViewsWithIds.put(R.id.edit_address_line_three, 22);
        sViewsWithIds.put(R.id.edit_city, 23);
        sViewsWithIds.put(R.id.et_post_code, 24);
        sViewsWithIds.put(R.id.edit_county_or_province, 25);
        sViewsWithIds.put(R.id.checkbox_save_card_or_not, 26);
        sViewsWithIds.put(R.id.checkbox_default, 27);
        sViewsWithIds.put(R.id.btn_make_payment, 28);
        sViewsWithIds.put(R.id.progress_bar, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object[30] holding the views and the included
        // binding at their mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityAddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, only lytCommon at local id 0, matching
        // case 0 in onFieldChange. The casts follow the parent constructor's parameter order, not
        // slot order, so bindings[15] comes first.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[28]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            );
        // Marks lytCommon as contained in this binding, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Schedules the first binding pass so the included layout is bound once the view is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 1 (full invalidation) replaces any pending
                // lytCommon bit, because a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The included binding must be invalidated separately, since this binding's flags do not
        // cover its expressions.
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then asks the included binding. Either
            // having work makes the result true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no declared variables, so every variableId is reported as handled and the
        // value is dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData observed inside the included layout follows the same
        // lifecycle.
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and asks for a rebind. A change to any
        // single field id returns false and is ignored.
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
        synchronized(this) {
            // Flags are cleared before the work runs, so a change arriving during the pass sets a
            // bit again rather than being lost.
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
