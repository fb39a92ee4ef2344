/*
 * Builds SIP account settings and starts the SIP client, sends free-call push requests to the
 * server, and places calls through a stored local access number. For a free call,
 * sendFreeCallRequest caches the recipient under "cache_key_waiting_leg_b" when the server reports
 * success. broadcastLegBReadySuccessResponse later broadcasts only when an incoming recipient
 * matches that cached value, then clears it. A local access call is validated and formatted by the
 * public makeCallViaLocalAccessNumber, optionally prepared with the server, and dialled by the
 * private overload. That overload registers an EndCallListener, which logs the call and removes
 * the temporary contact when the call ends. Each get call builds a new instance, so listener and
 * dialog fields belong to that one instance.
 */
package com.ellara.call;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ellara.R;
import com.ellara.comm.ApiEndpoints;
import com.ellara.comm.RestAdapter;
import com.ellara.comm.data.LocalAccessCallRequest;
import com.ellara.comm.data.LocalAccessNumber;
import com.ellara.comm.data.ReadyToReceiveFreeCall;
import com.ellara.comm.data.Response;
import com.ellara.comm.data.SendFreeCall;
import com.ellara.db.CallLog;
import com.ellara.db.DBAdapter;
import com.ellara.sip.SipClient;
import com.ellara.sip.SipConfig;
import com.ellara.ui.RecentsFragment;
import com.ellara.util.DeviceUtils;
import com.ellara.util.Logger;
import com.ellara.util.StorageAdapter;
import com.ellara.util.StorageUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * All SIP calling, outgoing calls and communication with server should generally be funneled through this class.
 */

public class CallAdapter {

    /**
     * Action and extras of the local broadcast sent by broadcastLegBReadySuccessResponse;
     * receivers read the result code and the recipient number from them.
     */
    public static final String ACTION_ELLARA_REGISTER_RESPONSE = "ellara_register_response";
    public static final String EXTRA_ELLARA_REGISTER_RESPONSE_RESULT = "ellara_register_response_result";
    public static final String EXTRA_ELLARA_REGISTER_RESPONSE_FAILURE_TYPE = "ellara_register_response_failure_type";

    public static final String EXTRA_REQUEST_FROM_USER_JID = "extra_request_from_user_jid";



    /**
     * Result codes carried in EXTRA_ELLARA_REGISTER_RESPONSE_RESULT; only SUCCESS is sent by this
     * class.
     */
    public static class RegisterResponseResult {
        public static final int SUCCESS = 0;
    }

    private String TAG = CallAdapter.class.getSimpleName();
    private Context mContext;
    private StorageAdapter mStorageAdapter;
    /**
     * Caller's number, read once in the constructor and used as the sender in both free-call
     * request bodies, so a later change in storage is not seen by an existing instance.
     */
    private String mUserMsisdn;
    private TelephonyManager mTelephonyManager;
    /**
     * Dialog holding the IPv6 notice; set by showIpV6Dialog and closed by dismissIpV6Dialog.
     */
    Dialog objProgressDialog;

    /**
     * Told by EndCallListener after the temporary local access contact is deleted; null means
     * nobody is notified.
     */
    private OnLocalAccessRemoveListener onLocalAccessRemoveListener = null;


