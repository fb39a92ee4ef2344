/*
 * Shows one Android notification per contact number and gathers every message text for that number
 * into the expanded body until the notification is dismissed or cleared. The notification id, the
 * open-chat request code and the delete-broadcast request code all come from number.hashCode(), so
 * each new message replaces that number's notification. The constructor registers the helper as a
 * receiver for its own delete action. onReceive() passes those broadcasts to clearNotifications(),
 * which also drops the stored text in mNotificationText that notify() appends to.
 */
package com.ellara.xmpp;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.ellara.R;
import com.ellara.ui.ChatActivity;
import com.ellara.util.Utils;

import java.util.HashMap;

class NotificationHelper extends BroadcastReceiver {
    Context mContext;
    /**
     * Maps each number to the newline-joined texts shown so far. An entry lasts until
     * clearNotifications() removes it.
     */
    HashMap<String, String> mNotificationText = new HashMap<String, String>();

    private final String ACTION_NOTIFICATION_DELETED = "com.ellara.xmpp.notification.deleted";
    private final String EXTRA_NUMBER = "com.ellara.xmpp.notification.number";

    NotificationHelper(Context context) {
        mContext = context;
        mContext.registerReceiver(this, new IntentFilter(ACTION_NOTIFICATION_DELETED));
    }

    void notify(String number, String text) {
        String title = Utils.getChatContactInfoForUsername(mContext, number).displayName;

        String longText = text;
        // Example: after "hi" and then "ok", longText is "hi\nok". The collapsed content text
        // shows only "ok".
        if (mNotificationText.containsKey(number)) {
            longText = mNotificationText.get(number) + "\n" + text;
        }
        mNotificationText.put(number, longText);

        NotificationCompat.Builder b = new NotificationCompat.Builder(mContext)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_tk_notify)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(longText));

        // Category and visibility are set only on Lollipop and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            b.setCategory(Notification.CATEGORY_MESSAGE);
            b.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            b.setPriority(Notification.PRIORITY_HIGH);
        }

        Intent resultIntent = (new Intent(mContext, ChatActivity.class))
                .putExtra("com.ellara.ui.ChatActivity.extra_recipient_name", title)
                .putExtra("com.ellara.ui.ChatActivity.extra_recipient_number", number);
        // One request code per number, so each conversation keeps its own pending intent
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, number.hashCode(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        b.setContentIntent(resultPendingIntent);

        // If the user dismisses the notification, clear associated notifications
        Intent notifyIntent = new Intent(ACTION_NOTIFICATION_DELETED).putExtra(EXTRA_NUMBER, number);
        // This is a broadcast rather than an activity intent, so it can share the number's request
        // code without clashing with the content intent. FLAG_CANCEL_CURRENT replaces any earlier
        // delete intent for that code.
        PendingIntent notifyDeletePendingIntent = PendingIntent.getBroadcast(mContext, number.hashCode(), notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        b.setDeleteIntent(notifyDeletePendingIntent);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        notificationManager.notify(number.hashCode(), b.build());
    }

    void clearNotifications(String number) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        // A null number clears every notification and every stored text. onReceive() passes null
        // when the broadcast lacks the extra.
        if (number == null) {
            notificationManager.cancelAll();
            mNotificationText.clear();
        } else {
            notificationManager.cancel(number.hashCode());
            mNotificationText.remove(number);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // TextUtils.equals tolerates a null action.
        if (TextUtils.equals(intent.getAction(), ACTION_NOTIFICATION_DELETED)) {
            clearNotifications(intent.getStringExtra(EXTRA_NUMBER));
        }
    }
}
