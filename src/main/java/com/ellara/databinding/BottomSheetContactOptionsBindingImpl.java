/*
 * Concrete binding for bottom_sheet_contact_options. A static table maps each view id to a slot
 * index, mapBindings walks the inflated tree to fill a 23-slot array, and the constructor casts
 * the slots into the parent's final fields. Slot 0 is the root ConstraintLayout, kept privately.
 * With no variables or observable fields, the rebind cycle only sets and clears a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.R;

public class BottomSheetContactOptionsBindingImpl extends BottomSheetContactOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values 1 to 22 are array slots for the views with ids; slot 0 is left for the root. Each
        // value must be unique and below the slot count given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cancel, 1);
        sViewsWithIds.put(R.id.outerParentWithBackground, 2);
        sViewsWithIds.put(R.id.llTopHeaderLine, 3);
        sViewsWithIds.put(R.id.ivProfileAvatar, 4);
        sViewsWithIds.put(R.id.ivEllaRaIcon, 5);
        sViewsWithIds.put(R.id.tvContactName, 6);
        sViewsWithIds.put(R.id.ivFlag, 7);
        sViewsWithIds.put(R.id.tvContactNumber, 8);
        sViewsWithIds.put(R.id.cardView, 9);
        sViewsWithIds.put(R.id.ivCall, 10);
        sViewsWithIds.put(R.id.ivMessage, 11);
        sViewsWithIds.put(R.id.ivIntlTopUp, 12);
        sViewsWithIds.put(R.id.ivInAppTransfer, 13);
        sViewsWithIds.put(R.id.marginEnd, 14);
        sViewsWithIds.put(R.id.tvCallText, 15);
        sViewsWithIds.put(R.id.tvInAppTransfer, 16);
        sViewsWithIds.put(R.id.tvInternationalTopUp, 17);
        sViewsWithIds.put(R.id.tvMessageText, 18);
        sViewsWithIds.put(R.id.viewSeparator, 19);
        sViewsWithIds.put(R.id.tvLowBalance, 20);
        sViewsWithIds.put(R.id.tv_not_available, 21);
        sViewsWithIds.put(R.id.btnTopUp, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetContactOptionsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 mapped ids plus the root slot; adding an id to the table without raising
        // this count leaves its slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private BottomSheetContactOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnTopUp comes first
        // but sits in slot 22, and ivCancel, slot 1, comes fourth. Local field count 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view so the
        // library can find it from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag field starts with all bits set; this call overwrites it with 0x1 and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there is nothing else to track.
                mDirtyFlags = 0x1L;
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

    /**
     * The layout declares no variables; for any id nothing is stored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a pass only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
