package com.ellara.contactsync

import android.app.Activity
import android.net.Uri
import com.ellara.App
import com.ellara.Screens
import com.ellara.xmpp.xmpp_lib.ChatMessage
import com.ellara.xmpp.xmpp_lib.XmppManager
import com.google.gson.Gson
import java.util.concurrent.LinkedBlockingQueue
import localserver.Prosody
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jxmpp.jid.impl.JidCreate

/**
 * Another phone's user on prosody (this machine's XMPP server): logs in with its number, accepts
 * every subscription and keeps the app's messages that it receives.
 */
class XmppPeer(val msisdn: String) {
    val received = LinkedBlockingQueue<ChatMessage>()
    val con = XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setHost("localhost").setPort(Prosody.start().port)
        .setXmppDomain(Prosody.DOMAIN).setUsernameAndPassword(msisdn, msisdn)
        .setSecurityMode(ConnectionConfiguration.SecurityMode.required).build())

    init {
        Prosody.start().register(msisdn)
        Roster.getInstanceFor(con).subscriptionMode = Roster.SubscriptionMode.accept_all
        ChatManager.getInstanceFor(con).addIncomingListener { _, m, _ -> received += Gson().fromJson(m.body, ChatMessage::class.java) }
        con.connect().login()
    }

    fun send(to: String, text: String) = ChatMessage().also {
        it.recipient = to
        it.message = text
        ChatManager.getInstanceFor(con).chatWith(JidCreate.entityBareFrom("$to@${Prosody.DOMAIN}")).send(Gson().toJson(it))
    }

    companion object {
        /**
         * A user signed in through the app's services with the device's contacts readable, kept as
         * the PIN screen keeps a login, then the app started from its icon (home), then from a link
         * when one is given (its screen opens over home).
         */
        fun start(msisdn: String, link: String? = null): Activity {
            closeAppXmpp()
            Prosody.start()
            Screens.signedIn(msisdn)
            val home = Screens.launch()
            return if (link == null) home else Screens.launch(Uri.parse("https://app.example/$link"))
        }

        /** The app's XMPP client of an earlier test in this JVM is closed, as logging out does. */
        fun closeAppXmpp() {
            val con = XmppManager.con
            XmppManager.con = null
            con?.disconnect()
        }

        val app get() = Screens.app as App
    }
}
