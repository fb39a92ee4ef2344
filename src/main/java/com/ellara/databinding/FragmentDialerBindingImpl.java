/*
 * Binds the dialer layout's views to a DialerViewModel: it attaches click and long-click handlers
 * to the twelve keypad buttons and shows or hides a progress bar from the view model's progressBar
 * LiveData. The constructors locate the views and create the listener wrappers, then call
 * invalidateAll, which schedules the first executeBindings pass. mDirtyFlags is shared state
 * guarded by synchronized(this): bit 0x1 means the LiveData value changed, 0x2 means a new view
 * model was set, and 0x4 means everything must be rebound. executeBindings reads and clears those
 * bits to decide which views to touch. Every key press comes back through one of two
 * _internalCallback methods, which forward the matching button to the view model held at that
 * moment.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.R;

public class FragmentDialerBindingImpl extends FragmentDialerBinding implements com.ellara.generated.callback.OnLongClickListener.Listener, com.ellara.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array. Slots 14 to 27 are filled
        // from these ids, and the remaining slots 0 to 13 hold the root, the twelve keypad views
        // and the progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 14);
        sViewsWithIds.put(R.id.contactName, 15);
        sViewsWithIds.put(R.id.iv_flag_icon, 16);
        sViewsWithIds.put(R.id.country, 17);
        sViewsWithIds.put(R.id.digitsText, 18);
        sViewsWithIds.put(R.id.addNumberLl, 19);
        sViewsWithIds.put(R.id.iv_add_number, 20);
        sViewsWithIds.put(R.id.tvdigitsText, 21);
        sViewsWithIds.put(R.id.pad_layout, 22);
        sViewsWithIds.put(R.id.view, 23);
        sViewsWithIds.put(R.id.keypad_call, 24);
        sViewsWithIds.put(R.id.keypad_backspace, 25);
        sViewsWithIds.put(R.id.keypad_button, 26);
        sViewsWithIds.put(R.id.add_contacts_new_existing_bottom_sheet, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final View.OnLongClickListener mCallback27;
    /**
     * Each listener field, like mCallback27 above, wraps this object with an id that is its number
     * minus three. For example, mCallback12 carries id 9. That id is the sourceId the
     * _internalCallback switches match, so fields and switch cases must stay in step. Click
     * wrappers get odd ids and long-click wrappers even ids: key 1 uses 1/2, key 9 uses 17/18,
     * star 19/20, zero 21/22, and pound 23/24.
     */
    private final View.OnLongClickListener mCallback15;
    private final View.OnLongClickListener mCallback23;
    private final View.OnLongClickListener mCallback11;
    private final View.OnLongClickListener mCallback19;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback24;
    private final View.OnLongClickListener mCallback9;
    private final View.OnLongClickListener mCallback5;
    private final View.OnLongClickListener mCallback17;
    private final View.OnLongClickListener mCallback25;
    private final View.OnLongClickListener mCallback13;
    private final View.OnLongClickListener mCallback21;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback18;
    private final View.OnLongClickListener mCallback7;

    /**
     * Asks mapBindings for a 28-slot array, one slot per view this binding uses, and hands it to
     * the private constructor.
     */
    public FragmentDialerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed fields. Only local field 0, the progressBar
     * LiveData, is watched, and onFieldChange handles only that id.
     */
    private FragmentDialerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.ellara.widgets.DigitsEditText) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (com.ellara.widgets.DialerView) bindings[11]
            , (com.ellara.widgets.DialerView) bindings[1]
            , (com.ellara.widgets.DialerView) bindings[2]
            , (com.ellara.widgets.DialerView) bindings[3]
            , (com.ellara.widgets.DialerView) bindings[4]
            , (com.ellara.widgets.DialerView) bindings[5]
            , (com.ellara.widgets.DialerView) bindings[6]
            , (com.ellara.widgets.DialerView) bindings[7]
            , (com.ellara.widgets.DialerView) bindings[8]
            , (com.ellara.widgets.DialerView) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[24]
            , (com.ellara.widgets.DialerView) bindings[12]
            , (com.ellara.widgets.DialerView) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[23]
            );
        // Clears the tags on the views taken from the bindings array, so these views keep no
        // leftover tag.
        this.keypad0Btn.setTag(null);
        this.keypad1Btn.setTag(null);
        this.keypad2Btn.setTag(null);
        this.keypad3Btn.setTag(null);
        this.keypad4Btn.setTag(null);
        this.keypad5Btn.setTag(null);
        this.keypad6Btn.setTag(null);
        this.keypad7Btn.setTag(null);
        this.keypad8Btn.setTag(null);
        this.keypad9Btn.setTag(null);
        this.keypadPoundBtn.setTag(null);
        this.keypadStarBtn.setTag(null);
        // Slot 0 is the CoordinatorLayout at the root of the layout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.ellara.generated.callback.OnLongClickListener(this, 24);
        mCallback15 = new com.ellara.generated.callback.OnLongClickListener(this, 12);
        mCallback23 = new com.ellara.generated.callback.OnLongClickListener(this, 20);
        mCallback11 = new com.ellara.generated.callback.OnLongClickListener(this, 8);
        mCallback19 = new com.ellara.generated.callback.OnLongClickListener(this, 16);
        mCallback6 = new com.ellara.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.ellara.generated.callback.OnClickListener(this, 13);
        mCallback12 = new com.ellara.generated.callback.OnClickListener(this, 9);
        mCallback24 = new com.ellara.generated.callback.OnClickListener(this, 21);
        mCallback9 = new com.ellara.generated.callback.OnLongClickListener(this, 6);
        mCallback5 = new com.ellara.generated.callback.OnLongClickListener(this, 2);
        mCallback17 = new com.ellara.generated.callback.OnLongClickListener(this, 14);
        mCallback25 = new com.ellara.generated.callback.OnLongClickListener(this, 22);
        mCallback13 = new com.ellara.generated.callback.OnLongClickListener(this, 10);
        mCallback21 = new com.ellara.generated.callback.OnLongClickListener(this, 18);
        mCallback8 = new com.ellara.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.ellara.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.ellara.generated.callback.OnClickListener(this, 17);
        mCallback14 = new com.ellara.generated.callback.OnClickListener(this, 11);
        mCallback26 = new com.ellara.generated.callback.OnClickListener(this, 23);
        mCallback10 = new com.ellara.generated.callback.OnClickListener(this, 7);
        mCallback22 = new com.ellara.generated.callback.OnClickListener(this, 19);
        mCallback18 = new com.ellara.generated.callback.OnClickListener(this, 15);
        mCallback7 = new com.ellara.generated.callback.OnLongClickListener(this, 4);
        // Runs after the field initializer has set mDirtyFlags to all ones, and overwrites it with
        // 0x4. The first executeBindings therefore attaches every listener and computes the
        // progress visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes the read consistent with writers that set or clear bits under the same
        // monitor. Any nonzero bit means a pass is still owed.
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
        // Only id 30 is accepted, which is the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and leaves state unchanged, and a
        // value of the wrong type fails the cast.
        if (30 == variableId) {
            setViewModel((com.ellara.call.DialerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x2 and requests a rebind, so the progress bar is refreshed on
     * the next pass rather than immediately. A null model is allowed; the next pass then hides the
     * progress bar.
     */
    public void setViewModel(@Nullable com.ellara.call.DialerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the progressBar LiveData registered in executeBindings. Any other id
        // returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true reports the change as relevant, so a rebind
        // follows.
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
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarGetValue = null;
        int viewModelProgressBarGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        com.ellara.call.DialerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressBar = null;

        // Any of 0x1, 0x2 or 0x4 means the LiveData, its value or the whole binding may have
        // changed, so the visibility is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressBar
                    viewModelProgressBar = viewModel.getProgressBar();
                }
                // Rebinds local field 0 to the current LiveData, or to null when there is no
                // model. A later value change then reaches onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelProgressBar);


                // When either the model or the LiveData is null, the value stays null. safeUnbox
                // then turns null into false, so the progress bar becomes GONE. If the LiveData
                // holds true, it becomes VISIBLE.
                if (viewModelProgressBar != null) {
                    // read viewModel.progressBar.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarGetValue = viewModelProgressBar.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressBar.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarGetValue);
            // Records in the local copy which branch of the visibility choice was taken: 0x10 for
            // true, 0x8 for false.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressBar.getValue()) ? View.VISIBLE : View.GONE
                viewModelProgressBarGetValueAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidation, bit 0x4. They are final fields and
        // read mViewModel when fired, so swapping models needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            // Zero uses ids 21 and 22, so its wrappers are mCallback24 and mCallback25, not the
            // lowest-numbered ones.
            this.keypad0Btn.setOnClickListener(mCallback24);
            this.keypad0Btn.setOnLongClickListener(mCallback25);
            this.keypad1Btn.setOnClickListener(mCallback4);
            this.keypad1Btn.setOnLongClickListener(mCallback5);
            this.keypad2Btn.setOnClickListener(mCallback6);
            this.keypad2Btn.setOnLongClickListener(mCallback7);
            this.keypad3Btn.setOnClickListener(mCallback8);
            this.keypad3Btn.setOnLongClickListener(mCallback9);
            this.keypad4Btn.setOnClickListener(mCallback10);
            this.keypad4Btn.setOnLongClickListener(mCallback11);
            this.keypad5Btn.setOnClickListener(mCallback12);
            this.keypad5Btn.setOnLongClickListener(mCallback13);
            this.keypad6Btn.setOnClickListener(mCallback14);
            this.keypad6Btn.setOnLongClickListener(mCallback15);
            this.keypad7Btn.setOnClickListener(mCallback16);
            this.keypad7Btn.setOnLongClickListener(mCallback17);
            this.keypad8Btn.setOnClickListener(mCallback18);
            this.keypad8Btn.setOnLongClickListener(mCallback19);
            this.keypad9Btn.setOnClickListener(mCallback20);
            this.keypad9Btn.setOnLongClickListener(mCallback21);
            this.keypadPoundBtn.setOnClickListener(mCallback26);
            this.keypadPoundBtn.setOnLongClickListener(mCallback27);
            this.keypadStarBtn.setOnClickListener(mCallback22);
            this.keypadStarBtn.setOnLongClickListener(mCallback23);
        }
        // Same mask as the computation above, so the value set here was always computed in this
        // pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progress.setVisibility(viewModelProgressBarGetValueAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    /**
     * The model is read once into a local before the switch, so one event uses one model even if
     * setViewModel runs meanwhile. Each case passes the bound button field, not callbackArg_0. A
     * null model or an unknown id returns false, which leaves the long press unconsumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ellara.call.DialerViewModel viewModel = mViewModel;

        switch(sourceId) {
            // Id 24 is the pound key's long-click wrapper, mCallback27.
            case 24: {
                // viewModel.onDialerLongClick(keypadPoundBtn)
                boolean viewModelOnDialerLongClickKeypadPoundBtn = false;
                if (viewModel != null) {
                    viewModelOnDialerLongClickKeypadPoundBtn = viewModel.onDialerLongClick(keypadPoundBtn);
                }
                return viewModelOnDialerLongClickKeypadPoundBtn;
            }
            case 12: {
                // viewModel.onDialerLongClick(keypad6Btn)
                boolean viewModelOnDialerLongClickKeypad6Btn = false;
                if (viewModel != null) {
                    viewModelOnDialerLongClickKeypad6Btn = viewModel.onDialerLongClick(keypad6Btn);
                }
                return viewModelOnDialerLongClickKeypad6Btn;
            }
            case 20: {
                // viewModel.onDialerLongClick(keypadStarBtn)
                boolean viewModelOnDialerLongClickKeypadStarBtn = false;
                if (viewModel != null) {
                    viewModelOnDialerLongClickKeypadStarBtn = viewModel.onDialerLongClick(keypadStarBtn);
                }
                return viewModelOnDialerLongClickKeypadStarBtn;
            }
            case 8: {
                // viewModel.onDialerLongClick(keypad4Btn)
                boolean viewModelOnDialerLongClickKeypad4Btn = false;
                if (viewModel != null) {
                    viewModelOnDialerLongClickKeypad4Btn = viewModel.onDialerLongClick(keypad4Btn);
                }
                return viewModelOnDialerLongClickKeypad4Btn;
            }
            case 16: {
                // viewModel.onDialerLongClick(keypad8Btn)
                boolean viewModelOnDialerLongClickKeypad8Btn = false;
                if (viewModel != null) {
                    viewModelOnDialerLongClickKeypad8Btn = viewModel.onDialerLongClick(keypad8Btn);
                }
                return viewModelOnDialerLongClickKeypad8Btn;
            }
            case 6: {
                // viewModel.onDialerLongClick(keypad3Btn)
                boolean viewModelOnDialerLongClickKeypad3Btn = false;
                if (viewModel != null) {
                    viewModelOnDialerLongClickKeypad3Btn = viewModel.onDialerLongClick(keypad3Btn);
                }
                return viewModelOnDialerLongClickKeypad3Btn;
            }
            case 2: {
                // viewModel.onDialerLongClick(keypad1Btn)
                boolean viewModelOnDialerLongClickKeypad1Btn = false;
                if (viewModel != null) {
                    viewModelOnDialerLongClickKeypad1Btn = viewModel.onDialerLongClick(keypad1Btn);
                }
                return viewModelOnDialerLongClickKeypad1Btn;
            }
            case 14: {
                // viewModel.onDialerLongClick(keypad7Btn)
                boolean viewModelOnDialerLongClickKeypad7Btn = false;
                if (viewModel != null) {
                    viewModelOnDialerLongClickKeypad7Btn = viewModel.onDialerLongClick(keypad7Btn);
                }
                return viewModelOnDialerLongClickKeypad7Btn;
            }
            // The zero key alone calls onDialerLongZeroClick; the other eleven keys call
            // onDialerLongClick.
            case 22: {
                // viewModel.onDialerLongZeroClick(keypad0Btn)
                boolean viewModelOnDialerLongZeroClickKeypad0Btn = false;
                if (viewModel != null) {
                    viewModelOnDialerLongZeroClickKeypad0Btn = viewModel.onDialerLongZeroClick(keypad0Btn);
                }
                return viewModelOnDialerLongZeroClickKeypad0Btn;
            }
            case 18: {
                // viewModel.onDialerLongClick(keypad9Btn)
                boolean viewModelOnDialerLongClickKeypad9Btn = false;
                if (viewModel != null) {
                    viewModelOnDialerLongClickKeypad9Btn = viewModel.onDialerLongClick(keypad9Btn);
                }
                return viewModelOnDialerLongClickKeypad9Btn;
            }
            case 10: {
                // viewModel.onDialerLongClick(keypad5Btn)
                boolean viewModelOnDialerLongClickKeypad5Btn = false;
                if (viewModel != null) {
                    viewModelOnDialerLongClickKeypad5Btn = viewModel.onDialerLongClick(keypad5Btn);
                }
                return viewModelOnDialerLongClickKeypad5Btn;
            }
            case 4: {
                // viewModel.onDialerLongClick(keypad2Btn)
                boolean viewModelOnDialerLongClickKeypad2Btn = false;
                if (viewModel != null) {
                    viewModelOnDialerLongClickKeypad2Btn = viewModel.onDialerLongClick(keypad2Btn);
                }
                return viewModelOnDialerLongClickKeypad2Btn;
            }
            // Reached for any click id or unknown id, since long-click wrappers only use even ids.
            default: {
                return false;
            }
        }
    }
    /**
     * Each case reads mViewModel into a local and calls onDialerClick with the bound button. A
     * null model or an id with no case does nothing. For example, a tap on keypad5Btn fires
     * mCallback12, which carries id 9, so case 9 runs.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Unlike the long-click path, zero goes through the same onDialerClick as every other
            // key.
            case 21: {
                // localize variables for thread safety
                com.ellara.call.DialerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDialerClick(keypad0Btn);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                com.ellara.call.DialerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDialerClick(keypad8Btn);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                com.ellara.call.DialerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDialerClick(keypad7Btn);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.ellara.call.DialerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDialerClick(keypad5Btn);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.ellara.call.DialerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDialerClick(keypad3Btn);
                }
                break;
            }
            case 23: {
                // localize variables for thread safety
                com.ellara.call.DialerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDialerClick(keypadPoundBtn);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.ellara.call.DialerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDialerClick(keypad6Btn);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.ellara.call.DialerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDialerClick(keypad4Btn);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                com.ellara.call.DialerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDialerClick(keypad9Btn);
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                com.ellara.call.DialerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDialerClick(keypadStarBtn);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ellara.call.DialerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDialerClick(keypad2Btn);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.ellara.call.DialerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDialerClick(keypad1Btn);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
