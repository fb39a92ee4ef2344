/*
 * Callbacks that the messaging layer reports to. MessageRecieveListener drives the message
 * callbacks with decoded ChatMessage objects, and onReady hands over the XmppManager instance.
 */
package com.ellara.xmpp.xmpp_lib

interface MessagingServiceStateListener {
    fun onReady(instnce: XmppManager)
    fun onError(error: String)
    fun onMessageReceived(message: ChatMessage)
    fun onMessageSent(message: ChatMessage)
    fun onMessageSendingError(message: ChatMessage)
    fun onMessageReceivedReceipt(message: ChatMessage)
    fun onMessageSeenReceipt(message: ChatMessage)
}
