/*
 * Runs as a started, unbound service that puts itself in the foreground with the ongoing-call
 * notification. It picks the notification builder by API level. A companion flag records whether
 * the service is running, and the companion can cancel the notification by id without stopping the
 * service.
 */
package com.ellara.utils.notificationForeGroundService

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import com.ellara.App
import com.ellara.utils.notificationForeGroundService.compatibility.Api31NotifCompatibility
import com.ellara.utils.notificationForeGroundService.compatibility.BelowApi30Compatibility

/**
 * Keeps the app in the foreground while a call is up, showing the ongoing-call notification built
 * by the compatibility class of the running API level.
 */
class ForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Android 12 (API 31) and above use Api31NotifCompatibility; every lower level uses
        // BelowApi30Compatibility.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Api31NotifCompatibility.createOngoingCallNotification(this, ONGOING_CALLS_NOTIF_ID)
        } else {
            BelowApi30Compatibility.createOngoingCallNotification(this, ONGOING_CALLS_NOTIF_ID)
        }
        // The same id is given to the builder, which lets removeCallNotification cancel this
        // notification.
        startForeground(ONGOING_CALLS_NOTIF_ID, builder.build())
        running = true
        // If the system kills the service, it is not recreated until it is started again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    companion object {
        /**
         * Set in onStartCommand and cleared in onDestroy; it starts as false in a new process.
         */
        private var running = false

        fun isServiceRunning() = running

        fun removeCallNotification() {
            NotificationManagerCompat.from(App.app.applicationContext).cancel(ONGOING_CALLS_NOTIF_ID)
        }
    }
}
