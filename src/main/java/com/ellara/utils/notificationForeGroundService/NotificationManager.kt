/*
 * Wraps NotificationManagerCompat, bound to the application context, to cancel notifications by id
 * or all at once. The companion holds the notification ids and intent action strings used for call
 * and message notifications. Building an instance cancels every notification the app has posted.
 * dismissNotification gets a fresh compat instance on each call instead of using the lazy field.
 */
package com.ellara.utils.notificationForeGroundService

import android.app.Notification
import androidx.core.app.NotificationManagerCompat
import com.ellara.App

class NotificationManager {

    /**
     * Created on first use, which the init block triggers during construction.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(App.app.applicationContext)
    }
    private var serviceNotification: Notification? = null

    fun dismissNotification(
        notificationId: Int
    ) {
        NotificationManagerCompat.from(App.app.applicationContext).cancel(notificationId)
    }

    companion object {
        const val INTENT_NOTIF_ID = "NOTIFICATION_ID"

        private var MESSAGE_RECEIVED_NOTIF_ID = 8
        private var PREVIOUS_RECEIVED_NOTIF_ID = 0
        private const val MISSED_CALLS_NOTIF_ID = 2
        private const val SERVICE_NOTIF_ID = 1
        private const val NOT_DELIVERED_NOTIF_ID = 403

        const val INTENT_INCOMING_MESSAGE_NOTIF_ACTION = "INCOMING MESSAGE"
        const val INTENT_MISSED_CALL_NOTIF_ACTION = "MISSED CALL"
        const val INTENT_ANSWER_CALL_NOTIF_ACTION = "ANSWER_CALL"
        const val INTENT_REJECT_CALL_NOTIF_ACTION = "REJECT CALL"
        const val INTENT_TERMINATE_CALL_NOTIF_ACTION = "TERMINATE CALL"
        const val INTENT_CANCEL_OUTGOING_CALL_NOTIF_ACTION = "TERMINATE CALL"
        const val INTENT_ONGOING_CALL_NOTIF_ACTION = "ONGOING CALL"
    }


    /**
     * Runs on every construction, so a new instance clears notifications that other code has
     * already posted.
     */
    init {
        notificationManager.cancelAll()
    }


    fun cancel(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    fun cancelAll() {
        notificationManager.cancelAll()
    }
}
