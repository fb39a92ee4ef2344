/*
 * Binds the settings screen. It passes the view model's hasLocalAccess flag to bindVisibility for
 * the local-access container and gives a RadioOption to each of two included radio_option_row
 * bindings. The model, internetOption and localAccessOption setters store the value, set a dirty
 * bit and request a rebind. Changes from the three included bindings and from the observed
 * settings LiveData set their own bits through onFieldChange. executeBindings takes and clears all
 * bits under the lock, re-reads model.settings and re-registers its observer, updates only the
 * parts whose mask matches, and then runs the included bindings. The activity variable is only
 * stored.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven slots are: 0 the root, 1 and 2 the two FrameLayout containers, 3 to 5 the
        // included bindings, and 6 the bluetooth switch found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {3},
            new int[] {com.ellara.R.layout.common_layout});
        // Each radio_option_row include belongs to its own container: the one under slot 1 is
        // stored at 4, and the one under slot 2 at 5.
        sIncludes.setIncludes(1, 
            new String[] {"radio_option_row"},
            new int[] {4},
            new int[] {R.layout.radio_option_row});
        sIncludes.setIncludes(2, 
            new String[] {"radio_option_row"},
            new int[] {5},
            new int[] {R.layout.radio_option_row});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bluetooth_switch, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives observer slots 0 to 3, which onFieldChange dispatches to
        // the local-access row, the model.settings LiveData, the internet row and the common
        // layout.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (com.ellara.databinding.RadioOptionRowBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.ellara.databinding.RadioOptionRowBinding) bindings[5]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[3]
            );
        this.internetContainer.setTag(null);
        setContainedBinding(this.internetSettings);
        this.localAccessContainer.setTag(null);
        setContainedBinding(this.localAccessSettings);
        setContainedBinding(this.lytCommon);
        // The root is not passed to the parent constructor, so it is kept here from slot 0 so that
        // its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 by itself matches every mask in executeBindings (0x112, 0x120 and 0x140),
                // so assigning it forces a full pass; each include is invalidated as well.
                mDirtyFlags = 0x100L;
        }
        lytCommon.invalidateAll();
        internetSettings.invalidateAll();
        localAccessSettings.invalidateAll();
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
        if (internetSettings.hasPendingBindings()) {
            return true;
        }
        if (localAccessSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17, 14, 16 and 1 map to model, internetOption, localAccessOption and activity; any
        // other id returns false.
        if (17 == variableId) {
            setModel((com.ellara.settings.SettingsViewModel) variable);
        }
        else if (14 == variableId) {
            setInternetOption((com.ellara.settings.RadioOption) variable);
        }
        else if (16 == variableId) {
            setLocalAccessOption((com.ellara.settings.RadioOption) variable);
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
    public void setModel(@Nullable com.ellara.settings.SettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setInternetOption(@Nullable com.ellara.settings.RadioOption InternetOption) {
        this.mInternetOption = InternetOption;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setLocalAccessOption(@Nullable com.ellara.settings.RadioOption LocalAccessOption) {
        this.mLocalAccessOption = LocalAccessOption;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        // Unlike the other setters, this sets no dirty bit and requests no rebind, and
        // executeBindings never reads mActivity, so the value only stays in the field.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytCommon.setLifecycleOwner(lifecycleOwner);
        internetSettings.setLifecycleOwner(lifecycleOwner);
        localAccessSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocalAccessSettings((com.ellara.databinding.RadioOptionRowBinding) object, fieldId);
            case 1 :
                return onChangeModelSettings((androidx.lifecycle.LiveData<com.ellara.settings.SettingsViewModel.SettingsState>) object, fieldId);
            case 2 :
                return onChangeInternetSettings((com.ellara.databinding.RadioOptionRowBinding) object, fieldId);
            case 3 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalAccessSettings(com.ellara.databinding.RadioOptionRowBinding LocalAccessSettings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Fires when the observed LiveData emits. Bit 0x2 is part of mask 0x112, so the next pass
     * re-reads hasLocalAccess.
     */
    private boolean onChangeModelSettings(androidx.lifecycle.LiveData<com.ellara.settings.SettingsViewModel.SettingsState> ModelSettings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInternetSettings(com.ellara.databinding.RadioOptionRowBinding InternetSettings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
                        mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.settings.SettingsViewModel model = mModel;
        androidx.lifecycle.LiveData<com.ellara.settings.SettingsViewModel.SettingsState> modelSettings = null;
        com.ellara.settings.RadioOption internetOption = mInternetOption;
        com.ellara.settings.RadioOption localAccessOption = mLocalAccessOption;
        com.ellara.settings.SettingsViewModel.SettingsState modelSettingsGetValue = null;
        boolean modelHasLocalAccess = false;

        // Mask 0x112 covers a new model (0x10), a new LiveData value (0x2) and a full invalidate
        // (0x100). For example, a model change gives 0x10 & 0x112 = 0x10, so the settings are
        // re-read.
        if ((dirtyFlags & 0x112L) != 0) {


                if (model != null) {
                    // read model.settings
                    modelSettings = model.getSettings();
                }
            // Called even when modelSettings is null, so a null model, or one whose settings are
            // null, drops the observer on the previous LiveData instead of keeping it.
            updateLiveDataRegistration(1, modelSettings);


                if (modelSettings != null) {
                    // read model.settings.getValue()
                    modelSettingsGetValue = modelSettings.getValue();
                }


                // A null model, a null LiveData or a LiveData with no value yet all leave
                // modelHasLocalAccess at false.
                if (modelSettingsGetValue != null) {
                    // read model.settings.getValue().hasLocalAccess
                    modelHasLocalAccess = modelSettingsGetValue.getHasLocalAccess();
                }
        }
        // 0x120 means a full invalidate or a new internetOption; the row is given the current
        // option even if it is null.
        if ((dirtyFlags & 0x120L) != 0) {

            this.internetSettings.setOption(internetOption);
        }
        // Uses the same mask as the read above, so bindVisibility only runs when
        // modelHasLocalAccess has just been recomputed and not merely left at its default false.
        if ((dirtyFlags & 0x112L) != 0) {

            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.localAccessContainer, modelHasLocalAccess);
        }
        // 0x140 means a full invalidate or a new localAccessOption.
        if ((dirtyFlags & 0x140L) != 0) {

            this.localAccessSettings.setOption(localAccessOption);
        }
        // The includes run after the parent's updates, so the options passed to them above are
        // applied in this same pass.
        executeBindingsOn(lytCommon);
        executeBindingsOn(internetSettings);
        executeBindingsOn(localAccessSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localAccessSettings
        flag 1 (0x2L): model.settings
        flag 2 (0x4L): internetSettings
        flag 3 (0x8L): lytCommon
        flag 4 (0x10L): model
        flag 5 (0x20L): internetOption
        flag 6 (0x40L): localAccessOption
        flag 7 (0x80L): activity
        flag 8 (0x100L): null
    flag mapping end*/
}
