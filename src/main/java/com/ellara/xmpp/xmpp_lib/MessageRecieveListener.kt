/*
 * Bridges Smack chat events to a MessagingServiceStateListener. Each message body is decoded from
 * JSON into a ChatMessage with Gson and dispatched on its type. Incoming chats and group chats are
 * reported and then answered with a delivery receipt sent through XmppManager. Incoming receipts
 * are reported with the sender's local part as fromId, and outgoing chats are reported as sent.
 * Exceptions are caught inside each callback so that they do not escape it.
 */
package com.ellara.xmpp.xmpp_lib

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.ellara.xmpp.xmpp_lib.ChatMessage.MessageType
import org.jivesoftware.smack.chat2.Chat
import org.jivesoftware.smack.chat2.IncomingChatMessageListener
import org.jivesoftware.smack.chat2.OutgoingChatMessageListener
import org.jivesoftware.smack.packet.Message
import org.jxmpp.jid.EntityBareJid

open class MessageRecieveListener(var mStateListener: MessagingServiceStateListener, var context: Context?) :
    OutgoingChatMessageListener,
    IncomingChatMessageListener {


    override fun newIncomingMessage(from: EntityBareJid?, message: Message?, chat: Chat?) {
        try {
            Log.e("new_logs_XmppMessage", "newIncomingMessage: " + Gson().toJson(message))
            // A null body becomes the text "null", which Gson parses to null, hence the check
            // below; a body that is not JSON throws and ends in the catch.
            val m = Gson().fromJson(message?.body.toString(), ChatMessage::class.java)
            if (m != null) {
                if (m.type == MessageType.IM_TYPE_CHAT_MESSAGE || m.type == MessageType.IM_TYPE_GROUP_CHAT) {
                    // fromId is overwritten with the sender's local part whatever the body
                    // claimed; a null sender yields the text "null".
                    m.fromId = from?.localpart.toString()
                    mStateListener.onMessageReceived(m)
                    // Acknowledge the received message back to its sender
                    val deliveryReceipt = ChatMessage()
                    // The receipt carries the incoming messageId so the sender can match it, and
                    // it is addressed to the sender's local part.
                    deliveryReceipt.recipient = m.fromId
                    deliveryReceipt.setType(MessageType.IM_TYPE_CHAT_DELIVERED_RECEIPT)
                    deliveryReceipt.messageId=m.messageId
                    // The receipt is sent only after the callback returns, so if onMessageReceived
                    // throws, no receipt goes out.
                    XmppManager.get().sendSimpleMessage(deliveryReceipt)

                } else if (m.type == MessageType.IM_TYPE_CHAT_DELIVERED_RECEIPT) {
                    m.fromId = from?.localpart.toString()
                    mStateListener.onMessageReceivedReceipt(m)
                } else if (m.type == MessageType.IM_TYPE_CHAT_SEEN_RECEIPT) {
                    m.fromId = from?.localpart.toString()
                    mStateListener.onMessageSeenReceipt(m)
                }
            }
        } catch (e: Exception) {
            // Any failure here, including in a callback or while sending the receipt, is logged.
            // The message is incoming, so it is not reported as a sending error.
            Log.e("new_logs_XmppMessage", "newIncomingMessage failed", e)
        }
    }

    /**
     * Only chat and group chat types reach onMessageSent, so receipts sent from newIncomingMessage
     * are not reported as sent messages.
     */
    override fun newOutgoingMessage(to: EntityBareJid?, message: Message?, chat: Chat?) {
        try {
            Log.e("new_logs_XmppMessage", "newOutgoingMessage: " + Gson().toJson(message))
            val m = Gson().fromJson(message?.body.toString(), ChatMessage::class.java)
            if (m.type == MessageType.IM_TYPE_CHAT_MESSAGE || m.type == MessageType.IM_TYPE_GROUP_CHAT) {
                mStateListener.onMessageSent(m)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The body is parsed again so that onMessageSendingError can be raised for chat types
            // when onMessageSent throws; if the body cannot be parsed, it fails here too and is
            // dropped silently.
            try {
                val m = Gson().fromJson(message?.body.toString(), ChatMessage::class.java)
                if (m.type == MessageType.IM_TYPE_CHAT_MESSAGE || m.type == MessageType.IM_TYPE_GROUP_CHAT) {
                    mStateListener.onMessageSendingError(m)
                }
            } catch (e1: Exception) {

            }

        }
    }

}
