/*
 * Keeps the verify-email screen in step with a VerifyEmailViewModel by observing its emailError
 * and state LiveData. It shows the error text when emailError is true. It uses the state's
 * inProgress flag and message id to lock the input, swap the save button for a progress bar, and
 * set the button's label. Changes only set bits in mDirtyFlags and request a rebind;
 * executeBindings takes those bits and refreshes the matching views. Taps on the skip view go
 * through a shared click listener into _internalCallbackOnClick, which asks the model to skip.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ActivityVerifyEmailBindingImpl extends ActivityVerifyEmailBinding implements com.ellara.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps unbound view ids to slots 6 to 13; slots 0 to 5 hold the bound views, found through
        // their tags, giving the 14 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.call_guide_line, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.guideline_center, 8);
        sViewsWithIds.put(R.id.guideline_bottom2, 9);
        sViewsWithIds.put(R.id.bottom, 10);
        sViewsWithIds.put(R.id.prompt, 11);
        sViewsWithIds.put(R.id.imgView, 12);
        sViewsWithIds.put(R.id.email_title, 13);
    }
    /**
     * Created once with source id 1 and routed back to _internalCallbackOnClick; each refresh of
     * the state group attaches it to the skip view.
     */
    private final android.view.View.OnClickListener mCallback3;

    public ActivityVerifyEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observed fields, slot 0 for emailError and slot 1 for state. Slot numbers
        // follow the map above; for example, bottom comes from slot 10 because R.id.bottom was put
        // at 10.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ellara.widgets.ClickFocusEditText) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.container.setTag(null);
        this.email.setTag(null);
        this.error.setTag(null);
        this.progress.setTag(null);
        this.saveEmail.setTag(null);
        this.skip.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the listener already exists when the first refresh
        // attaches it.
        mCallback3 = new com.ellara.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects both refresh groups, because each mask tested in
                // executeBindings includes it.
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
        // returns false. A value of the wrong type makes the cast throw ClassCastException.
        if (17 == variableId) {
            setModel((com.ellara.onboarding.VerifyEmailViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ellara.onboarding.VerifyEmailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        // Only stores the activity; no dirty bit is set and executeBindings never reads it, so
        // this causes no refresh.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the emailError LiveData, 1 is the state
        // LiveData; true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmailError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelState((androidx.lifecycle.MutableLiveData<com.ellara.onboarding.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEmailError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(androidx.lifecycle.MutableLiveData<com.ellara.onboarding.State> ModelState, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a change that arrives mid-refresh
            // schedule its own later pass.
            mDirtyFlags = 0;
        }
        com.ellara.onboarding.VerifyEmailViewModel model = mModel;
        boolean modelStateInProgress = false;
        int modelStateInProgressViewVISIBLEViewGONE = 0;
        int modelStateInProgressViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelEmailError = null;
        androidx.lifecycle.MutableLiveData<com.ellara.onboarding.State> modelState = null;
        boolean modelEmailErrorValue = false;
        com.ellara.onboarding.State modelState1 = null;
        int modelStateMsg = 0;
        int modelEmailErrorViewVISIBLEViewGONE = 0;
        boolean modelStateInProgressNot = false;

        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 selects the emailError group: a full refresh, a new model, or an emailError
            // change.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.emailError
                        modelEmailError = model.getEmailError();
                    }
                    // Runs even with a null model or LiveData, so slot 0 drops or replaces the
                    // previous model's registration.
                    updateLiveDataRegistration(0, modelEmailError);


                    // read model.emailError.value, null counts as false
                    modelEmailErrorValue = ViewDataBinding.safeUnbox(modelEmailError != null ? modelEmailError.getValue() : null);
                if((dirtyFlags & 0x15L) != 0) {
                    if(modelEmailErrorValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read model.emailError.value ? View.VISIBLE : View.GONE
                    modelEmailErrorViewVISIBLEViewGONE = ((modelEmailErrorValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x16 selects the state group; an emailError change alone (0x1) leaves the input,
            // button and progress untouched.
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


                    // With no state value, msg stays 0 and inProgress false, so the input stays
                    // enabled, progress hidden and the button shown; msg 0 is still handed to
                    // bindText.
                    if (modelState1 != null) {
                        // read model.state.msg
                        modelStateMsg = modelState1.getMsg();
                        // read model.state.inProgress
                        modelStateInProgress = modelState1.getInProgress();
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(modelStateInProgress) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.state.inProgress ? View.VISIBLE : View.GONE
                    modelStateInProgressViewVISIBLEViewGONE = ((modelStateInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.state.inProgress ? View.INVISIBLE : View.VISIBLE
                    modelStateInProgressViewINVISIBLEViewVISIBLE = ((modelStateInProgress) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read !model.state.inProgress
                    modelStateInProgressNot = !modelStateInProgress;
            }
        }
        // Example: with inProgress true, the email field is disabled and not focusable, progress
        // is VISIBLE, and the save button is INVISIBLE and disabled, keeping its space.
        if ((dirtyFlags & 0x16L) != 0) {
            this.email.setEnabled(modelStateInProgressNot);
            this.email.setFocusable(modelStateInProgressNot);
            this.email.setFocusableInTouchMode(modelStateInProgressNot);
            this.progress.setVisibility(modelStateInProgressViewVISIBLEViewGONE);
            this.saveEmail.setEnabled(modelStateInProgressNot);
            this.saveEmail.setVisibility(modelStateInProgressViewINVISIBLEViewVISIBLE);
            com.ellara.commons.BindingAdaptersKt.bindText(this.saveEmail, modelStateMsg);
            this.skip.setFocusable(modelStateInProgressNot);
            // The skip view is hidden on every refresh of this group whatever the state, although
            // its focusability and click listener are still updated.
            this.skip.setVisibility(android.view.View.GONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Attaches mCallback3 and sets the skip view clickable only while inProgress is false.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.skip, mCallback3, modelStateInProgressNot);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Error visibility depends only on emailError, so a state change never shows or hides
            // the error text.
            this.error.setVisibility(modelEmailErrorViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ellara.onboarding.VerifyEmailViewModel model = mModel;
        if (model != null) {
            model.skip();
        }
    }
    // flags: 0x1 model.emailError, 0x2 model.state, 0x4 model, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
