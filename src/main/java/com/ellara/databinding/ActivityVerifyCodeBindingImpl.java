/*
 * Keeps the verify-code screen in step with a VerifyCodeViewModel. It observes the model's msisdn
 * and state LiveData. On each refresh it copies the phone number into the msisdn text view and
 * turns the state's flags into visibility, enablement and an error message. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and touches only the views tied to them. A new
 * model (0x4) or a full refresh (0x10) reaches both groups, so swapping the model re-reads and
 * re-registers both LiveData sources.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ActivityVerifyCodeBindingImpl extends ActivityVerifyCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that carry no binding expression to slots 7 to 17 of the array
        // mapBindings fills; slots 0 to 6 hold the bound views, which are found through their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 7);
        sViewsWithIds.put(R.id.guideline_top_2, 8);
        sViewsWithIds.put(R.id.guideline_center, 9);
        sViewsWithIds.put(R.id.guideline_bottom1, 10);
        sViewsWithIds.put(R.id.guideline_bottom2, 11);
        sViewsWithIds.put(R.id.guideline_start, 12);
        sViewsWithIds.put(R.id.guideline_end, 13);
        sViewsWithIds.put(R.id.prompt, 14);
        sViewsWithIds.put(R.id.mobile_icon, 15);
        sViewsWithIds.put(R.id.verify_pin_label, 16);
        sViewsWithIds.put(R.id.iv_edit, 17);
    }

    public ActivityVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 18 slots first, so that the private constructor can cast each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the observed-field count, matching the two registration slots used in
        // executeBindings: 0 for msisdn and 1 for state. Slot numbers follow the map above; for
        // example, guidelineBottom1 comes from slot 10 because R.id.guideline_bottom1 was put at
        // 10.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (com.chaos.view.PinView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the lookup tags the bound views carried, now that mapBindings has resolved them.
        this.container.setTag(null);
        this.error.setTag(null);
        this.msisdn.setTag(null);
        this.pin.setTag(null);
        this.pinNotReceivedHelp.setTag(null);
        this.pinResentCounter.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Schedules a first full refresh; if no model has been set yet, every bound view receives
        // the default values computed in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already selects both refresh groups;
                // every mask tested in executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // Dispatches by variable id: 17 goes to setModel and 1 to setActivity. Any other id
        // returns false, so the caller knows this binding has no such variable. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (17 == variableId) {
            setModel((com.ellara.onboarding.VerifyCodeViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ellara.onboarding.VerifyCodeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 17 that setVariable routes to the model, so observers of that property
        // learn of the swap.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        // Only stores the activity. No dirty bit is set and executeBindings never reads it, so a
        // new activity causes no refresh.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 is the msisdn
        // LiveData and 1 the state LiveData; returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMsisdn((com.ellara.commons.UpdateLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelState((androidx.lifecycle.MutableLiveData<com.ellara.onboarding.VerifyCodeViewModel.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMsisdn(com.ellara.commons.UpdateLiveData<java.lang.String> ModelMsisdn, int fieldId) {
        // Only fieldId 0 marks msisdn dirty; any other id is ignored and reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(androidx.lifecycle.MutableLiveData<com.ellara.onboarding.VerifyCodeViewModel.State> ModelState, int fieldId) {
        if (fieldId == 0) {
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
            // Copies and clears the flags inside the lock, so a change arriving during this
            // refresh sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.onboarding.VerifyCodeViewModel model = mModel;
        java.lang.String modelMsisdnValue = null;
        com.ellara.commons.UpdateLiveData<java.lang.String> modelMsisdn = null;
        com.ellara.commons.ErrorMessage modelStateErrorMessage = null;
        androidx.lifecycle.MutableLiveData<com.ellara.onboarding.VerifyCodeViewModel.State> modelState = null;
        boolean modelStateShowFooter = false;
        boolean modelStateInProgress = false;
        com.ellara.onboarding.VerifyCodeViewModel.State modelState1 = null;
        boolean modelStateError = false;
        int modelStateInProgressViewINVISIBLEViewVISIBLE = 0;
        int modelStateInProgressViewVISIBLEViewGONE = 0;
        int modelStateErrorViewVISIBLEViewGONE = 0;
        int modelStateShowFooterViewVISIBLEViewGONE = 0;
        int modelStateShowFooterViewGONEViewVISIBLE = 0;
        boolean modelStateInProgressNot = false;

        // 0x17 covers a full refresh, a new model, msisdn and state; with none of these bits set,
        // nothing is read and no view is touched.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 selects the msisdn group: a full refresh, a new model, or a msisdn change.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.msisdn
                        modelMsisdn = model.getMsisdn();
                    }
                    // Runs even when the model or its LiveData is null, so slot 0 drops or
                    // replaces the old registration whenever the model changes.
                    updateLiveDataRegistration(0, modelMsisdn);


                    if (modelMsisdn != null) {
                        // read model.msisdn.value
                        modelMsisdnValue = modelMsisdn.getValue();
                    }
            }
            // 0x16 selects the state group: a full refresh, a new model, or a state change; a
            // msisdn change alone (0x1) skips it.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (model != null) {
                        // read model.state
                        modelState = model.getState();
                    }
                    updateLiveDataRegistration(1, modelState);


                    if (modelState != null) {
                        // read model.state.value
                        modelState1 = modelState.getValue();
                    }


                    // With a null model, LiveData or value, the four state values keep their
                    // defaults of false and null. That shows the pin, hides progress, error and
                    // help text, and shows the resend counter enabled.
                    if (modelState1 != null) {
                        // read model.state.showFooter
                        modelStateShowFooter = modelState1.getShowFooter();
                        // read model.state.error
                        modelStateError = modelState1.getError();
                        // read model.state.errorMessage
                        modelStateErrorMessage = modelState1.getErrorMessage();
                        // read model.state.inProgress
                        modelStateInProgress = modelState1.getInProgress();
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(modelStateShowFooter) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(modelStateError) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(modelStateInProgress) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.state.inProgress ? View.INVISIBLE : View.VISIBLE
                    modelStateInProgressViewINVISIBLEViewVISIBLE = ((modelStateInProgress) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read model.state.inProgress ? View.VISIBLE : View.GONE
                    modelStateInProgressViewVISIBLEViewGONE = ((modelStateInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !model.state.inProgress
                    modelStateInProgressNot = !modelStateInProgress;
                    // read model.state.error ? View.VISIBLE : View.GONE
                    modelStateErrorViewVISIBLEViewGONE = ((modelStateError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.state.showFooter ? View.VISIBLE : View.GONE
                    modelStateShowFooterViewVISIBLEViewGONE = ((modelStateShowFooter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.state.showFooter ? View.GONE : View.VISIBLE
                    modelStateShowFooterViewGONEViewVISIBLE = ((modelStateShowFooter) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Applies the state group. Example: with inProgress true, error false and showFooter true,
        // the pin becomes INVISIBLE and keeps its space, progress is VISIBLE, error is GONE, help
        // is VISIBLE, and the resend counter is GONE, disabled and not clickable.
        if ((dirtyFlags & 0x16L) != 0) {
            this.error.setVisibility(modelStateErrorViewVISIBLEViewGONE);
            // The message goes to the adapter even when it is null, which happens whenever no
            // state value is present.
            com.ellara.commons.BindingAdaptersKt.bindErrorMessage(this.error, modelStateErrorMessage);
            this.pin.setVisibility(modelStateInProgressViewINVISIBLEViewVISIBLE);
            this.pinNotReceivedHelp.setVisibility(modelStateShowFooterViewVISIBLEViewGONE);
            this.pinResentCounter.setClickable(modelStateInProgressNot);
            this.pinResentCounter.setEnabled(modelStateInProgressNot);
            this.pinResentCounter.setVisibility(modelStateShowFooterViewGONEViewVISIBLE);
            this.progress.setVisibility(modelStateInProgressViewVISIBLEViewGONE);
        }
        // The phone number is written only in this group, so a state change never rewrites it; a
        // null value is passed through to the text adapter.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msisdn, modelMsisdnValue);
        }
    }
    // flags: 0x1 model.msisdn, 0x2 model.state, 0x4 model, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
