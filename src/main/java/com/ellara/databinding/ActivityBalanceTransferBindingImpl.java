/*
 * Binds the balance-transfer screen's views to a transfer view model and an account balance. The
 * constructor maps the inflated view tree into a fixed slot array and hands the views to the
 * abstract parent. Setters and change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears that mask under the lock, reads only the inputs whose
 * bits are set, and writes the balance text, currency symbol and progress-bar visibility.
 * Invalidation, pending-binding checks, the lifecycle owner and binding execution are all
 * forwarded to the included common layout, lytCommon, so it stays in step.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.R;

public class ActivityBalanceTransferBindingImpl extends ActivityBalanceTransferBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 matches the size of the bindings array. Slot 1, the constraint layout, contains
        // an include of common_layout, whose binding is placed at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"common_layout"},
            new int[] {5},
            new int[] {R.layout.common_layout});
        // Each view id gets a fixed slot from 6 to 16. The constructor casts bindings[] by these
        // same indexes, so moving a slot here means changing the matching cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainlLBalance, 6);
        sViewsWithIds.put(R.id.balance_label, 7);
        sViewsWithIds.put(R.id.tv_name_label, 8);
        sViewsWithIds.put(R.id.number_parent, 9);
        sViewsWithIds.put(R.id.to_name, 10);
        sViewsWithIds.put(R.id.select_contact, 11);
        sViewsWithIds.put(R.id.sub_number, 12);
        sViewsWithIds.put(R.id.tv_amount_label, 13);
        sViewsWithIds.put(R.id.amount_parent, 14);
        sViewsWithIds.put(R.id.transfer_amount, 15);
        sViewsWithIds.put(R.id.transfer_btn, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    public ActivityBalanceTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an Object[17] using sIncludes and
        // sViewsWithIds. The private constructor then reads views out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, and it must agree with onFieldChange: id 0
        // is lytCommon and id 1 is the model's transferStatus LiveData.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the bound views once they have been captured from the slot array.
        this.balance.setTag(null);
        this.constraintLayout.setTag(null);
        this.currency.setTag(null);
        // Registers lytCommon as a child binding of this one.
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so that the first pass binds every view.
        // mDirtyFlags also starts at -1, which already has every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit. It lies in both 0x46 and 0x48, so every section
                // of executeBindings runs. Plain assignment is enough here because this one bit
                // already covers all inputs.
                mDirtyFlags = 0x40L;
        }
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. Otherwise the answer comes from the included
            // layout.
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
        // Maps the numeric variable ids to setters. An unknown id returns false, so the caller can
        // tell the value was not applied. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (17 == variableId) {
            setModel((com.ellara.transfer.inapp.BalanceTransferViewModel) variable);
        }
        else if (2 == variableId) {
            setBalance((com.ellara.webservices.responses.login.UserAccountBalance) variable);
        }
        else if (9 == variableId) {
            setContact((com.ellara.contactsync.ContactNumber) variable);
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
     * Bit 0x4 falls inside mask 0x46, so the next pass re-reads transferStatus from the new model
     * and re-registers the LiveData.
     */
    public void setModel(@Nullable com.ellara.transfer.inapp.BalanceTransferViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls inside mask 0x48, so the next pass rewrites the balance and currency texts.
     */
    public void setBalance(@Nullable com.ellara.webservices.responses.login.UserAccountBalance Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * setContact and setActivity only store the value. They set no dirty bit and request no
     * rebind, and executeBindings reads neither field.
     */
    public void setContact(@Nullable com.ellara.contactsync.ContactNumber Contact) {
        this.mContact = Contact;
    }
    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registered through updateLiveDataRegistration is observed against the lifecycle
        // owner. Forwarding it gives the included layout the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed field changed, and true asks for a rebind. Ids other
        // than 0 and 1 are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
            case 1 :
                return onChangeModelTransferStatus((androidx.lifecycle.MutableLiveData<com.ellara.transfer.TransferStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        // Only fieldId 0 sets the flag. Any other property id on the child binding returns false
        // and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies in neither 0x46 nor 0x48, so a change in lytCommon alone rewrites
                    // none of this layout's views. The child still gets its own pass through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTransferStatus(androidx.lifecycle.MutableLiveData<com.ellara.transfer.TransferStatus> ModelTransferStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies inside 0x46, so a new LiveData value makes the next pass re-read
                    // inProgress and reset the progress bar's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during the pass sets
        // fresh bits for the next pass, and those changes are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.transfer.inapp.BalanceTransferViewModel model = mModel;
        com.ellara.transfer.TransferStatus modelTransferStatusGetValue = null;
        java.lang.String balanceFormattedBalance = null;
        com.ellara.webservices.responses.login.UserAccountBalance balance = mBalance;
        java.lang.String balanceCurrencySymbol = null;
        androidx.lifecycle.MutableLiveData<com.ellara.transfer.TransferStatus> modelTransferStatus = null;
        boolean modelTransferStatusBoolean = false;

        // 0x46 is 0x2 (transferStatus) | 0x4 (model) | 0x40 (invalidate all). For example, after
        // setModel the mask is 0x4, 0x4 & 0x46 = 0x4, and this block runs.
        if ((dirtyFlags & 0x46L) != 0) {



                if (model != null) {
                    // read model.transferStatus
                    modelTransferStatus = model.getTransferStatus();
                }
                // This runs even when modelTransferStatus is null, so observed slot 1 always
                // follows whatever LiveData the current model provides.
                updateLiveDataRegistration(1, modelTransferStatus);


                if (modelTransferStatus != null) {
                    // read model.transferStatus.getValue()
                    modelTransferStatusGetValue = modelTransferStatus.getValue();
                }
                // A null model, LiveData or value leaves modelTransferStatusBoolean false, and
                // that false is what reaches bindVisibility.
                if (modelTransferStatusGetValue != null) {
                    // read model.transferStatus.getValue().inProgress
                    modelTransferStatusBoolean = modelTransferStatusGetValue.getInProgress();
                }
        }
        // 0x48 is 0x8 (balance) | 0x40 (invalidate all). A null balance leaves both strings null,
        // and setText then writes those nulls.
        if ((dirtyFlags & 0x48L) != 0) {



                if (balance != null) {
                    // read balance.formattedBalance
                    balanceFormattedBalance = balance.getFormattedBalance();
                    // read balance.currencySymbol
                    balanceCurrencySymbol = balance.getCurrencySymbol();
                }
        }
        // Views are written only after every value has been read, in the same mask groups as the
        // reads.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, balanceFormattedBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currency, balanceCurrencySymbol);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            com.ellara.commons.BindingAdaptersKt.bindVisibility(this.mboundView4, modelTransferStatusBoolean);
        }
        // The included layout runs its pending bindings after this layout's own views are written.
        executeBindingsOn(lytCommon);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): model.transferStatus
        flag 2 (0x4L): model
        flag 3 (0x8L): balance
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
