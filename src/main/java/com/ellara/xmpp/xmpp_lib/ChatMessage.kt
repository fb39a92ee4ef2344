/*
 * Models the JSON body exchanged over XMPP, which can be a chat, a group chat or a receipt, told
 * apart by the type string. Each instance starts with a fresh random messageId, and the receiving
 * side copies it into its receipts.
 */
package com.ellara.xmpp.xmpp_lib

import java.util.UUID

class ChatMessage {
    var messageId: String = UUID.randomUUID().toString()
    var recipient: String = ""
    var message: String = ""
    internal var type: String = MessageType.IM_TYPE_CHAT_MESSAGE
    var fromId: String = ""


    /**
     * Chat maps to 0 and delivery receipt to 1; every other type, including group chat and seen
     * receipt, maps to 2.
     */
    fun getIdForType(): Int {
        return if (type == MessageType.IM_TYPE_CHAT_MESSAGE) {
            0;
        } else if (type == MessageType.IM_TYPE_CHAT_DELIVERED_RECEIPT) {
            1;
        } else {
            2;
        }
    }

    fun setType(type: String) {
        this.type = type
    }

    fun getType(): String {
        return type
    }

    class MessageType {
        companion object{
            val IM_TYPE_CHAT_MESSAGE = "IM_TYPE_CHAT_MESSAGE";
            val IM_TYPE_GROUP_CHAT = "IM_TYPE_GROUP_CHAT";
            val IM_TYPE_CHAT_DELIVERED_RECEIPT = "IM_TYPE_CHAT_MESSAGE_DELIVERY_RECIPT";
            val IM_TYPE_CHAT_SEEN_RECEIPT = "IM_TYPE_CHAT_MESSAGE_SEEN_RECIPT";
        }
    }
}
