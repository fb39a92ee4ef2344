/*
 * Keeps one shared XMPP TCP connection in the companion object and uses it to log in, copy the
 * device's phone contacts into the server roster, check roster subscriptions, and send
 * JSON-encoded chat messages and receipts. initializeXmpp must run first: it builds the
 * connection, limits SASL to PLAIN, and adds a listener that attaches the message listener and
 * reports readiness. It then connects and logs in on an IO coroutine before calling syncRosters.
 * Each phone number becomes a bare JID: a leading "+" or "00" is stripped, the number is
 * reformatted with the device's country code, and the fixed XMPP domain is appended. The send
 * methods and isMyBuddy read the shared con and return, throw or report failure when it is null or
 * not authenticated.
 */
package com.ellara.xmpp.xmpp_lib

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import android.util.Log
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ellara.call.Utils
import com.ellara.commons.UiUtils
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.utils.BuildUtils
import com.ellara.utils.Logger
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.SASLAuthentication
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.roster.RosterEntry
import org.jivesoftware.smack.roster.packet.RosterPacket
import org.jivesoftware.smack.sasl.javax.SASLPlainMechanism
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration

import org.jivesoftware.smackx.search.UserSearchManager
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate
import timber.log.Timber

/**
 * Singleton reached through get(); the connection and context it works with live in the companion
 * object, so they are shared by every caller.
 */
class XmppManager private constructor() {
    companion object {
        /**
         * Cached singleton, created lazily by get().
         */
        private var instnce: XmppManager? = null
        /**
         * Application context used for telephony lookups, contact queries and failure broadcasts;
         * set by init and overwritten by initializeXmpp.
         */
        private var context: Context? = null
        /**
         * The single shared connection, assigned in initializeXmpp and read by every method that
         * talks to the server.
         */
        var con: XMPPTCPConnection? = null
        private var ellaraPrefs: EllaraPrefs? = null


        /**
         * Only stores the context; it does not connect.
         */
        fun init(context: Context) {
            Companion.context = context
        }

        /**
         * Returns the cached instance, creating it on the first call.
         */
        fun get(): XmppManager {
            if (instnce == null) instnce = XmppManager()
            return instnce ?: XmppManager()
        }
    }

    /**
     * Suspends until the IO coroutine resumes the continuation exactly once, on every branch.
     * Returns true only if the roster holds an entry for the number with a subscription type of
     * from, to or both.
     */
    suspend fun isMyBuddy(number: String): Boolean = suspendCoroutine { future ->
        GlobalScope.launch(Dispatchers.IO) {
            // Spaces are removed before validation, so "+49 30 123" is tested as "+4930123".
            val cleanedNumber = number.trim().replace(" ", "")
            // Accepts optional leading pluses, an optional bracketed group of one to four digits,
            // then digits, dashes, whitespace, dots or slashes; "abc" or "12a" fails and yields
            // false.
            if (cleanedNumber.matches(Regex("^[+]*[(]{0,1}[0-9]{1,4}[)]{0,1}[-\\s\\./0-9]*$")).not()) {
                timber.log.Timber.e("Returning from buddy for: ${cleanedNumber.trim().replace(" ", "")}")
                future.resume(false)
                return@launch
            }
            // Without a connection there is no roster to consult, so the answer is false (the else
            // branch below).
            if (con != null) {
                try {
                val instanceFor = Roster.getInstanceFor(con)
                var rosterEntry: RosterEntry? = null
                // If context is null the cast throws, which is caught below and yields false.
                val telephoneManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val phoneUtil = PhoneNumberUtil.getInstance()
                // Prefers the network's country and falls back to the SIM's; the lowercase ISO
                // code, e.g. "de", is upper-cased for libphonenumber, which maps "DE" to 49.
                val countryIso = telephoneManager.networkCountryIso.takeIf { !it.isNullOrEmpty() } ?: telephoneManager.simCountryIso
                // The !! turns a null from formatNumber into an exception, which the catch turns
                // into false.
                val formattedNumber = Utils.formatNumber(cleanedNumber, phoneUtil.getCountryCodeForRegion(countryIso.toUpperCase(Locale.ROOT)))!!.replace(" ", "")
                // Strips the international prefix so the JID local part is digits only, e.g.
                // "+4930123" or "004930123" both become "4930123", matching the form syncRosters
                // stores.
                val finalFormattedNumber =
                        if (formattedNumber.startsWith("00")) {
                            formattedNumber.replaceFirst("00", "")
                        } else if (formattedNumber.startsWith("+")) {
                            formattedNumber.replaceFirst("+", "")
                        } else {
                            formattedNumber
                        }

                rosterEntry = instanceFor.getEntry(JidCreate.bareFrom("$finalFormattedNumber@xmpp.messaging.example"))
                // A contact is a buddy once any presence subscription exists in either direction
                future.resume(if (rosterEntry != null && rosterEntry.type != null && (
                        rosterEntry.type == RosterPacket.ItemType.from ||
                                rosterEntry.type == RosterPacket.ItemType.to ||
                                rosterEntry.type == RosterPacket.ItemType.both)) {
                    true
                } else {
                    false
                })
                } catch (e: Exception) {
                    // Any failure in the lookup, formatting or JID creation counts as "not a
                    // buddy" rather than propagating.
                    Logger.e(TAG, "isMyBuddy failed: ${e.message}")
                    future.resume(false)
                }
            } else {
                // Resumes here too so the suspended caller never hangs when con is null.
                future.resume(false)
            }
        }
    }


