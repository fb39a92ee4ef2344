/*
 * Binds one radio-option row by pushing a RadioOption's title, description, checked state and
 * extra text into two TextViews, a RadioButton and a fourth TextView held only here. setOption, or
 * setVariable with id 21, stores the option, marks bit 0 dirty, raises a property change and
 * schedules a rebind, while invalidateAll marks bit 1. executeBindings takes and clears the flags
 * under the lock, then rewrites all four views if either bit was set. The static ids cover only
 * the views without expressions; the bound views are reached through their tags during
 * mapBindings.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class RadioOptionRowBindingImpl extends RadioOptionRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_additional, 4);
        sViewsWithIds.put(R.id.gl_center_vertical, 5);
        // Indices 1, 2, 3 and 7 are absent from this table. Those slots are filled through binding
        // tags, which the constructor later clears.
        sViewsWithIds.put(R.id.separator, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public RadioOptionRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RadioOptionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView7 is kept privately rather than passed to the superclass, and it shows the
        // option's additionInfo.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.optionLabel.setTag(null);
        this.optionDesc.setTag(null);
        this.optionRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) forces a full rebind, while bit 0 is reserved for the option.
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
        if (21 == variableId) {
            setOption((com.ellara.settings.RadioOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.ellara.settings.RadioOption Option) {
        // The field is assigned before the dirty bit is set under the lock, so any pass that sees
        // bit 0 also sees this option.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies listeners with the same id that setVariable routes to this method.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.settings.RadioOption option = mOption;
        // Either bit triggers the rewrite. For example, a call to setOption alone leaves 0x1, and
        // 0x1 & 0x3 is 1, so all four views update.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String optionTitle = null;
            java.lang.String optionDes = null;
            boolean optionRadioChecked = false;
            java.lang.String optionAdditionInfo = null;
            // With a null option the defaults stand: both labels and the extra text become null,
            // and the radio is unchecked.
            if (option != null) {
                // read option.title
                optionTitle = option.getTitle();
                // read option.des
                optionDes = option.getDes();
                // read option.radioChecked
                optionRadioChecked = option.getRadioChecked();
                // read option.additionInfo
                optionAdditionInfo = option.getAdditionInfo();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionLabel, optionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionDesc, optionDes);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionRadio, optionRadioChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, optionAdditionInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): null
    flag mapping end*/
}
