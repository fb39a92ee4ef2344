/*
 * Reads payload values from the delivered Bundle and routes them by key: balance updates,
 * free-call setup over SIP, waking the XMPP service, contact-joined alerts and a plain
 * notification. Free-call requests move to the main thread, where a successful SIP registration
 * triggers the ready reply through CallAdapter. Notifications are built without a channel and
 * always reuse id 0.
 */
package com.ellara.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.android.gms.gcm.GcmListenerService;
import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.call.CallAdapter;
import com.ellara.sip.SipClient;
import com.ellara.ui.AlertDialogActivity;
import com.ellara.ui.HomeScreenActivity_Caraousel;
import com.ellara.util.AppLifecycleHandler;
import com.ellara.util.StorageAdapter;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.xmpp.XMPPService;

import org.json.JSONObject;

/**
 * Same message handling as EllaRaFCMListenerService, for pushes arriving through the GCM
 * listener.
 */
public class EllaRaGcmListenerService extends GcmListenerService {

    /**
     * Log tag with the same value as the one in EllaRaFCMListenerService.
     */
    private static final String TAG = "EllaRaGcmListenerService";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Logs the sender and the whole Bundle before any parsing.
        Log.v(TAG, String.format("onMessageReceived(from=%s, data=%s)", from, data.toString()));

        JSONObject dataJson = null;

        // Bundle.getString returns null for a missing key, so tha is tried first, then a data
        // string holding a nested tha object; a parse error leaves dataJson null.
        try {
            if (data.getString("tha") != null) {
                dataJson = new JSONObject(data.getString("tha"));
            } else if (data.getString("data") != null) {
                JSONObject jdata = new JSONObject(data.getString("data"));
                dataJson = jdata.optJSONObject("tha");
            }
        } catch (Exception e) {}

        if (dataJson != null) {
            // check for balance update
            String balanceStatus = dataJson.optString("balance", null);
            // There is no return here, so a balance value can accompany any of the keys below.
            if (balanceStatus != null) {
                StorageAdapter.get(this).updateUserBalance(balanceStatus);
            }

            // check for sip-calling
            String freeCallMsisdn = dataJson.optString("sip_calling", null);
            // The next three keys each return after acting, which also skips the notification key;
            // the first one present wins.
            if (freeCallMsisdn != null) {
                handleFreeCallRequest(freeCallMsisdn);
                return;
            }

            // check for sip-ready
            String legBId = dataJson.optString("sip_ready", null);
            if (legBId != null) {
                handleFreeCallResponse(legBId);
                return;
            }

            // check for xmpp message
            String xmppFrom = dataJson.optString("xmpp_from", null);
            if (xmppFrom != null) {
                // Only wakes the XMPP service; the sender value itself is not passed on.
                startService(new Intent(this, XMPPService.class)
                    .setAction("com.ellara.xmpp.XMPPService.ACTION_CONNECT_IN_BACKGROUND"));
                return;
            }

            // check for contact joining ellara
            String contactJoined = dataJson.optString("xmpp_contact_joined", null);
            // isEmpty skips both a missing key and an empty string, which keeps charAt(0) below in
            // range.
            if (!TextUtils.isEmpty(contactJoined)) {

                // Lookup uses a 00 prefix; unmatched values like "4412345" become "+4412345", and
                // "bob" becomes "Bob".
                String contactName = Utils.getContactName(this, String.format("00%s", contactJoined));
                if (contactName == null) {
                    if (Character.isDigit(contactJoined.charAt(0)))
                        contactName = "+" + contactJoined;
                    else
                        contactName = contactJoined.substring(0, 1).toUpperCase() + contactJoined.substring(1);
                }
                final String alertBody = String.format(getString(R.string.contact_joined_ellara), contactName);
                final String appName = getString(R.string.app_name);
                // Background state picks a notification; otherwise a dialog activity opens, and
                // NEW_TASK is needed to start it from a service.
                if (AppLifecycleHandler.get(this).isBackground())
                    showNotification(appName, alertBody);
                else {
                    Intent alert = new Intent(this, AlertDialogActivity.class);
                    alert.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    alert.putExtra("extra_title", appName);
                    alert.putExtra("extra_body", alertBody);
                    startActivity(alert);
                }

                // also initiate service, in case it's not online.
                startService(new Intent(this, XMPPService.class)
                    .setAction("com.ellara.xmpp.XMPPService.ACTION_CONNECT_IN_BACKGROUND")
                    .putExtra("com.ellara.xmpp.XMPPService.EXTRA_CONTACT_JOINED", contactJoined));
            }
        }

        // Also reached when tha is absent or unparsable; a missing body throws from getString and
        // is only logged.
        if (data.getString("notification") != null) {
            try {
                JSONObject notificationJson = new JSONObject(data.getString("notification"));
                String title = notificationJson.optString("title");
                String body = notificationJson.getString("body");
                showNotification(title, body);
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }
        }
    }

    /**
     * Same tap target and fixed request code 0 as in EllaRaFCMListenerService, so the newest
     * extras replace older ones in the shared pending intent.
     */
    private void showNotification(String title, String body) {
        Intent intent = new Intent(this, HomeScreenActivity_Caraousel.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(HomeScreenActivity_Caraousel.EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(HomeScreenActivity_Caraousel.EXTRA_NOTIFICATION_BODY, body);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // An empty or missing title falls back to the app name.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_tk_notify)
                .setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title)
                .setContentText(body)
                .setTicker(body)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 makes each notification replace the previous one.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Work is posted to the main looper; any exception, whether from posting or from setup, is
     * logged and no ready reply is sent.
     */
    private void handleFreeCallRequest(final String callerMsisdn) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    try {
                        EllaRaApplication app = (EllaRaApplication) getApplicationContext();
                        app.registerForIncomingCalls();

                        CallAdapter adapter = CallAdapter.get(EllaRaGcmListenerService.this);
                        SipClient sipClient = adapter.sipClient();
                        sipClient.prepareToReceiveCall(new SipClient.RegistrationCallback() {
                            @Override
                            public void onRegistration(boolean status) {
                                Log.v(TAG, String.format("Registered with sip? %b", status));
                                // The ready request for this caller goes out only after
                                // registration reports success.
                                if (status) {
                                    CallAdapter adapter = CallAdapter.get(EllaRaGcmListenerService.this);
                                    adapter.sendReadyToReceiveFreeCallRequest(callerMsisdn);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.toString();
                        Log.d(TAG, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            e.toString();
            Log.d(TAG, e.toString());
        }
    }

    private void handleFreeCallResponse(String legBId) {
        // Forwards the sip_ready value to the CallAdapter broadcast.
        CallAdapter adapter = CallAdapter.get(this);
        adapter.broadcastLegBReadySuccessResponse(legBId);
    }
}