    private val TAG = "new_logs_XmppManager"

    /**
     * Queries the domain's user search service with the Username field enabled and a fixed search
     * string, and only logs each "jid" value found in the result rows.
     */
    private fun checkIfUserExistsOnXmpp() {
        val searchManager = UserSearchManager(con)
        val searchService = searchManager.getSearchForm(JidCreate.domainBareFrom("xmpp.messaging.example"))
        val data = searchService.createAnswerForm()
        data.setAnswer("Username", true)
        data.setAnswer("search", "15550100000")
        val res =  searchManager.getSearchResults(data, JidCreate.domainBareFrom("xmpp.messaging.example"))
        // The rows list may be null or empty; either case skips the loop.
        if(res.rows != null && res.rows.isNullOrEmpty().not()){
            for (row in res.rows) {
                for (test in row.getValues("jid")) {
                    Logger.i("Iteartor values......", " $test")
                }
            }
        }
    }

    /**
     * Builds, configures and starts the shared connection; returns at once if con is already
     * authenticated, so repeated calls do not create a second connection.
     */
    fun initializeXmpp(prefs: EllaraPrefs, context: Context, mStateListener: MessagingServiceStateListener) {
        // A connection that exists but is not authenticated is replaced below.
        if (con != null && con!!.isAuthenticated) {
            return
        }
        ellaraPrefs = prefs
        Companion.context = context
        val hostnameVerifier = HostnameVerifier { _, _ -> false }
        val username = prefs.msisdn()
        val password = prefs.msisdn()
        // TLS is required, only PLAIN is enabled, presence is sent on login, and the connect
        // attempt times out after 10000 ms; host and port come from BuildUtils, with the domain
        // and 5222 passed in as fallbacks.
        val builder = XMPPTCPConnectionConfiguration.builder()
                        .setHost(BuildUtils.xmppHost("xmpp.messaging.example"))
                        .setPort(BuildUtils.xmppPort(5222))
                        .setXmppDomain(JidCreate.domainBareFrom("xmpp.messaging.example"))
                        .setUsernameAndPassword(username, password)
                        .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                        .addEnabledSaslMechanism("PLAIN")
                        .setSendPresence(true)
                        .setConnectTimeout(10000)
                        .setDebuggerEnabled(BuildUtils.isDebugBuild())

        // Keep only the PLAIN SASL mechanism
        SASLAuthentication.getRegisterdSASLMechanisms()
                .values
                .forEach {
                    // Each registered mechanism other than PLAIN is blacklisted and unregistered;
                    // PLAIN is registered again.
                    if (it.contains("PLAIN")) SASLAuthentication.registerSASLMechanism(SASLPlainMechanism())
                    else {
                        SASLAuthentication.blacklistSASLMechanism(it)
                        SASLAuthentication.unregisterSASLMechanism(it)
                    }
                }

        // Runs after the loop so PLAIN is usable even if it was blacklisted earlier or absent from
        // the registry.
        SASLAuthentication.unBlacklistSASLMechanism("PLAIN")
        SASLAuthentication.registerSASLMechanism(SASLPlainMechanism())

        // con is assigned before connecting, so other methods can see it, though not yet
        // authenticated, while login runs in the background.
        val connection = XMPPTCPConnection(builder.build())
        con = connection
        // This listener stays attached for the life of the connection and runs on every
        // authentication, including after reconnects.
        con?.addConnectionListener(object : MyConnectionListener() {
            // One message listener per connection listener; reusing the same object lets the
            // remove-then-add below avoid double registration.
            val messageListener = MessageRecieveListener(mStateListener, context)

            override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
                super.authenticated(connection, resumed)
                Logger.e("new_logs_xmpp", "authenticated")
                val chatManager = ChatManager.getInstanceFor(connection)
                // Removing first means a re-authentication, such as a resumed session, does not
                // attach the listener twice and deliver each message twice.
                try {
                    chatManager.removeIncomingListener(messageListener)
                    chatManager.removeOutgoingListener(messageListener)
                } catch (e: Exception) {
                    Log.e(TAG, "authenticated: ", e)
                }
                chatManager.addIncomingListener(messageListener)
                chatManager.addOutgoingListener(messageListener)
                // Reports readiness only after the listeners are attached, so no message arriving
                // right after login is missed.
                mStateListener.onReady(get())
            }

            // On a clean close, reconnects by hand with PLAIN-only SASL; failures are just logged.
            override fun connectionClosed() {
                super.connectionClosed()
                try {
                    SASLAuthentication.blacklistSASLMechanism("SCRAM-SHA-1")
                    SASLAuthentication.blacklistSASLMechanism("DIGEST-MD5")
                    SASLAuthentication.unBlacklistSASLMechanism("PLAIN")
                    // con may have been replaced or cleared by then, so it is re-read through the
                    // safe call.
                    con?.connect()?.login()
                } catch (e: Exception) {
                    Logger.e("xmpp_log", "Reconnection after con Closed Exception ${e.message}")
                }
            }
        })

