/*
 * Binds one contact-number row: a ContactNumber fills the label, the number text and an Ellara
 * badge, and a Boolean choose mode drives the call and message icons. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the object lock, then updates only the views whose inputs changed. The constructor ends
 * with invalidateAll, so the first pass writes every view.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ellara.commons.BindingAdaptersKt;
import com.ellara.contactsync.ContactNumber;

public class ItemContactDetailBindingImpl extends ItemContactDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemContactDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are located in the inflated root and passed on in index order. Both lookup
        // tables are null, so no view is found by id and no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemContactDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // Once the views are found, their lookup tags are cleared. setRootTag then ties the root
        // view to this binding.
        this.callIcon.setTag(null);
        this.isEllara.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageIcon.setTag(null);
        this.number.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the invalidate-all bit 0x4 instead of OR-ing it in. Both the 0x5
                // and 0x6 masks in executeBindings match 0x4, so the next pass rewrites every
                // view.
                mDirtyFlags = 0x4L;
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
        // Any id other than 19 or 6 returns false, so a caller can tell the variable was ignored.
        // These two ids are the same ones the setters pass to notifyPropertyChanged.
        if (19 == variableId) {
            setNumber((ContactNumber) variable);
        }
        else if (6 == variableId) {
            setChooseMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumber(@Nullable ContactNumber Number) {
        this.mNumber = Number;
        synchronized(this) {
            // Only bit 0x1 is set. A rebind after this call alone passes the 0x5 check and skips
            // the icon visibility block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setChooseMode(@Nullable Boolean ChooseMode) {
        this.mChooseMode = ChooseMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // The bits are copied and then zeroed under the lock. A setter that runs during this
            // pass sets a fresh bit and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactNumber number = mNumber;
        Boolean chooseMode = mChooseMode;
        boolean isEllara = false;
        boolean chooseModeInvChooseMode = false;
        String numberNumber = null;
        int numberTypeStringRes = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxChooseMode = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null number the defaults stand: the number text is set from null and the
                // badge receives false.
                if (number != null) {
                    // read number.number
                    numberNumber = number.getNumber();
                    // read number.isEllaRa
                    isEllara = number.isEllaRa();
                    // read number.typeStringRes
                    numberTypeStringRes = number.getTypeStringRes();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(chooseMode)
                androidxDatabindingViewDataBindingSafeUnboxChooseMode = ViewDataBinding.safeUnbox(chooseMode);
                // read !chooseMode
                chooseModeInvChooseMode = !androidxDatabindingViewDataBindingSafeUnboxChooseMode;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.bindVisibility(this.callIcon, chooseModeInvChooseMode);
            BindingAdaptersKt.bindVisibility(this.messageIcon, chooseModeInvChooseMode);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdaptersKt.bindVisibility(this.isEllara, isEllara);
            this.label.setText(numberTypeStringRes);
            TextViewBindingAdapter.setText(this.number, numberNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): number
        flag 1 (0x2L): chooseMode
        flag 2 (0x4L): null
    flag mapping end*/
}
