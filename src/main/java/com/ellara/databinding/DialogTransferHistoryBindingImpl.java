/*
 * Concrete binding for the transfer history dialog. It finds the 35 identified views plus the root
 * once and hands them to the parent's fields, then keeps a dirty flag that the data binding
 * framework checks before rebinding. The public constructor has mapBindings walk the root's view
 * tree into a 36-slot array, placing each view at its index from sViewsWithIds. The private
 * constructor then casts each slot to its field type. No variables or observable fields are bound,
 * so executeBindings only clears the flag. invalidateAll and hasPendingBindings share that flag
 * under the object's lock.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.R;

public class DialogTransferHistoryBindingImpl extends DialogTransferHistoryBinding {

    /**
     * No included layouts are declared, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
            /**
             * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so
             * the indices run from 1 to 35 with no gaps.
             */
            @Nullable
            private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
            static {
                // For example, btn_confirm maps to 34, and bindings[34] becomes btnConfirm in the
                // private constructor. Changing an index here without changing the matching cast
                // would bind the wrong view or fail the cast.
                sViewsWithIds.put(R.id.dialog_cons, 1);
                sViewsWithIds.put(R.id.iv_icon, 2);
                sViewsWithIds.put(R.id.tv_title, 3);
                sViewsWithIds.put(R.id.textView48, 4);
                sViewsWithIds.put(R.id.tv_contact_name, 5);
                sViewsWithIds.put(R.id.iv_flag, 6);
                sViewsWithIds.put(R.id.tv_phone, 7);
                sViewsWithIds.put(R.id.linearLayout, 8);
                sViewsWithIds.put(R.id.tv_pin, 9);
                sViewsWithIds.put(R.id.tv_operator, 10);
                sViewsWithIds.put(R.id.lyt_plan, 11);
                sViewsWithIds.put(R.id.tv_data, 12);
                sViewsWithIds.put(R.id.view6, 13);
                sViewsWithIds.put(R.id.tv_mins, 14);
                sViewsWithIds.put(R.id.view7, 15);
                sViewsWithIds.put(R.id.tv_sms, 16);
                sViewsWithIds.put(R.id.tv_amount, 17);
                sViewsWithIds.put(R.id.tv_date, 18);
                sViewsWithIds.put(R.id.tv_transaction_id, 19);
                sViewsWithIds.put(R.id.divider4, 20);
                sViewsWithIds.put(R.id.textView65, 21);
                sViewsWithIds.put(R.id.tv_sub_total, 22);
                sViewsWithIds.put(R.id.textView61, 23);
                sViewsWithIds.put(R.id.tv_sub_discount, 24);
                sViewsWithIds.put(R.id.textView86, 25);
                sViewsWithIds.put(R.id.tv_free_fee, 26);
                sViewsWithIds.put(R.id.tv_fee, 27);
                sViewsWithIds.put(R.id.textView69, 28);
                sViewsWithIds.put(R.id.tv_total, 29);
                sViewsWithIds.put(R.id.textView64, 30);
                sViewsWithIds.put(R.id.group_points, 31);
                sViewsWithIds.put(R.id.tv_reward_points, 32);
                sViewsWithIds.put(R.id.imageView17, 33);
                sViewsWithIds.put(R.id.btn_confirm, 34);
                sViewsWithIds.put(R.id.iv_close, 35);
            }
            /**
             * The layout's root, taken from slot 0. If the root element stops being a
             * RelativeLayout, the cast in the constructor fails.
             */
            @NonNull
            private final android.widget.RelativeLayout mboundView0;
            /**
             * Starts with every bit set, but the constructor's invalidateAll call replaces it with
             * 0x1 before any binding runs. Any nonzero value means a rebind is pending.
             */
            private long mDirtyFlags = 0xffffffffffffffffL;

            public DialogTransferHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
                // 36 is the array size: the root plus the 35 entries of sViewsWithIds.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
            }
            private DialogTransferHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The 0 is the local field count, because no observable fields are tracked. The
                // casts follow the parent constructor's parameter order, not the index order, so
                // slot 34 comes first and slot 1 second.
                super(bindingComponent, root, 0
                    , (android.widget.Button) bindings[34]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                    , (android.view.View) bindings[20]
                    , (androidx.constraintlayout.widget.Group) bindings[31]
                    , (android.widget.ImageView) bindings[33]
                    , (android.widget.ImageView) bindings[35]
                    , (android.widget.ImageView) bindings[6]
                    , (android.widget.ImageView) bindings[2]
                    , (android.widget.LinearLayout) bindings[8]
                    , (android.widget.LinearLayout) bindings[11]
                    , (android.widget.TextView) bindings[4]
                    , (android.widget.TextView) bindings[23]
                    , (android.widget.TextView) bindings[30]
                    , (android.widget.TextView) bindings[21]
                    , (android.widget.TextView) bindings[28]
                    , (android.widget.TextView) bindings[25]
                    , (android.widget.TextView) bindings[17]
                    , (android.widget.TextView) bindings[5]
                    , (android.widget.TextView) bindings[12]
                    , (android.widget.TextView) bindings[18]
                    , (android.widget.TextView) bindings[27]
                    , (android.widget.TextView) bindings[26]
                    , (android.widget.TextView) bindings[14]
                    , (android.widget.TextView) bindings[10]
                    , (android.widget.TextView) bindings[7]
                    , (android.widget.TextView) bindings[9]
                    , (android.widget.TextView) bindings[32]
                    , (android.widget.TextView) bindings[16]
                    , (android.widget.TextView) bindings[24]
                    , (android.widget.TextView) bindings[22]
                    , (android.widget.TextView) bindings[3]
                    , (android.widget.TextView) bindings[29]
                    , (android.widget.TextView) bindings[19]
                    , (android.view.View) bindings[13]
                    , (android.view.View) bindings[15]
                    );
                this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
                // Clears the tag the layout root carries for mapBindings. setRootTag then stores
                // this binding on root, so DataBindingUtil can find the binding from the view
                // later.
                this.mboundView0.setTag(null);
                setRootTag(root);
                // Marks the binding dirty and schedules its first rebind.
                invalidateAll();
            }

            @Override
            public void invalidateAll() {
                // The lock keeps reads and writes of mDirtyFlags consistent between the thread
                // that invalidates and the thread that executes bindings.
                synchronized(this) {
                        mDirtyFlags = 0x1L;
                }
                // requestRebind schedules executePendingBindings for later rather than running it
                // now, so several invalidations in a row lead to one pass.
                requestRebind();
            }

            @Override
            public boolean hasPendingBindings() {
                synchronized(this) {
                    // True from construction until executeBindings runs, because invalidateAll
                    // leaves the flag at 1.
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean setVariable(int variableId, @Nullable Object variable)  {
                // No variable id is checked and nothing is stored; every call returns true.
                boolean variableSet = true;
                    return variableSet;
            }

            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // With a local field count of 0, no observable is registered, and returning false
                // requests no rebind.
                return false;
            }

            @Override
            protected void executeBindings() {
                synchronized(this) {
                    // Only resets the dirty flag. No view is written here, so view contents come
                    // from the layout and from code that sets them through the public fields.
                    mDirtyFlags = 0;
                }
            }
}
