/*
 * Logs each Smack connection lifecycle event under the xmpp_connection tag and does nothing else.
 * Because the class is open, a subclass can override single events to react to connects, drops and
 * reconnection.
 */
package com.ellara.xmpp.xmpp_lib

import com.ellara.utils.Logger
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.XMPPConnection

open class MyConnectionListener : ConnectionListener {
    override fun connected(connection: XMPPConnection) {
        Logger.e("xmpp_connection", "Xmpp Connected")
    }

    override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
        Logger.e("xmpp_connection", "Xmpp authenticated")
    }

    /**
     * Failure events add the exception's localized message to the log line.
     */
    override fun reconnectionFailed(e: Exception) {
        Logger.e("xmpp_connection", "reconnectionFailed " + e.localizedMessage)
    }

    /**
     * The delay in seconds is not included in the logged text.
     */
    override fun reconnectingIn(seconds: Int) {
        Logger.e("xmpp_connection", "reconnectingIn")
    }

    override fun connectionClosed() {
        Logger.e("xmpp_connection", "Xmpp connectionClosed")
    }

    /**
     * Smack calls this for an abnormal close, as opposed to connectionClosed for a normal one.
     */
    override fun connectionClosedOnError(e: Exception) {
        Logger.e("xmpp_connection", "Xmpp connectionClosedOnError " + e.localizedMessage)
    }

    override fun reconnectionSuccessful() {
        Logger.e("xmpp_connection", "reconnectionSuccessful")
    }
}