    private CallAdapter(Context context) {
        mContext = context;
        mStorageAdapter = StorageAdapter.get(mContext);
        mTelephonyManager =  (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        mUserMsisdn = mStorageAdapter.getUserMsisdn();
    }


    public void setOnLocalAccessRemoveListener(OnLocalAccessRemoveListener onLocalAccessRemoveListener) {
        this.onLocalAccessRemoveListener = onLocalAccessRemoveListener;
    }

    public void removeLocalListener() {
        onLocalAccessRemoveListener = null;
    }

    /**
     * Throws on a null context and otherwise builds a fresh instance, so listeners set on one
     * returned adapter do not carry over to another.
     */
    public static CallAdapter get(Context context) {
        if (context == null) {
            throw new NullPointerException("Context reference is null");
        }
        return new CallAdapter(context);
    }

    /**
     * Builds two SIP accounts, the user's own and a server account, hands both with the callbacks
     * to SipClient.init, and returns the shared client. The user domain comes from stored
     * app-to-app settings; for example, url "host", port "5070" and isTLS "TRUE" give
     * "host:5070;transport=tls".
     */
    public SipClient initSipWith2Accounts(SipClient.IncomingCallHandler incomingCallHandler, final IsCompletedReg isCompletedReg) {
        String url = mStorageAdapter.getApp2AppCallingSettings("app2appCallingSettings_url");
        String port = mStorageAdapter.getApp2AppCallingSettings("app2appCallingSettings_port");
        String isTls = mStorageAdapter.getApp2AppCallingSettings("app2appCallingSettings_isTLS");
        SipConfig userAccount = new SipConfig();
        userAccount.username = mStorageAdapter.getUserMsisdn();
        userAccount.password = mStorageAdapter.getUserPin();
        // isTLS is compared case-insensitively, so "True" and "TRUE" both add TLS transport and
        // any other value omits it; when the setting was never stored, the fixed TLS domain is
        // used instead.
        if (isTls != null) {
            if(isTls.toLowerCase().equals("true")){
                userAccount.domain = url + ":" + port + ";transport=tls";
            }else{
                userAccount.domain = url + ":" + port;

            }
        }else{
            userAccount.domain = "sip.provider-a.example:5061;transport=tls";

        }

        // Both accounts point at the same client certificate and key file paths in app-private
        // storage; only the paths are built here, and nothing here checks that the files exist.
        String filesDir = mContext.getFilesDir().getAbsolutePath();
        userAccount.certFile = filesDir + "/thaclient.pem";
        userAccount.certKeyFile = filesDir + "/thaclient.key";
        userAccount.userAgent = String.format("EllaRa/%s (%s %s; Android %s)",
                DeviceUtils.getAppVersion(mContext),
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE
        );


        // The server account uses stored SIP credentials with a fixed domain and a secure SIP
        // proxy on port 443.
        SipConfig serverAccount = new SipConfig();
        serverAccount.username = mStorageAdapter.getSipUsername();
        serverAccount.password = mStorageAdapter.getSipPassword();
        serverAccount.domain = "voip.provider-b.example";
        serverAccount.proxy = "sips:sip.provider-c.example:443";
        filesDir = mContext.getFilesDir().getAbsolutePath();
        serverAccount.certFile = filesDir + "/thaclient.pem";
        serverAccount.certKeyFile = filesDir + "/thaclient.key";
        serverAccount.userAgent = String.format("EllaRa/%s (%s %s; Android %s)",
                DeviceUtils.getAppVersion(mContext),
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE
        );

        // Configuration is passed to init before SipClient.get is read, so the returned client is
        // the one init set up with these accounts.
        SipClient.init(mContext, userAccount, serverAccount, incomingCallHandler, isCompletedReg);

        return SipClient.get();
    }

    /**
     * Unlike initSipWith2Accounts, this configures nothing and only returns the shared client.
     */
    public SipClient sipClient() {
        return SipClient.get();
    }






    public interface IsCompletedReg {
        void onComplete();
    }

    /**
     * Tells the server, for recipientMsisdn, that this user is ready to receive a free call.
     * Results are only logged: an unsuccessful HTTP reply returns silently, and nothing is
     * reported to the caller.
     */
    public void sendReadyToReceiveFreeCallRequest(String recipientMsisdn) {
        ApiEndpoints apiEndpoints = RestAdapter.get(mContext)
                .createRetrofitWithCommonHeaders()
                .create(ApiEndpoints.class);
        final ReadyToReceiveFreeCall readyToReceiveFreeCall = new ReadyToReceiveFreeCall();
        readyToReceiveFreeCall.data = new ReadyToReceiveFreeCall.Data();
        readyToReceiveFreeCall.data.receiverMsisdn = mUserMsisdn;
        Call<Response> call = apiEndpoints.sendReadyToReceiveFreeCallRequest(recipientMsisdn, readyToReceiveFreeCall);
        call.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                final Response body = response.body();
                if (body.status.equalsIgnoreCase("Success")) {
                    Log.v(TAG, String.format("Ready to receive free call request sent to %s", recipientMsisdn));
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                Log.v(TAG, String.format("Ready to receive free call request failed for %s", recipientMsisdn));
            }
        });
    }

    /**
     * Asks the server to push a free-call request to recipientMsisdn with this user as caller. An
     * HTTP success with status "Success", in any letter case, caches the recipient as the awaited
     * leg B and passes true. An HTTP error, any other status or a network failure records a failed
     * setup event and passes false. A null callback is allowed.
     */
    public void sendFreeCallRequest(final String recipientMsisdn, final RestAdapter.SilentCallback<Boolean> callback) {
        ApiEndpoints apiEndpoints = RestAdapter.get(mContext)
                .createRetrofitWithCommonHeaders()
                .create(ApiEndpoints.class);
        final SendFreeCall sendFreeCall = new SendFreeCall();
        sendFreeCall.data = new SendFreeCall.Data();
        sendFreeCall.data.callerMsisdn = mUserMsisdn;
        Call<Response> call = apiEndpoints.sendFreeCallPushRequest(recipientMsisdn, sendFreeCall);
        call.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                if (!response.isSuccessful()) {
                    recordFreeCallSetup("Failed to send sip_calling");
                    if (callback != null) {
                        callback.callback(false);
                    }
                } else {
                    final Response body = response.body();
                    if (body.status.equalsIgnoreCase("Success")) {
                        Log.v(TAG, String.format("Free call push request sent to %s", recipientMsisdn));
                        // This cached value is what broadcastLegBReadySuccessResponse matches
                        // against; every request stores under the same key.
                        StorageUtils.addStringToCache("cache_key_waiting_leg_b", recipientMsisdn);

                        if (callback != null) {
                            callback.callback(true);
                        }
                    } else {
                        recordFreeCallSetup("Failed to send sip_calling");
                        if (callback != null) {
                            callback.callback(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                Log.v(TAG, String.format("Free call push request failed for %s", recipientMsisdn));
                recordFreeCallSetup("Failed to send sip_calling");
                if (callback != null) {
                    callback.callback(false);
                }
            }
        });
    }

    /**
     * Logs a "Free Call Setup" analytics event with the given status; used by the failure paths
     * here and by the success path in broadcastLegBReadySuccessResponse.
     */
    public static void recordFreeCallSetup(String status) {
        CustomEvent event = new CustomEvent("Free Call Setup");
        event.putCustomAttribute("Status", status);
        Answers.getInstance().logCustom(event);
    }

    /**
     * Broadcasts a local register-success result when a leg-B-ready message names the recipient
     * this device last asked for, then clears the cached recipient so a repeat message for that
     * number is ignored, and records success. If nothing is cached or the numbers differ, it does
     * nothing.
     */
    public void broadcastLegBReadySuccessResponse(String recipientMsisdn) {
        // Verify leg b ready message is intended for this SipClient
        String clientRecipientMsisdn = StorageUtils.getStringFromCache("cache_key_waiting_leg_b");
        if (clientRecipientMsisdn == null || !clientRecipientMsisdn.equals(recipientMsisdn)) {
            return;
        }
        Intent intent = new Intent(ACTION_ELLARA_REGISTER_RESPONSE);
        intent.putExtra(EXTRA_REQUEST_FROM_USER_JID, recipientMsisdn);
        intent.putExtra(EXTRA_ELLARA_REGISTER_RESPONSE_RESULT, RegisterResponseResult.SUCCESS);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        StorageUtils.removeStringFromCache("cache_key_waiting_leg_b");
        recordFreeCallSetup("Success");
    }

    /**
     * Entry point for dialling through the selected local access number. Errors go to
     * callAdapterCb for empty input, for a number the user's country code cannot format, and, with
     * an empty message, for a missing access number. Without an online number it dials offline at
     * once; otherwise the server prepares the call first.
     */
    public void makeCallViaLocalAccessNumber(String number, final CallAdapterCb callAdapterCb) {

        if (TextUtils.isEmpty(number)) {
            if (callAdapterCb != null) {
                callAdapterCb.onError("Number can not be empty.");
            }
            return;
        }

        // formatNumber yields null for numbers it cannot normalise, which is the invalid-number
        // case below.
        final String destinationNumber = Utils.formatNumber(number, mStorageAdapter.getUserCountryCode());
        Logger.d(this, "Number: %s,  Code: %s", number, mStorageAdapter.getUserCountryCode());

        if (destinationNumber == null) {
            if (callAdapterCb != null) {
                callAdapterCb.onError("Invalid number. Please enter correct number with country code.");
            }
            return;
        }

        final LocalAccessNumber localAccessNumber = StorageAdapter.get(mContext).getSelectedLocalAccessNumber();
        if (localAccessNumber == null || (TextUtils.isEmpty(localAccessNumber.offline) && TextUtils.isEmpty(localAccessNumber.online))) {
            if (callAdapterCb != null) {
                callAdapterCb.onError("");
            }
            return;
        }

        // Built up front because every fallback path below dials this post-dial string, while the
        // online path dials the online number itself.
        final String offlineDiallingString = CallUtils.createPostDialString(localAccessNumber.offline, destinationNumber);

        if (TextUtils.isEmpty(localAccessNumber.online)) {
            makeCallViaLocalAccessNumber(destinationNumber, localAccessNumber.offline, offlineDiallingString);
        } else {


            ApiEndpoints apiEndpoints = RestAdapter.get(mContext)
                    .createRetrofitWithCommonHeaders()
                    .create(ApiEndpoints.class);
            Call<Response> call = apiEndpoints.prepareLocalAccessCall(new LocalAccessCallRequest(destinationNumber, localAccessNumber.online));
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, final retrofit2.Response<Response> response) {
                    try {
                        if (response != null) {

                            // Where isIPv6Deprecated holds, the progress dialog is closed, the
                            // IPv6 notice is shown unless the isIPV6MsgDisplay flag is set, and
                            // dialling is delayed by 3 seconds, after which the notice is
                            // dismissed.
                            if (DeviceUtils.isIPv6Deprecated(mContext)) {
                                RecentsFragment.dismissCallProcessDialog();


                                if (!StorageAdapter.get(mContext).getBoolean("isIPV6MsgDisplay")) {
                                    showIpV6Dialog();
                                }
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        dismissIpV6Dialog();


                                        // Only an exact, case-sensitive "Success" picks the online
                                        // number, dialled as is; any other status or a missing
                                        // body falls back to offline dialling.
                                        if (response.body() != null && response.body().status != null) {
                                            if (response.body().status.equals("Success")) {
                                                makeCallViaLocalAccessNumber(destinationNumber, localAccessNumber.online, localAccessNumber.online);
                                            } else {
                                                makeCallViaLocalAccessNumber(destinationNumber, localAccessNumber.offline, offlineDiallingString);
                                            }
                                        } else {
                                            makeCallViaLocalAccessNumber(destinationNumber, localAccessNumber.offline, offlineDiallingString);
                                        }
                                    }
                                }, TimeUnit.SECONDS.toMillis(3));

                            } else {


                                if (response.body() != null && response.body().status != null) {
                                    if (response.body().status.equals("Success")) {
                                        makeCallViaLocalAccessNumber(destinationNumber, localAccessNumber.online, localAccessNumber.online);
                                    } else {
                                        makeCallViaLocalAccessNumber(destinationNumber, localAccessNumber.offline, offlineDiallingString);
                                    }
                                } else {
                                    makeCallViaLocalAccessNumber(destinationNumber, localAccessNumber.offline, offlineDiallingString);
                                }
                            }

                        } else {
                            // A null response dials nothing and reports no error to the callback.
                            Log.d(TAG, "Null response received on prepareLocalAccessCall ");
                        }
                    } catch (Exception ex) {
                        // Exceptions thrown while choosing or starting the call in this callback
                        // become a generic error for the callback.
                        Log.d(TAG, "Error : at prepareLocalAccessCall  " + ex.toString());
                        if (callAdapterCb != null) {
                            callAdapterCb.onError("Call could not be placed. Please try again.");
                        }
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {

                    // A network failure always falls back to offline dialling, with the same IPv6
                    // notice and 3-second delay as the response path.
                    if (DeviceUtils.isIPv6Deprecated(mContext)) {
                        RecentsFragment.dismissCallProcessDialog();


                        if (!StorageAdapter.get(mContext).getBoolean("isIPV6MsgDisplay")) {
                            showIpV6Dialog();
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissIpV6Dialog();
                                makeCallViaLocalAccessNumber(destinationNumber, localAccessNumber.offline, offlineDiallingString);
                            }
                        }, TimeUnit.SECONDS.toMillis(3));
                    } else {
                        makeCallViaLocalAccessNumber(destinationNumber, localAccessNumber.offline, offlineDiallingString);
                    }
                }
            });

        }

    }

    /**
     * Saves sipNumber as a temporary contact for destinationNumber, registers an EndCallListener
     * to clean it up, then dials offlineDiallingString. A null sipNumber dials nothing and reports
     * nothing. On the online path, sipNumber and the dial string are both the online number.
     */
    @SuppressLint("MissingPermission")
    private void makeCallViaLocalAccessNumber(final String destinationNumber, String sipNumber, String offlineDiallingString) {

        if (sipNumber == null) {
            return;
        }

        CallUtils.get(mContext).createAsEllaRaLocalAccessNumberContact(sipNumber, destinationNumber);
        EndCallListener callListener = new EndCallListener(sipNumber, destinationNumber);
        // The listener is registered before the call starts so the OFFHOOK transition of this call
        // is seen.
        mTelephonyManager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);

        // ACTION_CALL places the call directly rather than opening the dialler; the permission
        // lint warning for it is suppressed on this method.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + offlineDiallingString));
        mContext.startActivity(intent);
    }


    /**
     * Creates and shows the transparent IPv6 notice and keeps it in objProgressDialog so
     * dismissIpV6Dialog can close it.
     */
    private void showIpV6Dialog() {

        objProgressDialog = new Dialog(mContext);
        objProgressDialog.show();
        objProgressDialog.setCancelable(true);
        objProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        objProgressDialog.setContentView(R.layout.dialog_ipv6);

    }






    /**
     * Follows one local access call's phone state. OFFHOOK marks the call as answered and saves an
     * entry of type 2 for destinationNumber in the call log database. A later IDLE deletes the
     * temporary contact once, notifies onLocalAccessRemoveListener and unregisters. An IDLE before
     * any OFFHOOK, such as the current state reported at registration, is ignored, so the listener
     * keeps waiting.
     */
    private class EndCallListener extends PhoneStateListener {

        private String destinationNumber;
        private String accessNumber;

        boolean offhook = false;
        boolean deleted = false;

        EndCallListener(String accessNumber, String destinationNumber) {
            this.accessNumber = accessNumber;
            this.destinationNumber = destinationNumber;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // The entry is stamped with the time the call goes off hook.
            if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
                offhook = true;
                CallLog callLog = new CallLog();
                callLog.date = System.currentTimeMillis();
                callLog.number = destinationNumber;
                callLog.type = 2;

                Logger.d(this, "%s", "Call Finished.");
                DBAdapter dbAdapter = new DBAdapter(mContext);
                dbAdapter.saveCallLog(callLog);
            }
            if (TelephonyManager.CALL_STATE_IDLE == state) {
                // Call ended after being answered: remove the temporary contact once and stop listening
                if (offhook) {
                    if (!deleted){
                        Log.i(TAG, "Call Finished");
                        CallUtils.get(mContext).deleteEllaRaLocalAccessNumberContact(accessNumber, destinationNumber);
                        // The deleted flag keeps the contact from being deleted, and the listener
                        // from being notified, a second time if IDLE is reported again before
                        // unregistering takes effect.
                        deleted = true;
                        if (onLocalAccessRemoveListener != null) {
                            onLocalAccessRemoveListener.onDeleteLocalAccess(CallAdapter.this);
                        }
                    }
                    // Unregisters only after an answered call ends, so each listener handles one
                    // call.
                    mTelephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                }
            }
        }
    }


    /**
     * Called from EndCallListener once the temporary contact for a finished local access call is
     * removed; receives the adapter that placed the call.
     */
    public interface OnLocalAccessRemoveListener {
        void onDeleteLocalAccess(CallAdapter callAdapter);
    }

    /**
     * Does nothing when no dialog was created or it is no longer showing.
     */
    private void dismissIpV6Dialog() {

        if (objProgressDialog != null && objProgressDialog.isShowing())
            objProgressDialog.dismiss();
    }

    /**
     * Error callback for makeCallViaLocalAccessNumber; the message is empty when no usable local
     * access number is configured.
     */
    public interface CallAdapterCb {
        void onError(String reaction);
    }
}
