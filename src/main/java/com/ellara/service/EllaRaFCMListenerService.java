/*
 * Receives Firebase pushes and token refreshes for the app. A new token is posted to the backend
 * through Retrofit, and the outcome is recorded as a boolean preference. Incoming data is unpacked
 * from a JSON payload and dispatched by key: balance updates, free-call setup over SIP, waking the
 * XMPP service, and contact-joined alerts. A separate key produces a plain notification. Free-call
 * requests move to the main thread, where SIP registration must succeed before the ready signal
 * goes back through CallAdapter.
 */
package com.ellara.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ellara.R;
import com.ellara.EllaRaApplication;
import com.ellara.call.CallAdapter;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.FCMRegistration;
import com.ellara.comm.data.FCMRegistrationResponce;
import com.ellara.sip.SipClient;
import com.ellara.ui.AlertDialogActivity;
import com.ellara.ui.HomeScreenActivity_Caraousel;
import com.ellara.util.AppLifecycleHandler;
import com.ellara.util.Logger;
import com.ellara.util.StorageAdapter;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;
import com.ellara.xmpp.XMPPService;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EllaRaFCMListenerService extends FirebaseMessagingService {

    /**
     * Set in saveFCMToken before the request is queued, so the response callback can write through
     * it.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private static final String TAG = "EllaRaGcmListenerService";

    @Override
    public void onNewToken(String firebaseToken) {
        super.onNewToken(firebaseToken);

        FCMRegistration registrationRequest = new FCMRegistration();
        registrationRequest.setToken(firebaseToken);

        // The token is sent on every refresh; the saved flag tells whether the last attempt
        // succeeded.
        saveFCMToken(registrationRequest);
    }

    public void saveFCMToken(FCMRegistration fcmRegistration) {
        final ApiEndpoints apiEndpoints = RestAdapter
                .get(this)
                .createRetrofitWithCommonHeaders()
                .create(ApiEndpoints.class);

        // Nothing is sent until enqueue; Retrofit runs the request off the calling thread and
        // invokes one of the callbacks when it completes.
        Call<FCMRegistrationResponce> call = apiEndpoints.FCMRegistration(fcmRegistration);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);


        call.enqueue(new Callback<FCMRegistrationResponce>() {
            @Override
            public void onResponse(@NotNull Call<FCMRegistrationResponce> call, @NotNull Response<FCMRegistrationResponce> fcmResponse) {

                editor = sharedPreferences.edit();

                // A non-2xx response records the sync as failed without reading the body.
                if (!fcmResponse.isSuccessful()) {
                    editor.putBoolean("FCMTokenSYNSCuccess", false);
                    editor.apply();
                    return;
                }

                FCMRegistrationResponce response = fcmResponse.body();
                Logger.d(apiEndpoints, "%s", response);

                // A successful response with no body writes nothing and leaves the flag at its
                // previous value. Because the comparison ignores case, "SUCCESS" counts as success
                // too.
                if (response != null) {
                    if (response.status.equalsIgnoreCase("Success"))
                        editor.putBoolean("FCMTokenSYNSCuccess", true);
                    else
                        editor.putBoolean("FCMTokenSYNSCuccess", false);
                    editor.commit();
                }
            }

            @Override
            public void onFailure(@NotNull Call<FCMRegistrationResponce> call, @NotNull Throwable t) {

                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(EllaRaFCMListenerService.this);
                editor = sharedPreferences.edit();

                // Mark the token sync as failed.
                editor.putBoolean("FCMTokenSYNSCuccess", false);
                editor.apply();
            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.json(this, remoteMessage.getData());
        Map<String, String> data = remoteMessage.getData();
        JSONObject dataJson = null;
        // The tha object comes either as a top-level tha string or nested inside a JSON string
        // under data. Any parse error is swallowed and leaves dataJson null, so only the
        // notification key below can still act.
        try {
            if (data.get("tha") != null) {
                dataJson = new JSONObject(data.get("tha"));
            } else if (data.get("data") != null) {
                JSONObject jdata = new JSONObject(data.get("data"));
                dataJson = jdata.optJSONObject("tha");
            }
        } catch (Exception e) {}

        if (dataJson != null) {
            // check for balance update
            String balanceStatus = dataJson.optString("balance", null);
            // There is no return here, so a payload with both balance and sip_calling updates the
            // balance and then handles the call.
            if (balanceStatus != null) {
                StorageAdapter.get(this).updateUserBalance(balanceStatus);
            }

            // check for sip-calling
            String freeCallMsisdn = dataJson.optString("sip_calling", null);
            // Each of the next three keys returns after its action, which also skips the
            // notification key at the end; checked in this order, only the first one present runs.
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
            String from = dataJson.optString("xmpp_from", null);
            if (from != null) {
                // Only asks the XMPP service to connect in the background; the sender value is not
                // passed on.
                startService(new Intent(this, XMPPService.class)
                    .setAction("com.ellara.xmpp.XMPPService.ACTION_CONNECT_IN_BACKGROUND"));
                return;
            }

            // check for contact joining ellara
            String contactJoined = dataJson.optString("xmpp_contact_joined", null);
            if (!TextUtils.isEmpty(contactJoined)) {

                // Contacts are looked up with a 00 prefix. With no match, "4412345" shows as
                // "+4412345" and "alice" as "Alice"; the isEmpty check above keeps charAt(0) in
                // range.
                String contactName = Utils.getContactName(this, String.format("00%s", contactJoined));
                if (contactName == null) {
                    if (Character.isDigit(contactJoined.charAt(0)))
                        contactName = "+" + contactJoined;
                    else
                        contactName = contactJoined.substring(0, 1).toUpperCase() + contactJoined.substring(1);
                }
                final String alertBody = String.format(getString(R.string.contact_joined_ellara), contactName);
                final String appName = getString(R.string.app_name);
                // In the background the alert becomes a status-bar notification; otherwise a
                // dialog activity is started, and starting an activity from a service requires
                // NEW_TASK.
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

        // Reached for payloads with none of the returning keys, including ones whose tha failed to
        // parse.
        if (data.get("notification") != null) {
            try {
                JSONObject notificationJson = new JSONObject(data.get("notification"));
                String title = notificationJson.optString("title");
                // A missing body makes getString throw, so no notification is shown and the error
                // is only logged. A missing title yields an empty string, which is later replaced
                // by the app name.
                String body = notificationJson.getString("body");
                showNotification(title, body);
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }
        }
    }

    /**
     * Tapping opens the home screen with the title and body as extras; CLEAR_TOP closes activities
     * above an existing home screen instance.
     */
    private void showNotification(String title, String body) {
        Intent intent = new Intent(this, HomeScreenActivity_Caraousel.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(HomeScreenActivity_Caraousel.EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(HomeScreenActivity_Caraousel.EXTRA_NOTIFICATION_BODY, body);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one pending
        // intent whose extras are replaced by the latest ones; ONE_SHOT lets it fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_tk_notify)
                .setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title)
                .setContentText(body)
                .setTicker(body)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null)
            return;

        // Android 8.0 and later show no notification without a channel; creating the same channel
        // id again adds no duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("talk_home_primary", "EllaRa", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId(channel.getId());
        }

        // A fixed id of 0 means each new notification replaces the one shown before.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Posts to the main looper because message callbacks arrive on a worker thread. Exceptions at
     * either level are logged and dropped, so a failed setup sends nothing back.
     */
    private void handleFreeCallRequest(final String callerMsisdn) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    try {
                        EllaRaApplication app = (EllaRaApplication) getApplicationContext();
                        app.registerForIncomingCalls();

                        CallAdapter adapter = CallAdapter.get(EllaRaFCMListenerService.this);
                        SipClient sipClient = adapter.sipClient();
                        sipClient.prepareToReceiveCall(new SipClient.RegistrationCallback() {
                            @Override
                            public void onRegistration(boolean status) {
                                Log.v(TAG, String.format("Registered with sip? %b", status));
                                // Only a successful SIP registration sends the ready request for
                                // this caller; on failure nothing is sent and the result is only
                                // logged.
                                if (status) {
                                    CallAdapter adapter = CallAdapter.get(EllaRaFCMListenerService.this);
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
        // Hands the sip_ready value to CallAdapter, which broadcasts it.
        CallAdapter adapter = CallAdapter.get(this);
        adapter.broadcastLegBReadySuccessResponse(legBId);
    }
}
