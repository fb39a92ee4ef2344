/*
 * Receives Firebase push messages and tokens, passing each token to Freshchat and Airship and each
 * message to Airship before handling it here. onMessageReceived pulls a JSON payload from the
 * "tha" or nested "data" key and checks its keys in a fixed order: a balance update, then a
 * free-call request, SIP-ready and XMPP signals, and finally a contact-joined alert. A separate
 * "notification" key is shown as a plain notification. A free call sets shared state on App.app
 * and callAdapter on the main thread, then posts a notification with pick and decline actions.
 * Both notification builders use the same channel id.
 */
package com.ellara.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ellara.App
import com.ellara.R
import com.ellara.call.CallActivity
import com.ellara.commons.UiUtils
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.home.HomeActivity
import com.ellara.onboarding.VerifyCodeActivity
import com.ellara.others.AlertDialogActivity
import com.ellara.sip.CallAdapter
import com.ellara.sip_manager.SipClient
import com.ellara.utils.Logger
import com.ellara.xmpp.xmpp_lib.XmppManager
import com.urbanairship.push.fcm.AirshipFirebaseIntegration

import javax.inject.Inject

import org.json.JSONObject

class EllaRaFCMListenerService : FirebaseMessagingService() {

    /**
     * Set in onCreate by the manual injector, not by a framework, so it is valid only after
     * onCreate has run.
     */
    @Inject
    lateinit var ellaraPrefs: EllaraPrefs

    /**
     * Receives the free caller's msisdn in handleFreeCallRequest; set in onCreate like
     * ellaraPrefs.
     */
    @Inject
    lateinit var callAdapter: CallAdapter