        // Also turns on Smack's automatic reconnection, with a fixed delay of 15 seconds between
        // attempts.
        ReconnectionManager.getInstanceFor(con).apply {
            enableAutomaticReconnection()
            this.setFixedDelay(15)
        }

        // Connect and login block, so they run off the caller's thread; the roster is synced only
        // after a successful login.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                connection.connect().login()
                syncRosters()
            } catch (e: Exception) {
                Logger.e("new_logs_xmpp", e.message)
                // A null exception message is reported as the string "null".
                mStateListener.onError(e.message.toString())
            }

        }


    }

    /**
     * Adds every valid phone number from the device contacts to the roster, named after the
     * contact, unless the roster already holds it. Does nothing without a context or READ_CONTACTS
     * permission.
     */
    internal fun syncRosters() {
        val context = Companion.context
        if (context != null && UiUtils.hasPermissions(context, Manifest.permission.READ_CONTACTS)) {
            val numberFormatRegex = Regex("^[+]*[(]{0,1}[0-9]{1,4}[)]{0,1}[-\\s\\./0-9]*$")
            GlobalScope.launch(Dispatchers.IO) {
                // Checked inside the coroutine because the connection may drop between the call
                // and this point.
                if (con == null || con!!.isAuthenticated.not()) return@launch

                val instanceFor = Roster.getInstanceFor(con)
                // Incoming subscription requests are accepted automatically.
                instanceFor.subscriptionMode = Roster.SubscriptionMode.accept_all

                // The roster must be loaded, or contains() below could report entries as missing
                // and add them twice.
                if (instanceFor.isLoaded.not())
                    instanceFor.reloadAndWait()

                val contentResolver = context.contentResolver
                // Contacts whose display name or ID is null are read as empty strings.
                val cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
                if (cursor != null) {
                    if (cursor.count > 0) {
                        // One contact per pass; its numbers come from a second query on the phone
                        // table.
                        while (cursor.moveToNext()) {
                            var id: String = ""
                            var name: String = ""
                            try {
                                id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID)) ?: ""
                                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) ?: ""
                                // Contacts without any phone number are skipped without the second
                                // query.
                                if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                                    // Selects phone rows for this contact ID only.
                                    val phoneCursor = contentResolver.query(
                                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                            arrayOf(id),
                                            null
                                    )
                                    if (phoneCursor != null) {
                                        while (phoneCursor.moveToNext()) {
                                            // "data1" holds the phone number; null or empty values
                                            // are skipped.
                                            val phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("data1")) ?: continue
                                            if (phoneNumber.isEmpty()) continue
                                            var cleanedNumber: String = phoneCursor.getString(phoneCursor.getColumnIndex("data1")).trim().replace(" ", "")
                                            // Here "+" is tested before "00", the reverse of the
                                            // order after formatting; "+4930123" becomes "4930123"
                                            // before validation.
                                            cleanedNumber = if (cleanedNumber.startsWith("+")) {
                                                cleanedNumber.replaceFirst("+", "")
                                            } else {
                                                if (cleanedNumber.startsWith("00")) {
                                                    cleanedNumber.replaceFirst("00", "")
                                                } else {
                                                    cleanedNumber
                                                }
                                            }
                                            // Numbers that fail the same pattern isMyBuddy uses
                                            // are silently skipped.
                                            if (cleanedNumber.matches(numberFormatRegex).not()) {
                                                continue
                                            }
                                            try {
                                                val telephoneManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                                                val phoneUtil = PhoneNumberUtil.getInstance()
                                                // The country is looked up again for each number,
                                                // with the same network-then-SIM fallback as
                                                // isMyBuddy.
                                                val countryIso = telephoneManager.networkCountryIso.takeIf { !it.isNullOrEmpty() } ?: telephoneManager.simCountryIso
                                                val countryCode = phoneUtil.getCountryCodeForRegion(countryIso.toUpperCase(Locale.ROOT))
                                                try {
                                                    // A null from formatNumber throws here and only
                                                    // skips this number.
                                                    val formattedNumber = Utils.formatNumber(cleanedNumber, countryCode)!!.trim().replace(" ", "")

                                                    // Strips any prefix formatNumber added back, so the
                                                    // stored local part matches what isMyBuddy looks up.
                                                    val finalFormattedNumber =
                                                            if (formattedNumber.startsWith("00")) {
                                                                formattedNumber.replaceFirst("00", "")
                                                            } else if (formattedNumber.startsWith("+")) {
                                                                formattedNumber.replaceFirst("+", "")
                                                            } else {
                                                                formattedNumber
                                                            }

                                                    // Existing entries are left untouched, so a re-run
                                                    // does not rename or duplicate them.
                                                    if (!instanceFor.contains(JidCreate.bareFrom("$finalFormattedNumber@xmpp.messaging.example"))) {
                                                        try {
                                                            // The contact's display name becomes the roster
                                                            // name; no groups are given.
                                                            instanceFor.createEntry(JidCreate.bareFrom("$finalFormattedNumber@xmpp.messaging.example"), name, null)
                                                            Logger.e("new_roster", "Adding $finalFormattedNumber")
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            } catch (e: Exception) {
                                                Logger.e("new_roster", e.message.toString())
                                            }

                                            Logger.i("new_roster", "Name: $name")

                                        }

                                        phoneCursor.close()
                                    }
                                }
                            } catch (e: Exception) {
                                // Any failure reading the outer contact row stops the whole sync,
                                // not just this contact; the cursor is still closed after the
                                // loop.
                                e.printStackTrace()
                                break
                            }
                        }
                    }
                    cursor.close()
                }
            }
        }
    }


    /**
     * Sends the whole ChatMessage as its JSON form to recipient@domain. Any failure, including a
     * missing login, is logged and broadcast as a connection failure rather than thrown.
     */
    fun sendMessage(message: ChatMessage, context: Context) {
        try {
            // Thrown only to reach the catch below, which turns it into the failure broadcast.
            if (con == null || con!!.isAuthenticated.not()) {
                throw IllegalStateException("Connection not Stablished")
            }
            // The recipient is used as given, so it must already be the bare local part without
            // "+".
            val jid: Jid = JidCreate.from(message.recipient + "@xmpp.messaging.example")
            val mMessage = Gson().toJson(message)
            val chatManager = ChatManager.getInstanceFor(con!!)
            chatManager.chatWith(jid.asEntityBareJidIfPossible()).send(mMessage)
        } catch (e: Throwable) {
            Logger.e("xmpp_message_error", e.message)
            // Uses the context passed in, so the broadcast goes out even if the companion context
            // was never set.
            context.sendBroadcast(Intent("com.app.XMPP_CONNECTION_FAILED"))
            e.printStackTrace()
        }
    }

    /**
     * Builds a plain chat message from text and sends it on an IO coroutine; if not yet
     * authenticated, it logs in first and sends once login succeeds.
     */
    fun sendMessage(message: String, recipient: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // With no connection the message is dropped without any broadcast.
                if (con == null) return@launch
                Log.e("new_logs_XmppMessage", "sendMessage: ${Gson().toJson(message)}")
                if (con!!.isAuthenticated) {
                    val mObj = ChatMessage()
                    mObj.type = ChatMessage.MessageType.IM_TYPE_CHAT_MESSAGE
                    // A recipient such as "+4930123" becomes "4930123", matching how roster JIDs
                    // are formed.
                    mObj.recipient = recipient.replace("+", "")
                    mObj.message = message
                    val jid: Jid = JidCreate.from(mObj.recipient + "@xmpp.messaging.example")
                    val mMessage = Gson().toJson(mObj)
                    val chatManager = ChatManager.getInstanceFor(con!!)
                    chatManager.chatWith(jid.asEntityBareJidIfPossible()).send(mMessage)
                    Logger.e("xmpp_log", Gson().toJson(mObj))
                } else {
                    // Send the message once the pending login has authenticated
                    con!!.addConnectionListener(object : MyConnectionListener() {

                        // While the send is pending, a closed connection triggers the same
                        // PLAIN-only reconnect as the listener in initializeXmpp.
                        override fun connectionClosed() {
                            super.connectionClosed()
                            try {
                                Logger.e("xmpp_log", "Reconnection after con Closed")
                                SASLAuthentication.blacklistSASLMechanism("SCRAM-SHA-1")
                                SASLAuthentication.blacklistSASLMechanism("DIGEST-MD5")
                                SASLAuthentication.unBlacklistSASLMechanism("PLAIN")
                                con?.connect()?.login()
                            } catch (e: Exception) {
                                Logger.e("xmpp_log", "Reconnection after con Closed Exception")
                            }
                        }

                        // Removing the listener first makes each pending send fire once, since
                        // later reconnects would call authenticated again.
                        override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
                            super.authenticated(connection, resumed)
                            connection.removeConnectionListener(this)
                            // Now authenticated, so this takes the path above.
                            sendMessage(message, recipient)
                        }
                    })
                    // Each call that finds the connection unauthenticated adds its own listener,
                    // so several queued messages are each sent after the login.
                    con!!.login()
                }
            } catch (e: Throwable) {
                Logger.e("xmpp_message_error", e.message)
                // Uses the companion context, so nothing is broadcast if it is null.
                context?.sendBroadcast(Intent("com.app.XMPP_CONNECTION_FAILED"))
                e.printStackTrace()
            }
        }
    }

    /**
     * Same send path as sendMessage with a context, but failures are only logged and no broadcast
     * is sent.
     */
    fun sendSimpleMessage(message: ChatMessage) {
        try {
            if (con == null || con!!.isAuthenticated.not()) {
                throw IllegalStateException("Connection not Stablished")
            }
            val jid: Jid = JidCreate.from(message.recipient + "@xmpp.messaging.example")
            val mMessage = Gson().toJson(message)
            val chatManager = ChatManager.getInstanceFor(con!!)
            chatManager.chatWith(jid.asEntityBareJidIfPossible()).send(mMessage)
        } catch (e: Throwable) {
            Logger.e(TAG, "xmpp_message_error", e)
            e.printStackTrace()
        }
    }

    /**
     * Unlike the send methods, a missing or unauthenticated connection throws to the caller.
     * Errors from the send itself also propagate.
     */
    fun sendMessageReceivedReceipt(messageId: String, toId: String) {
        if (con == null || con!!.isAuthenticated.not()) {
            throw IllegalStateException("Connection not Stablished")
        }
        val receiptMsg = ChatMessage().apply {
            this.messageId = messageId
            this.type = ChatMessage.MessageType.IM_TYPE_CHAT_DELIVERED_RECEIPT
            // toId is used raw for both the recipient field and the JID, so it must already lack
            // "+".
            this.recipient = toId
        }
        val jid: Jid = JidCreate.from(toId + "@xmpp.messaging.example")
        val mMessage = Gson().toJson(receiptMsg)
        val chatManager = ChatManager.getInstanceFor(con!!)
        chatManager.chatWith(jid.asEntityBareJidIfPossible()).send(mMessage)
    }

    /**
     * Same as the delivered receipt except for the message type; it also throws when not
     * authenticated.
     */
    fun sendMessageSeenReceipt(messageId: String, toId: String) {
        if (con == null || con!!.isAuthenticated.not()) {
            throw IllegalStateException("Connection not Stablished")
        }
        val receiptMsg = ChatMessage().apply {
            this.messageId = messageId
            // The seen type is the only difference from the delivered receipt, so the receiving
            // side tells the two apart by this field.
            this.type = ChatMessage.MessageType.IM_TYPE_CHAT_SEEN_RECEIPT
            this.recipient = toId
        }
        val jid: Jid = JidCreate.from(toId + "@xmpp.messaging.example")
        val mMessage = Gson().toJson(receiptMsg)
        val chatManager = ChatManager.getInstanceFor(con!!)
        chatManager.chatWith(jid.asEntityBareJidIfPossible()).send(mMessage)
    }
}
