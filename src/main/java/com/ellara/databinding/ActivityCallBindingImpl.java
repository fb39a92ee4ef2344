/*
 * Concrete binding for the call screen: it maps twelve views plus the root and wires the accept
 * and end buttons to the model through two numbered click listeners. The listeners are created
 * once in the constructor and attached on the first rebind, after invalidateAll sets bit 0x2. Each
 * click calls _internalCallbackOnClick with its source number, which reads the current model at
 * click time. No field is observed, so setModel only stores the value.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.BR;
import com.ellara.R;

public class ActivityCallBindingImpl extends ActivityCallBinding implements com.ellara.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 and 12 are not in this id map; they hold the accept and end buttons, whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_def_photo_iv, 1);
        sViewsWithIds.put(R.id.destinationNameTv, 2);
        sViewsWithIds.put(R.id.iv_flag_icon, 3);
        sViewsWithIds.put(R.id.country, 4);
        sViewsWithIds.put(R.id.calling_label, 5);
        sViewsWithIds.put(R.id.status_text_tv, 6);
        sViewsWithIds.put(R.id.microphone_btn, 7);
        sViewsWithIds.put(R.id.speaker_btn, 8);
        sViewsWithIds.put(R.id.holdBtn, 9);
        sViewsWithIds.put(R.id.keypad_btn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false for
        // every call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.acceptCallBtn.setTag(null);
        this.endCallBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ellara.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ellara.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The model bit 0x1 is never set, because setModel
                // stores the field without marking it.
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
        if (BR.model == variableId) {
            setModel((com.ellara.call.CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No rebind is needed, because the callbacks read mModel when a click happens, so a later
     * setModel takes effect on the next click.
     */
    public void setModel(@Nullable com.ellara.call.CallViewModel Model) {
        this.mModel = Model;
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
        // Listeners are attached only on a full rebind; later passes leave them in place.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.acceptCallBtn.setOnClickListener(mCallback1);
            // api target 1
            this.endCallBtn.setOnClickListener(mCallback2);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is copied to a local so the null check and the call see the same reference.
        // With no model the click does nothing, and an unknown source id is ignored.
        switch(sourceId) {
            case 1: {
                com.ellara.call.CallViewModel model = mModel;
                if (model != null) {
                    model.answerCall();
                }
                break;
            }
            case 2: {
                com.ellara.call.CallViewModel model = mModel;
                if (model != null) {
                    model.handleEndCallButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
