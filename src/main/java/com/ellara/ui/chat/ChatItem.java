/*
 * Wraps a Chat as a list entry that always reports itself as an ordinary row, not a section.
 */
package com.ellara.ui.chat;

import com.ellara.xmpp.db.model.Chat;

public class ChatItem implements Item {
    private Chat mChat;

    public ChatItem(Chat chat) {
        mChat = chat;
    }

    public Chat getChat() {
        return mChat;
    }

    @Override
    public boolean isSection() {
        return false;
    }
}
