/*
 * Fills the outgoing-message row from a Chat: msgbody gets getMessage() and timeText gets
 * getDisplayableTime(). The two image views and chatlayout are only looked up, not bound to any
 * value. setChat and an all-properties notification from the observed Chat both set dirty bit 0x1.
 * invalidateAll sets bit 0x2. executeBindings consumes the mask under the lock and rewrites both
 * texts when either bit is present.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.data.entities.Chat;

public class ItemChatOutgoingBindingImpl extends ItemChatOutgoingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id, each with its slot: chatlayout in 3, rightimage in 4, iv_corner in 5.
        // The root, msgbody and timeText take slots 0, 1 and 2 through binding tags.
        sViewsWithIds.put(R.id.chatlayout, 3);
        sViewsWithIds.put(R.id.rightimage, 4);
        sViewsWithIds.put(R.id.iv_corner, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChatOutgoingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots for indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChatOutgoingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the Chat is watched in observation slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views need their binding tags cleared. The views found by id were never
        // tagged.
        this.msgbody.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Ensures the texts are written on the first pass even when setChat is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the rebind-everything bit; any earlier bit is covered by
                // it.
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
        // Variable id 5 is chat. Other ids return false, and a wrong value type throws
        // ClassCastException.
        if (5 == variableId) {
            setChat((Chat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChat(@Nullable Chat Chat) {
        // Re-targets observation slot 0. A previously set Chat no longer marks this row dirty, and
        // null simply unregisters.
        updateRegistration(0, Chat);
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners first. The actual view update waits for the
        // scheduled executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChat((Chat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChat(Chat Chat, int fieldId) {
        // Only the all-properties id 0 dirties the row. Notifications for single properties return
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
        synchronized(this) {
            // Reading and zeroing the mask together means a change made during this pass sets a
            // new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatMessage = null;
        java.lang.String chatDisplayableTime = null;
        com.ellara.data.entities.Chat mChat = this.mChat;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null Chat leaves both strings null, so the two TextViews receive null text.
                if (mChat != null) {
                    // read mChat.message
                    chatMessage = mChat.getMessage();
                    // read mChat.displayableTime
                    chatDisplayableTime = mChat.getDisplayableTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgbody, chatMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, chatDisplayableTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): null
    flag mapping end*/
}
