/*
 * Holds shared XMPP settings: the server domain, the "@domain" suffix that XmppUtils appends to
 * usernames, timing values and an intent extra key.
 */
package com.ellara.xmpp.xmpp_lib

import java.util.UUID

class Constants {
    companion object {
        // Service Constants
        const val PACKET_REPLY_TIMEOUT_MS = (30000).toLong()

        // Configuration Constants
        const val XMPP_JABBER_DOMAIN = "xmpp.messaging.example"

        const val XMPP_USERNAME_POSTFIX = "@$XMPP_JABBER_DOMAIN"
        const val RECONNECT_INTERVAL_SECONDS = 10

        const val EXTRA_CONTACT_JOINED = "com.ellara.EXTRA_CONTACT_JOINED"


        /**
         * Each read makes a new random UUID string rather than returning a stored one.
         */
        val UniqueId: String
            get() = UUID.randomUUID().toString()
    }

}
