/*
 * Shows and cancels an ongoing-call notification that opens CallActivity when tapped.
 * showCallInProgressNotification stores the notification manager and a random id in the instance,
 * and cancelCallInProgressNotification reads them. Cancelling therefore works only on the same
 * instance, after a show.
 */
package com.ellara.call;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.ellara.R;
import com.ellara.ui.CallActivity;
import com.ellara.util.ObjectUtils;

import java.util.Random;

public class CallNotifications {

    private String TAG = CallNotifications.class.getSimpleName();
    private Context mContext;
    private int mNotificationId;
    private NotificationManager mNotifyMgr;


    private CallNotifications(Context context) {
        mContext = context;
    }

    /**
     * Rejects a null context and returns a new instance each time, so state from a show is not
     * shared between get calls.
     */
    public static CallNotifications get(Context context) {
        ObjectUtils.requireNotNull(context, "Context cannot be null.");
        return new CallNotifications(context);
    }

    /**
     * A null or empty number shows nothing. The id is drawn from 0 to 49 and kept for cancelling,
     * and a second show on one instance overwrites it, so only the latest notification can be
     * cancelled here.
     */
    public void showCallInProgressNotification(String number) {
        if (!TextUtils.isEmpty(number)) {

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(mContext)
                            .setSmallIcon(android.R.drawable.sym_action_call)
                            .setContentTitle(mContext.getString(R.string.ongoing_call))
                            .setContentText(number);
            Intent resultIntent = new Intent(mContext, CallActivity.class);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for CallActivity
            // across these notifications.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(
                            mContext,
                            0,
                            resultIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
            mBuilder.setContentIntent(resultPendingIntent);

            mNotifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            Random randomno = new Random();
            mNotificationId = randomno.nextInt(50);
            mNotifyMgr.notify(mNotificationId, mBuilder.build());
        }
    }

    public void cancelCallInProgressNotification() {

        // Before any show, mNotifyMgr is null and nothing is cancelled.
        if (mNotifyMgr != null) {
            mNotifyMgr.cancel(mNotificationId);
        }
    }
}
