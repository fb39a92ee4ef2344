/*
 * Builds the ongoing-call notification for older platforms as a plain notification. It has high
 * priority, is ongoing and not auto-cancelled, and tapping it opens CallActivity. Unlike the
 * call-style version, the builder it returns has no hang-up or delete intent attached. A separate
 * helper can build a "decline" action that broadcasts to NotificationIntentService with the
 * notification id, but createOngoingCallNotification does not add it. The caller gets the builder
 * and builds it itself.
 */
package com.ellara.utils.notificationForeGroundService.compatibility

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.ellara.R
import com.ellara.call.CallActivity
import com.ellara.utils.notificationForeGroundService.CALL_TYPE

class BelowApi30Compatibility {
    companion object {

        fun createOngoingCallNotification(context: Context, lastNotificationId: Int): NotificationCompat.Builder {
            val ongoingCallPendingIntent = getOngoingCallPendingIntent(context)

            // Icon setup
            val icon = R.mipmap.ic_launcher_round

            // setPriority decides heads-up display only on devices without notification channels.
            // On Android 8+ the importance of the "ForegroundServiceChannel" channel decides
            // instead.
            val notifBuilder =
                NotificationCompat.Builder(context, "ForegroundServiceChannel")
                    .setContentTitle(context.getString(R.string.app_name))
                    .setSmallIcon(icon)
                    .setAutoCancel(false)
                    .setCategory(Notification.CATEGORY_CALL)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setOngoing(true)
                    .setContentIntent(ongoingCallPendingIntent)


            return notifBuilder
        }

        /**
         * Same intent as the call-style variant, but the PendingIntent is mutable. Request code 0
         * with FLAG_UPDATE_CURRENT makes all calls share one PendingIntent, whose extras are
         * overwritten each time.
         */
        private fun getOngoingCallPendingIntent(context: Context): PendingIntent {
            val intentUI: Intent = CallActivity.createIntent(context, true, false, null)
            intentUI.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intentUI.putExtra(CALL_TYPE, "ongoing_call_ringing")
            return PendingIntent.getActivity(
                context, 0, intentUI,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        /**
         * Produces a text-only "decline" action, since the icon is null. Its broadcast uses the
         * notification id as request code, so actions for different ids don't replace each other.
         */
        private fun getOngoingCallTerminateAction(
            context: Context,
            lastNotificationId: Int
        ): NotificationCompat.Action {
            val hangUpIntent = Intent(context, NotificationIntentService::class.java).apply {
                action = "TERMINATE CALL"
                putExtra("NOTIFICATION_ID", lastNotificationId)
            }
            val hangUpAction: NotificationCompat.Action = hangUpIntent.run {
                val hangupPendingIntent = PendingIntent.getBroadcast(
                    context,
                    lastNotificationId,
                    hangUpIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                NotificationCompat.Action.Builder(
                    null,
                    context.getString(R.string.decline),
                    hangupPendingIntent
                ).build()
            }
            return hangUpAction
        }
    }
}