    override fun onCreate() {
        super.onCreate()
        // Builds the generated injector with providers that read App.app, so both lateinit fields
        // are set before Android delivers any token or message to this service.
        EllaRaFCMListenerService_MembersInjector.create({ App.app.prefs }, { App.app.callAdapter }).injectMembers(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Freshchat.getInstance(this).setPushRegistrationToken(token)
        AirshipFirebaseIntegration.processNewToken(applicationContext, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Airship sees every message, including ones that return early below.
        AirshipFirebaseIntegration.processMessageSync(applicationContext, remoteMessage)

        // Matches against the map's string form, so a key or value containing "Title" anywhere
        // opens the verify-code screen. Handling then continues with the payload checks below.
        if (remoteMessage.data.toString()?.contains("Title") == true) {
            val intent: Intent = VerifyCodeActivity.createIntent(this, ellaraPrefs.msisdn()).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // Check if message contains a data payload.
        val payload: JSONObject?
        val tha: JSONObject?
        val data = remoteMessage.data
        if (data.isNotEmpty()) {
            // Either "tha" holds a JSON string directly, or "data" holds JSON with a "tha" object
            // inside. Malformed JSON in either case yields null, and the payload steps are
            // skipped.
            payload = try {
                if (data["tha"] != null) {
                    JSONObject(data["tha"])
                } else if (data["data"] != null) {
                    val p = JSONObject(data["data"])
                    p.optJSONObject("tha")
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }

            if (payload != null) {
                // With a null fallback, a missing key gives null rather than an empty string, so
                // the null checks below mean "key absent".
                val balance = payload.optString("balance", null)
                if (balance != null) {
                    // The balance is applied before the other checks, so it is stored even when a
                    // later key returns early.
                    ellaraPrefs.updateUserBalance(balance)
                }

                val sipCalling = payload.optString("sip_calling", null)
                if (sipCalling != null) {
                    handleFreeCallRequest(sipCalling)
                    // Returning here skips the contact-joined step and the "notification" block
                    // below.
                    return
                }

                val sipReady = payload.optString("sip_ready", null)
                if (sipReady != null) {
                    // Only the key's presence matters; its value is never read.
                    return
                }

                val xmppFrom = payload.optString("xmpp_from", null)
                if (xmppFrom != null) {
                    XmppManager.get()
                    return
                }
                val contactJoined = payload.optString("xmpp_contact_joined", null)
                // Catches both a missing key and an empty string, so get(0) and substring below
                // always have at least one character.
                if (!TextUtils.isEmpty(contactJoined)) {
                    // For example, "447700" becomes "00447700" for the contact lookup.
                    val msisdn = String.format(format = "00%s", contactJoined)
                    var contactName = UiUtils.getContactName(msisdn)
                    if (contactName.isNullOrEmpty()) {
                        // With no saved contact, a number shows as "+447700", while a name such as
                        // "alice" shows as "Alice".
                        contactName = if (Character.isDigit(contactJoined.get(0))) {
                            "+$contactJoined"
                        } else {
                            contactJoined.substring(startIndex = 0, endIndex = 1).uppercase()
                                .plus(contactJoined.substring(startIndex = 1))
                        }
                    }
                    val body =
                        String.format(getString(R.string.contact_joined_ellara), contactName)
                    val title = getString(R.string.app_name)
                    // In the foreground the alert is shown as a dialog activity; otherwise it
                    // becomes a system notification.
                    if (App.isInForeground(this)) {
                        val intent = Intent(this, AlertDialogActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("extra_title", title)
                        intent.putExtra("extra_body", body)
                        startActivity(intent)
                    } else {
                        showNotification(title, body)
                    }
                    XmppManager.get()
                }
            }
        }

        // Check if message contains a notification payload.
        if (data["notification"] != null) {
            try {
                // Unlike the payload, this key must hold a JSON string. A missing "title" becomes
                // empty, and showNotification replaces it with the app name. A missing "body"
                // throws and is only logged.
                tha = JSONObject(data["notification"])
                val title: String = tha.optString("title")
                val body: String = tha.getString("body")
                showNotification(title, body)
            } catch (e: Exception) {
                Logger.d(TAG, e.toString())
            }
        }
    }

    private fun handleFreeCallRequest(msisdn: String) {
        try {
            // Moves the call setup from the FCM worker thread onto the main thread. Exceptions
            // inside the posted block are caught there, because the outer try only covers the post
            // itself.
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.post {
                try {
                    showNotificationFreeCall(msisdn)
                    // The caller waits until this side's free account registers and says it is ready.
                    App.app.shouldSendReadyCallback = true
                    callAdapter.freeCallerMsisdn = msisdn
                    // If SipClient.get() returns null, nothing is prepared and onComplete is never
                    // called.
                    SipClient.get()?.prepareToReceiveCall { if (it) App.app.onComplete() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */

    private fun showNotification(title: String, body: String) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // On Android 12 and later a PendingIntent must declare its mutability. Older versions get
        // a one-shot intent instead.
        val pendingFlags = if (SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
        val pendingIntent = PendingIntent.getActivity(
            /* context = */ this,
            /* requestCode = */ 0,
            /* intent = */ intent,
            /* flags = */ pendingFlags
        )

        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_tk_notify)
                .setContentTitle(if (TextUtils.isEmpty(title)) getString(R.string.app_name) else title)
                .setContentText(body)
                .setTicker(body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only on Android O and later. Creating a channel that already exists with
        // the same id does not reset the user's settings.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelId, "EllaRa", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
            notificationBuilder.setChannelId(channelId)
        }

        // A fixed id of 0 means each new general notification replaces the previous one. Free-call
        // notifications use id 123 and stay separate.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * Both actions open CallActivity with the same arguments and differ only in the "AutoAccept"
     * or "AutoReject" extra.
     */
    private fun showNotificationFreeCall(msisdn: String) {
        val autoAcceptCallIntent: Intent = CallActivity.createIntent(
            applicationContext,
            false,
            true,
            null
        )
        autoAcceptCallIntent.putExtra("AutoAccept", true)
        autoAcceptCallIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pickPendingFlags = if (SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
        // The pick and decline intents differ only in their extras, which PendingIntent matching
        // ignores. The request codes 0 and 1 keep them from resolving to one shared PendingIntent.
        val pickIntent = PendingIntent.getActivity(
            /* context = */ this,
            /* requestCode = */ 0,
            /* intent = */ autoAcceptCallIntent,
            /* flags = */ pickPendingFlags
        )

        val autoRejectCallIntent: Intent = CallActivity.createIntent(
            applicationContext,
            false,
            true,
            null
        )
        autoRejectCallIntent.putExtra("AutoReject", true)
        autoRejectCallIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val rejectPendingFlags = if (SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
        val rejectIntent = PendingIntent.getActivity(
            /* context = */ this,
            /* requestCode = */ 1,
            /* intent = */ autoRejectCallIntent,
            /* flags = */ rejectPendingFlags
        )
        val notificationId = 123
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is non-null only on O and later, so the version check below repeats that
        // condition.
        val channel = if (SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(channelId, "EllaRa", NotificationManager.IMPORTANCE_HIGH)
        } else null
        if (channel != null && SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(channel)
        }
        // On O and later, the channel's settings decide the sound, so this only affects older
        // versions.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setSmallIcon(R.drawable.ic_tk_notify)
            .setContentTitle(getString(R.string.free_call))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentText(msisdn)
            .addAction(R.drawable.call_on_icon, getString(R.string.pick), pickIntent)
            .addAction(R.drawable.call_off_icon, getString(R.string.decline), rejectIntent)

        notificationManager.notify(
            /* id = */ notificationId,
            /* notification = */ notificationBuilder.build()
        )
    }

    companion object {
        const val TAG = "FCMListenerService"
        /**
         * Used by both notification methods, so free-call and general notifications share one
         * channel and its importance.
         */
        const val channelId = "talk_home_primary"
    }
}
