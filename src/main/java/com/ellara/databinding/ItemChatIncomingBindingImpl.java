/*
 * Fills the incoming-message row from a Chat, putting its message in msgbody and its displayable
 * time in timeText. setChat registers the Chat in observation slot 0, sets dirty bit 0x1 and
 * schedules a rebind. An all-properties change notification from that Chat sets the same bit
 * through onFieldChange. executeBindings copies and clears the mask under the object lock. It
 * rewrites both texts whenever bit 0x1 (chat) or bit 0x2 (invalidate all) is set.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.data.entities.Chat;

public class ItemChatIncomingBindingImpl extends ItemChatIncomingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // chatlayout in slot 3 is the only view found by id. The root (slot 0), msgbody (slot 1)
        // and timeText (slot 2) are found by binding tags.
        sViewsWithIds.put(R.id.chatlayout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChatIncomingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, covering indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatIncomingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the Chat, observed in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on both text views once mapping is done, leaving their tags
        // free.
        this.msgbody.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Queues a first pass so both TextViews are set, with null text if no Chat is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the chat variable id, also passed to notifyPropertyChanged. Other ids return false,
        // and a value that is not a Chat throws ClassCastException.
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
        // Moves observation slot 0 to the new Chat, so notifications from a previously bound Chat
        // stop affecting this row. Passing null only drops the registration.
        updateRegistration(0, Chat);
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered object, so any other localFieldId falls through to
                // false.
                return onChangeChat((Chat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChat(Chat Chat, int fieldId) {
        // fieldId 0 is the all-properties notification. A change reported for a single property
        // returns false and does not mark the row dirty.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatMessage = null;
        java.lang.String chatDisplayableTime = null;
        com.ellara.data.entities.Chat mChat = this.mChat;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Chat both strings stay null, so msgbody and timeText are given null
                // text.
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
