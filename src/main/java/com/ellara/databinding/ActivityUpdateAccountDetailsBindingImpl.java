/*
 * Concrete binding for the update-account layout. The constructor maps the inflated hierarchy into
 * a 31-slot array, hands each slot to the parent's fields and calls invalidateAll. The setters
 * store the view model or user profile, set a dirty bit and request a rebind. executeBindings
 * later takes and clears the bits, updates only the views whose inputs changed, then binds the
 * included common layout. Bit 0x1 tracks the include, 0x2 the view model, 0x4 the profile and 0x8
 * a full refresh.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityUpdateAccountDetailsBindingImpl extends ActivityUpdateAccountDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-one slots; slot 1, the ConstraintLayout under the root, holds one include,
        // common_layout, whose binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"common_layout"},
            new int[] {8},
            new int[] {com.ellara.R.layout.common_layout});
        // Maps view ids to slots 9 through 30; the bound views at slots 2 to 7 are not listed
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ellara.R.id.constraintLayout8, 9);
        sViewsWithIds.put(com.ellara.R.id.textView56, 10);
        sViewsWithIds.put(com.ellara.R.id.progressBar2, 11);
        sViewsWithIds.put(com.ellara.R.id.tv_percent, 12);
        sViewsWithIds.put(com.ellara.R.id.textView36, 13);
        sViewsWithIds.put(com.ellara.R.id.textView44, 14);
        sViewsWithIds.put(com.ellara.R.id.textView39, 15);
        sViewsWithIds.put(com.ellara.R.id.linearLayout3, 16);
        sViewsWithIds.put(com.ellara.R.id.tvEnterYourEmailLabel, 17);
        sViewsWithIds.put(com.ellara.R.id.tvEmailNotVerifiedLabel2, 18);
        sViewsWithIds.put(com.ellara.R.id.linearLayoutCompat, 19);
        sViewsWithIds.put(com.ellara.R.id.lyt_day, 20);
        sViewsWithIds.put(com.ellara.R.id.spinnerDay, 21);
        sViewsWithIds.put(com.ellara.R.id.lyt_month, 22);
        sViewsWithIds.put(com.ellara.R.id.spinnerMonth, 23);
        sViewsWithIds.put(com.ellara.R.id.lyt_year, 24);
        sViewsWithIds.put(com.ellara.R.id.spinnerYear, 25);
        sViewsWithIds.put(com.ellara.R.id.btnUpdateAccount, 26);
        sViewsWithIds.put(com.ellara.R.id.btn_delete_account, 27);
        sViewsWithIds.put(com.ellara.R.id.ivUpdateProfilePicture, 28);
        sViewsWithIds.put(com.ellara.R.id.progress, 29);
        sViewsWithIds.put(com.ellara.R.id.bottomSheetProfilePictureUpdate, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityUpdateAccountDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the slot array that the private constructor casts into
        // the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateAccountDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only lytCommon, handled as id 0 in
        // onFieldChange. Each cast must agree with the slot tables, e.g. id btnUpdateAccount maps
        // to slot 26, and bindings[26] is cast to the Button stored as btnUpdateAccount.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.ProgressBar) bindings[11]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[21]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[23]
            , (com.weiwangcn.betterspinner.library.BetterSpinner) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags of the views at slots 0 to 7, the ones absent from sViewsWithIds, before
        // the first binding pass.
        this.btnVerifyEmail.setTag(null);
        this.etEnterYourEmail.setTag(null);
        this.etEnterYourName.setTag(null);
        this.etMobileNumber.setTag(null);
        this.ivProfilePicture.setTag(null);
        // Makes this binding the container of the included layout's binding.
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvEmailNotVerifiedLabel.setTag(null);
        // Tags the root with this binding, so a later bind or DataBindingUtil.getBinding on the
        // same root finds this instance.
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough because every mask in executeBindings (0xa, 0xc, 0x8)
                // contains that bit, so one pass refreshes the mobile number, the profile views
                // and the profile picture.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty state, so it is invalidated separately; the requested
        // pass ends in executeBindingsOn(lytCommon).
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has uncleared bits or if the include still has work queued.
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
        // Id 30 is the view model and 29 the user profile. Any other id returns false, telling the
        // caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((com.ellara.ui.myAccount.updateAccount.UpdateAccountDetailsViewModel) variable);
        }
        else if (29 == variableId) {
            setUserProfile((com.ellara.webservices.responses.login.UserProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ellara.ui.myAccount.updateAccount.UpdateAccountDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 & 0xa is nonzero but 0x2 & 0xc is zero, so a new view model rebinds only the
            // mobile number.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id as setVariable to tell property listeners on this binding, before the
        // rebind is requested.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setUserProfile(@Nullable com.ellara.webservices.responses.login.UserProfile UserProfile) {
        this.mUserProfile = UserProfile;
        synchronized(this) {
            // 0x4 matches mask 0xc only, so a new profile refreshes the email, name, verify button
            // and not-verified label, but not the mobile number.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout, so both bindings observe under one
        // lifecycle.
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, lytCommon, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        // Field id 0 sets 0x1, which none of the masks in executeBindings tests, so such a change
        // leads only to executeBindingsOn(lytCommon) on the next pass. Other field ids return
        // false.
        if (fieldId == 0) {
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
        // Copies and clears the bits under the lock, then works from the copy; a setter running
        // during this pass sets fresh bits for the next pass, and they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMsisdn = null;
        // Each variable is read once into a local, so the whole pass uses one consistent view
        // model and profile.
        com.ellara.ui.myAccount.updateAccount.UpdateAccountDetailsViewModel viewModel = mViewModel;
        java.lang.Boolean userProfileEmailVerified = null;
        boolean userProfileEmailVerifiedInvVisibilityEllaraCommonsBindingAdaptersKtBindVisibilityActivityUpdateAccountDetailsCodeBooleanBooleanTrueBooleanFalse = false;
        com.ellara.webservices.responses.login.UserProfile userProfile = mUserProfile;
        java.lang.String userProfileUserNameOnly = null;
        java.lang.String userProfileEmail = null;

        // 0xa is the view-model bit 0x2 or the full-refresh bit 0x8. A null view model leaves the
        // mobile number null, and the text is then set to null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.msisdn
                    viewModelMsisdn = viewModel.getMsisdn();
                }
        }
        // 0xc is the profile bit 0x4 or 0x8. A null profile leaves the email, name and verified
        // values null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (userProfile != null) {
                    // read userProfile.getEmailVerified()
                    userProfileEmailVerified = userProfile.getEmailVerified();
                    // read userProfile.getUserNameOnly()
                    userProfileUserNameOnly = userProfile.getUserNameOnly();
                    // read userProfile.getEmail()
                    userProfileEmail = userProfile.getEmail();
                }


                // read !(userProfile.getEmailVerified())
                userProfileEmailVerifiedInvVisibilityEllaraCommonsBindingAdaptersKtBindVisibilityActivityUpdateAccountDetailsCodeBooleanBooleanTrueBooleanFalse = !(androidx.databinding.ViewDataBinding.safeUnbox(userProfileEmailVerified));
        }
        // The verify button and the not-verified label get the same flag. It is true when
        // getEmailVerified returns false or null, since safeUnbox turns null into false, and false
        // only when it returns true.
        if ((dirtyFlags & 0xcL) != 0) {

            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.btnVerifyEmail, userProfileEmailVerifiedInvVisibilityEllaraCommonsBindingAdaptersKtBindVisibilityActivityUpdateAccountDetailsCodeBooleanBooleanTrueBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEnterYourEmail, userProfileEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEnterYourName, userProfileUserNameOnly);
            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.tvEmailNotVerifiedLabel, userProfileEmailVerifiedInvVisibilityEllaraCommonsBindingAdaptersKtBindVisibilityActivityUpdateAccountDetailsCodeBooleanBooleanTrueBooleanFalse);
        }
        // Runs on 0x2 or 0x8 and writes only the mobile-number field, so it is independent of the
        // profile block above.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNumber, viewModelMsisdn);
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // The profile picture call with true runs only on a full refresh, bit 0x8, and not
            // when the profile alone changes.
            com.ellara.commons.BindingAdaptersKt.imageUrlCenterCrop(this.ivProfilePicture, true);
        }
        // Runs on every pass, whatever bits were set, so the include processes its own pending
        // changes inside this pass.
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): userProfile
        flag 3 (0x8L): null
    flag mapping end*/
}
