/*
 * Builds the ongoing-call notification as a call-style notification, with the app name as the
 * important person. Tapping it or opening it full screen starts CallActivity through an activity
 * PendingIntent. Hanging up or dismissing it sends a broadcast PendingIntent to
 * NotificationIntentService that carries the notification id. The method returns the builder
 * unbuilt, so the caller can still change it before building. Both PendingIntents are
 * FLAG_IMMUTABLE.
 */
package com.ellara.utils.notificationForeGroundService.compatibility

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import com.ellara.R
import com.ellara.call.CallActivity
import com.ellara.utils.notificationForeGroundService.CALL_TYPE

class Api31NotifCompatibility {
    companion object{
        /**
         * lastNotificationId is both the extra read by the receiver and the request code of the
         * hang-up PendingIntent, so each id gets its own PendingIntent. A repeated id reuses the
         * existing one, and FLAG_UPDATE_CURRENT refreshes its extras.
         */
        fun createOngoingCallNotification(context: Context, lastNotificationId: Int): NotificationCompat.Builder {
            val ongoingCallPendingIntent = getOngoingCallPendingIntent(context)
            val terminateCallPendingIntent = getOngoingCallTerminateAction(context, lastNotificationId)

            val icon = R.mipmap.ic_launcher_round

            //creating the notification
            val caller = Person.Builder()
                .setName(context.getString(R.string.app_name))
                .setImportant(true)
                .build()


            // The same terminate PendingIntent is the call-style hang-up action and the delete
            // intent, so swiping the notification away sends the same broadcast as pressing
            // hang-up. On Android 8+ a channel with this id must be registered before posting, or
            // the system shows nothing.
            val notifBuilder = NotificationCompat.Builder(context, "ForegroundServiceChannel")
                .setStyle(NotificationCompat.CallStyle.forOngoingCall(caller, terminateCallPendingIntent))


                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(icon)
                .setAutoCancel(false)
                .setCategory(Notification.CATEGORY_CALL)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setFullScreenIntent(ongoingCallPendingIntent, true)
                .setColorized(true)
                .setOngoing(true)
                .setContentIntent(ongoingCallPendingIntent)
                .setDeleteIntent(terminateCallPendingIntent)

            return notifBuilder
        }

        /**
         * Request code 0 with FLAG_UPDATE_CURRENT means every call yields the same PendingIntent,
         * with its extras replaced by the latest ones.
         */
        private fun getOngoingCallPendingIntent(context: Context): PendingIntent {
            val intentUI: Intent = CallActivity.createIntent(context, true, false, null)
            intentUI.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intentUI.putExtra(CALL_TYPE, "ongoing_call_ringing")
            return PendingIntent.getActivity(
                context, 0, intentUI,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        /**
         * The explicit component targets a BroadcastReceiver, which is why getBroadcast is used.
         * The action text must match the string compared in NotificationIntentService.onReceive.
         */
        private fun getOngoingCallTerminateAction(context: Context, lastNotificationId: Int): PendingIntent {
            val hangUpIntent = Intent(context, NotificationIntentService::class.java).apply {
                action = "TERMINATE CALL"
                putExtra("NOTIFICATION_ID", lastNotificationId)
            }

            val hangupPendingIntent = PendingIntent.getBroadcast(
                context, lastNotificationId, hangUpIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            return hangupPendingIntent!!
        }

    }
}
