/*
 * Keeps the verify-phone-number screen in step with its VerifyPhoneNumberViewModel through a
 * bitmask of pending changes. setModel, invalidateAll and the observers of four LiveData
 * (apiState, numberError, countryCodeString, countryDialingCodeString) each set a bit under the
 * object's lock and lead to a rebind. executeBindings later takes and clears the mask, re-reads
 * only the LiveData whose bits are set, re-registers observers on them, and pushes the results
 * onto the views. Bits 0x10 (new model) and 0x20 (full refresh) are in every mask, so either one
 * refreshes all four groups of views.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.BR;
import com.ellara.R;

public class ActivityVerifyPhoneNumberNewBindingImpl extends ActivityVerifyPhoneNumberNewBinding {

    /**
     * This layout has no nested layout bindings, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to fixed slots 8–18 of the bindings array; slots 0–7 hold the eight views
        // found by their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guide_line, 8);
        sViewsWithIds.put(R.id.right_guide_line, 9);
        sViewsWithIds.put(R.id.call_guide_line, 10);
        sViewsWithIds.put(R.id.prompt, 11);
        sViewsWithIds.put(R.id.callLogo, 12);
        sViewsWithIds.put(R.id.mobile_number_guide_line, 13);
        sViewsWithIds.put(R.id.country_guide_line, 14);
        sViewsWithIds.put(R.id.input, 15);
        sViewsWithIds.put(R.id.next_guide_line, 16);
        sViewsWithIds.put(R.id.privacy_guide_line, 17);
        sViewsWithIds.put(R.id.terms_and_conditions, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVerifyPhoneNumberNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree into a 19-element array, one slot per indexed view
        // (0–18), before the private constructor picks the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyPhoneNumberNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching cases 0–3 of onFieldChange;
        // each cast must agree with the slot the view was mapped to.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[6]
            );
        // Clears the tags that mapBindings used to find the views carrying expressions, slots 0–7
        // including mboundView0.
        this.countryCode.setTag(null);
        this.countryFlag.setTag(null);
        this.error.setTag(null);
        this.icFlag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumber.setTag(null);
        this.progress.setTag(null);
        this.verify.setTag(null);
        // Marks root as bound to this binding, so a later bind on the same view can find it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with only 0x20, because every section's mask already
                // includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, for example after setModel and until
        // executeBindings clears the mask.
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
        // 17 is the only variable id this binding accepts; any other id leaves the state unchanged
        // and returns false, telling the caller the variable is not in this layout.
        if (17 == variableId) {
            setModel((com.ellara.onboarding.VerifyPhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ellara.onboarding.VerifyPhoneNumberViewModel Model) {
        // The field is written before the lock is taken; the 0x10 bit then makes the next pass
        // read all four LiveData from the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of property 17, the same id that setVariable accepts, and then
        // schedules the rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: 0 apiState,
        // 1 numberError, 2 countryCodeString, 3 countryDialingCodeString.
        switch (localFieldId) {
            case 0 :
                return onChangeModelApiState((androidx.lifecycle.MutableLiveData<com.ellara.onboarding.VerifyPhoneNumberViewModel.ApiState>) object, fieldId);
            case 1 :
                return onChangeModelNumberError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelCountryCodeString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCountryDialingCodeString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelApiState(androidx.lifecycle.MutableLiveData<com.ellara.onboarding.VerifyPhoneNumberViewModel.ApiState> ModelApiState, int fieldId) {
        // LiveData changes arrive with BR._all, so any new value sets bit 0x1; returning true
        // makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumberError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelNumberError, int fieldId) {
        // Same pattern with bit 0x2, which refreshes only the error view's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountryCodeString(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCountryCodeString, int fieldId) {
        // Same pattern with bit 0x4, which feeds only the flag image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountryDialingCodeString(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCountryDialingCodeString, int fieldId) {
        // Same pattern with bit 0x8, which feeds only the dialing-code text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock; a change that arrives while
        // the views are updated sets a new bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ModelApiStateGetMsg = 0;
        boolean ModelNumberErrorGetValue = false;
        java.lang.String ModelCountryCodeStringGetValue = null;
        int ModelApiStateVISIBLEModelApiStateVISIBLEGONE = 0;
        int ModelApiStateGONEModelApiStateVISIBLEGONE = 0;
        java.lang.String ModelCountryDialingCodeStringGetValue = null;
        int ModelNumberErrorVISIBLEVISIBLEGONE = 0;
        boolean ModelApiStateGetInProgress = false;
        boolean NotModelApiStateGetInProgress = false;
        androidx.lifecycle.MutableLiveData<com.ellara.onboarding.VerifyPhoneNumberViewModel.ApiState> ModelApiState = null;
        com.ellara.onboarding.VerifyPhoneNumberViewModel.ApiState ModelApiStateGetValue = null;
        com.ellara.onboarding.VerifyPhoneNumberViewModel Model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelNumberError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelCountryCodeString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelCountryDialingCodeString = null;

        // 0x3f covers bits 0x1 to 0x20; with none of them set, no LiveData is read and none of the
        // view updates below run.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the apiState bit 0x1 plus the model and full-refresh bits; a null model or a
            // null value leaves inProgress false and msg at 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (Model != null) {
                        // read Model.apiState
                        ModelApiState = Model.getApiState();
                    }
                    // Re-registers slot 0 on the current LiveData; when the model is null, the
                    // null argument drops the observer left from a previous model.
                    updateLiveDataRegistration(0, ModelApiState);


                    if (ModelApiState != null) {
                        // read Model.apiState.getValue()
                        ModelApiStateGetValue = ModelApiState.getValue();
                    }


                    if (ModelApiStateGetValue != null) {
                        // read Model.apiState.getValue().getInProgress()
                        ModelApiStateGetInProgress = ModelApiStateGetValue.getInProgress();
                        // read Model.apiState.getValue().getMsg()
                        ModelApiStateGetMsg = ModelApiStateGetValue.getMsg();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(ModelApiStateGetInProgress) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read !Model.apiState.getValue().getInProgress()
                    NotModelApiStateGetInProgress = !ModelApiStateGetInProgress;
                    // read Model.apiState.getValue().getInProgress() ? View.GONE : View.VISIBLE
                    ModelApiStateVISIBLEModelApiStateVISIBLEGONE = ((ModelApiStateGetInProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read Model.apiState.getValue().getInProgress() ? View.VISIBLE : View.GONE
                    ModelApiStateGONEModelApiStateVISIBLEGONE = ((ModelApiStateGetInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Example: numberError set to true gives mask 0x2, so only this block and the
            // error-visibility update run, making error VISIBLE while the other views keep their
            // state.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (Model != null) {
                        // read Model.numberError
                        ModelNumberError = Model.getNumberError();
                    }
                    updateLiveDataRegistration(1, ModelNumberError);


                    // safeUnbox turns a null Boolean into false, so an unset numberError hides the
                    // error view.
                    if (ModelNumberError != null) {
                        // read Model.numberError.getValue()
                        ModelNumberErrorGetValue = ViewDataBinding.safeUnbox(ModelNumberError.getValue());
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(ModelNumberErrorGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read Model.numberError.getValue() ? View.VISIBLE : View.GONE
                    ModelNumberErrorVISIBLEVISIBLEGONE = ((ModelNumberErrorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The country code string is read only to be handed to setFlag below; it is null when
            // the model or the value is missing.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (Model != null) {
                        // read Model.countryCodeString
                        ModelCountryCodeString = Model.getCountryCodeString();
                    }
                    updateLiveDataRegistration(2, ModelCountryCodeString);


                    if (ModelCountryCodeString != null) {
                        // read Model.countryCodeString.getValue()
                        ModelCountryCodeStringGetValue = ModelCountryCodeString.getValue();
                    }
            }
            // The dialing-code string becomes the countryCode text; a null model or value passes
            // null to setText.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (Model != null) {
                        // read Model.countryDialingCodeString
                        ModelCountryDialingCodeString = Model.getCountryDialingCodeString();
                    }
                    updateLiveDataRegistration(3, ModelCountryDialingCodeString);


                    if (ModelCountryDialingCodeString != null) {
                        // read Model.countryDialingCodeString.getValue()
                        ModelCountryDialingCodeStringGetValue = ModelCountryDialingCodeString.getValue();
                    }
            }
        }
        // Each update block uses the same mask as its read block above, so a view is touched only
        // when its source changed or a full refresh is due.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCode, ModelCountryDialingCodeStringGetValue);
        }
        // With inProgress true, countryFlag becomes unclickable, phoneNumber is disabled and
        // unfocusable, progress is shown and verify is hidden; false reverses each of these.
        // getMsg goes to setText(int), so it is used as a string resource id.
        if ((dirtyFlags & 0x31L) != 0) {

            this.countryFlag.setClickable(NotModelApiStateGetInProgress);
            this.phoneNumber.setEnabled(NotModelApiStateGetInProgress);
            this.phoneNumber.setFocusable(NotModelApiStateGetInProgress);
            this.phoneNumber.setFocusableInTouchMode(NotModelApiStateGetInProgress);
            this.progress.setVisibility(ModelApiStateGONEModelApiStateVISIBLEGONE);
            this.verify.setText(ModelApiStateGetMsg);
            this.verify.setVisibility(ModelApiStateVISIBLEModelApiStateVISIBLEGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.error.setVisibility(ModelNumberErrorVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setFlag receives the icFlag image view and the country code string, and decides
            // there what the image shows.
            com.ellara.commons.BindingAdaptersKt.setFlag(this.icFlag, ModelCountryCodeStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
