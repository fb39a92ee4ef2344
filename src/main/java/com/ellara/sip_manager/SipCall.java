/*
 * Runs one SIP audio call on Android through pjsua2 and keeps the phone's audio mode, network
 * handling, notification and call log in step with it. The outer class holds the call's state, but
 * most signalling goes through a separate inner Call object in mCall. That object is created by
 * invite for outgoing calls or by the id constructor for incoming ones. Its onCallState and
 * onCallMediaState callbacks update the shared fields and post listener events to the main-thread
 * handler. invite, answer and hangup must run on the main thread. Once a call is confirmed, a
 * network receiver, the in-communication audio mode and a repeating quality check start; on
 * disconnect they are torn down, the call log is saved with its duration, and mCall is deleted.
 */
package com.ellara.sip_manager;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.ellara.call.CallActivity;
import com.ellara.contactsync.ContactsUtils;
import com.ellara.data.entities.CallLog;
import com.ellara.data.prefs.SharedPrefStore;
import com.ellara.data.prefs.EllaraPrefsImpl;
import com.ellara.utils.BuildUtils;
import com.ellara.utils.Logger;
import com.ellara.utils.logs.CallLogsRecordingUtil;
import com.ellara.utils.logs.CallRawLogsUtil;
import com.ellara.utils.notificationForeGroundService.ForegroundService;
import com.ellara.webservices.LogsService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallMediaInfoVector;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSetting;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.IpChangeParam;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallMediaTransportStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.StreamInfo;
import org.pjsip.pjsua2.StreamStat;
import org.pjsip.pjsua2.ToneDesc;
import org.pjsip.pjsua2.ToneDescVector;
import org.pjsip.pjsua2.ToneDigit;
import org.pjsip.pjsua2.ToneDigitVector;
import org.pjsip.pjsua2.ToneGenerator;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_role_e;
import org.pjsip.pjsua2.pjsua_call_flag;
import org.pjsip.pjsua2.pjsua_call_media_status;

/**
 * This object's own pjsua2 call is used only by the makeCall override. Everything else goes
 * through the inner Call held in mCall.
 */
public class SipCall extends org.pjsip.pjsua2.Call {
    private static final String LOG_TAG = "SipCall";
    private final Context mApplicationContext;
    private final Handler mMainThreadHandler;
    private final AudioManager mAudioManager;
    private final TelephonyManager mTelephonyManager;
    private final ThEndPoint mEndpoint;
    private final SipClient.SipAccount mAccount;
    private final SipClient mSipClient;
    private NetworkChangeReceiver mNetworkChangeReceiver;
    /**
     * The pjsua2 call that carries signalling and media. It is null before invite, after a failed
     * invite, and once the delete posted on disconnect has run. hangup, hold and holdForPhoneCall
     * skip their work when it is null.
     */
    private Call mCall;
    /**
     * Snapshot refreshed by updateCallInfo on every state and media callback. isIncoming treats a
     * null snapshot as not incoming.
     */
    public CallInfo mCallInfo;
    private String mStatistics;
    private StreamStat streamStat;
    private StreamInfo streamInfo;
    private String mRemoteUser;
    /**
     * Mute requested by the user. onCallMediaState reapplies it when new audio media becomes
     * active, and the disconnect path unmutes the devices when it is set.
     */
    private boolean mCallAudioOnMute;
    private ToneGenerator mRingbackGenerator;
    private ToneGenerator mDTMFGenerator;
    private AudioMedia mAudioMedia;
    /**
     * True only when startAudioSession changed the audio mode itself, so endAudioSession leaves a
     * mode alone that was already set by something else.
     */
    private boolean mAudioModeNeedsRestore;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;
    private SipCallListener mListener;
    public CallLogsRecordingUtil callLogsRecordingUtil;
    /**
     * pjsip_inv_state value from the latest call info, read by the state callback to choose its
     * branch.
     */
    public int mInviteState;
    private CallLog mCall_Log;
    private final String TAG = "new_logs_sipCall";
    public LogsService logService;
    EllaraPrefsImpl ellaraPrefs;
    /**
     * Last MOS computed by callRunnable. It is 0 until the first check runs and is the value
     * handed to syncDataToServer in stopService.
     */
    float mos = 0.f;
    /**
     * Hold state chosen through hold(). holdForPhoneCall reads it but does not change it, so a
     * user hold survives a SIM call starting and ending.
     */
    private boolean isOnHold = false;
    /**
     * Set at CONFIRMED and cleared at DISCONNECTED. It stops the callRunnable loop and limits
     * setMicrophoneMuted to live calls.
     */
    private boolean mCallConnected = false;

    private int currentAudioMode = AudioManager.MODE_NORMAL;

    public boolean isCallConnected() {
        return mCallConnected;
    }

    /**
     * Constructor for outgoing calls. No pjsua call exists yet; invite creates mCall later. The
     * call log and preference store are prepared here so both paths share them.
     */
    public SipCall(Context context, ThEndPoint endPoint, SipClient.SipAccount account, SipClient sipClient, Handler mainThreadHandler) {
        super(account);
        mApplicationContext = context;
        mMainThreadHandler = mainThreadHandler;
        mAudioManager = (AudioManager) mApplicationContext.getSystemService(Context.AUDIO_SERVICE);
        mTelephonyManager = (TelephonyManager) mApplicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        mEndpoint = endPoint;
        mAccount = account;
        mSipClient = sipClient;
        callLogsRecordingUtil = new CallLogsRecordingUtil();
        initCallLog();
    }

    /**
     * For a call that already exists in pjsua, such as an incoming one. It wraps the call by id
     * and reads its info at once, so mCallInfo and mRemoteUser are set. Its log is a missed call
     * from the caller's number ("THA4479..." becomes "+4479...") until it is answered.
     */
    protected SipCall(Context context, ThEndPoint endPoint, SipClient.SipAccount account, int callId, SipClient sipClient, Handler mainThreadHandler) {
        this(context, endPoint, account, sipClient, mainThreadHandler);
        mCall = new Call(account, callId);
        updateCallInfo();
        mCall_Log.setNumber(mRemoteUser.replace("THA", "+"));
        // The call log starts as missed. onCallState switches it to incoming only at CONFIRMED, so
        // an incoming call that is never connected is saved as missed.
        mCall_Log.setType(android.provider.CallLog.Calls.MISSED_TYPE);
    }

    /**
     * Falls back to the exception's own message when no message is given, then logs it with the
     * stack trace.
     */
    private static void logException(Exception exception, String message) {
        if (message == null) {
            message = exception.getMessage();
        }
        Logger.e(LOG_TAG, message, exception);
        assertTrue(!BuildUtils.INSTANCE.isDebugBuild(), exception.getMessage());
    }

    private static void logException(Exception exception) {
        logException(exception, null);
    }

    private static void assertTrue(boolean condition, String message) {
    }

    public AudioMedia getAudioMedia() {
        return mAudioMedia;
    }

    private void initCallLog() {
        mCall_Log = new CallLog();

        SharedPrefStore sharedPrefStore = new SharedPrefStore(mApplicationContext);
        ellaraPrefs = new EllaraPrefsImpl(sharedPrefStore);
    }

    /**
     * Quality check that reschedules itself every 10 s for as long as mCallConnected stays true.
     * Each run refreshes the stream stats, computes a MOS and reports both the MOS and the codec
     * to the listener. It is first scheduled only from inside the CONFIRMED branch's null check on
     * mListener, so the listener is set when it runs.
     */
    void callRunnable() {
        if (mCallConnected) {
            try {
                // Takes the full text dump of the call, with media details, for use as the final
                // statistics.
                String streamStat = mCall.dump(true, "  ");
                if (mCall.hasMedia()) {
                    this.streamStat = mCall.getStreamStat(0);
                    this.streamInfo = mCall.getStreamInfo(0);
                }
                // The previous dump is kept when the new one is empty or mentions deactivated
                // media, so mStatistics holds the last useful report.
                if (!TextUtils.isEmpty(streamStat) && !streamStat.contains("deactivated")) {
                    mStatistics = streamStat;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If stream stats were never read because the call had no media, calculateMosValue
            // receives null and returns 0.
            float mos = calculateMosValue(this.streamStat);
            this.mos = mos;
            mListener.onCallMosValue(mos);

            if (streamInfo != null) {
                try {
                    String codec = streamInfo.getCodecName();

                    mListener.onCallCodec(codec);
                    Logger.e("new_logs", "CurrentCodec " + codec);

                    if (this.mos < 2) {
                        if (!TextUtils.isEmpty(codec) && !(codec.contains("g729") || codec.contains("G729"))) {
                        }
                    } else if (mos >= 3.5) {
                        if (!TextUtils.isEmpty(codec) && !(codec.contains("g711") || codec.contains("G711") || codec.contains("pcma") || codec.contains("PCMA"))) {
                        }
                    }
                } catch (Exception e) {
                    Logger.e("new_logs", "calculate Mos Exception: ", e);
                }
            } else {
                Logger.e("new_logs", "streaminfo Null: ");
            }

            // Re-posts itself. The loop ends on the first run after mCallConnected turns false,
            // because this line is inside that check.
            mMainThreadHandler.postDelayed(this::callRunnable, 10000);
        }
    }


    /**
     * Estimates MOS from RTCP stats. It builds an R value from one-way latency and a packet-loss
     * penalty, then maps R to a 1 to 4.5 score. It returns 0 on null stats or on any exception.
     */
    private float calculateMosValue(StreamStat stat) {
        float mos;
        try {
            if (stat == null) {
                Log.e(LOG_TAG, "calculateMosValue: call don't have media");
                return 0;
            }

            long rx = stat.getRtcp().getRxStat().getPkt();
            long tx = stat.getRtcp().getTxStat().getPkt();
            long packets = stat.getRtcp().getRxStat().getPkt();
            // Loss ratio is lost / (received + lost). For example, 99 received and 1 lost gives
            // 0.01. When nothing has been received, the ratio is taken as full loss, 1.0.
            float pktloss = packets == 0 ? 1.0f : (float) stat.getRtcp().getRxStat().getLoss() / (stat.getRtcp().getRxStat().getPkt() + stat.getRtcp().getRxStat().getLoss());
            float jitterIn;
            if (stat.getRtcp().getTxStat().getPkt() == 0) {
                jitterIn = 0.0f;
            } else {
                jitterIn = (float) stat.getRtcp().getTxStat().getLoss() / (stat.getRtcp().getTxStat().getPkt());
            }
            // RTCP jitter and round-trip means are in microseconds; dividing by 1000 gives
            // milliseconds.
            float jitter = (float) stat.getRtcp().getRxStat().getJitterUsec().getMean() / 1000;
            float jitterOut = (float) stat.getRtcp().getTxStat().getJitterUsec().getMean() / 1000;
            float rtt = (float) stat.getRtcp().getRttUsec().getMean() / 1000;

            EpConfig config = SipClient.get().getEpConfig();
            // One-way delay is the sum of the configured playback and record latency, half the
            // round trip, a fixed 30 and the receive jitter. For example, 0 + 0 + 80/2 + 30 + 10
            // gives 80.
            float latency = config.getMedConfig().getSndPlayLatency() + config.getMedConfig().getSndRecLatency() + rtt / 2 + 30 + jitter;
            // dB switches on the extra delay penalty only when latency reaches 177.3. Past that
            // point, each further unit costs 0.11 on top of the base 0.024 per unit.
            float dB = latency < getI0() ? 0 : 1;
            // With latency 100 and no loss: dB is 0, and R = 94.2 - 100 * 0.024 - 0 = 91.8.
            float R = 94.2F - (latency * 0.024F + (0.11F * (latency - getI0()) * dB))
                    - getIe(pktloss);

            // R outside 0 to 100 is clamped straight to the end scores: 1 below 0 and 4.5 above
            // 100.
            if (R < 0) {
                mos = 1F;
            } else if (R > 100) {
                mos = 4.5F;
            } else {
                // For R = 91.8: 1 + 3.213 + 7.1e-6 * 91.8 * 31.8 * 8.2 gives about 4.38. For R =
                // 50 it gives about 2.57.
                mos = 1 + 0.035F * R + 7.1e-06F * R * (R - 60) * (100 - R);
            }

            Logger.e("packates", "packts rx: " + rx + "     Bytes : " + stat.getRtcp().getRxStat().getBytes());
            Logger.e("new_logs", "moss is " + mos);
            return mos;
        } catch (Exception e) {
            Logger.e("new_logs", e.getMessage());
            return 0;
        }
    }

    private float getI0() {
        return 177.3F;
    }

    /**
     * Loss penalty grows with the log of the loss ratio. At 0 loss it is 19.8 * ln(1) = 0; at 0.01
     * it is about 5.15; at full loss (1.0) it is about 67.8.
     */
    private float getIe(float packetRate) {
        float X = 29.7f * packetRate;
        float Y = X + 1;
        float Z = (float) Math.log(Y);
        float W = 19.8f * Z;
        return W;
    }

    /**
     * Puts PCMA first and G729 second, then posts a re-INVITE on the main thread so the call
     * renegotiates with the new order. The priorities are set on the endpoint, so they also apply
     * to later calls.
     */
    void setG711A() {
        disableAllAudioCodec();
        codecSetPriority("PCMA/8000/1", 255);
        codecSetPriority("G729/8000/1", 254);
        Logger.e("new_logs", "Enable : PCMA/8000/1");
        Logger.e("new_logs", "Enable : G729/8000/1");

        mMainThreadHandler.post(() -> {
            CallOpParam prm = new CallOpParam();
            prm.getOpt().setAudioCount(1);
            prm.getOpt().setVideoCount(0);
            prm.getOpt().setFlag(2);
            try {
                mCall.reinvite(prm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Same as setG711A with the order reversed: G729 first, PCMA second, then a re-INVITE posted
     * on the main thread.
     */
    void setG729() {
        disableAllAudioCodec();
        codecSetPriority("G729/8000/1", 255);
        codecSetPriority("PCMA/8000/1", 254);
        Logger.e("new_logs", "Enable : G729/8000/1");
        Logger.e("new_logs", "Enable : PCMA/8000/1");

        mMainThreadHandler.post(() -> {
            CallOpParam prm = new CallOpParam();
            prm.getOpt().setAudioCount(1);
            prm.getOpt().setVideoCount(0);
            prm.getOpt().setFlag(2);
            try {
                mCall.reinvite(prm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void disableAllAudioCodec() {
    }

    public void setListener(SipCallListener listener) {
        mListener = listener;
    }

    /**
     * SIP 200 OK accepts the incoming call.
     */
    public void answer() {
        answer(200);
    }

    /**
     * SIP 603 Decline rejects the incoming call.
     */
    public void decline() {
        answer(603);
    }

    public void sendDTMF(char digit) {
        sendDTMF_(digit);
    }

    /**
     * Scales the call media level to 0 or 1. This happens only while connected; otherwise nothing
     * changes and mCallAudioOnMute keeps its old value. It still returns true in that case, and
     * returns false only when the level change throws.
     */
    public boolean setMicrophoneMuted(boolean mute) {
        try {
            if (isCallConnected()) {
                if (mAudioMedia != null) {
                    mAudioMedia.adjustRxLevel(mute ? 0.0f : 1.0f);
                }
                mCallAudioOnMute = mute;
            }
            return true;
        } catch (Exception e) {
            logException(e);
            return false;
        }
    }

    public boolean isMicrophoneMuted() {
        return mCallAudioOnMute;
    }

    public String getRemoteUser() {
        return mRemoteUser;
    }

    /**
     * UAS is the answering side in SIP, so a call received from the network reports true.
     */
    public boolean isIncoming() {
        return mCallInfo != null && mCallInfo.getRole() == pjsip_role_e.PJSIP_ROLE_UAS;
    }

    @Override
    public void makeCall(final String dst_uri, final CallOpParam prm) throws Exception {
        setMediaParams(prm);

        prm.getOpt().setFlag(4);

        super.makeCall(dst_uri, prm);
    }

    private void setMediaParams(CallOpParam prm) {
        CallSetting opt = prm.getOpt();
        opt.setAudioCount(1);
        opt.setVideoCount(0);
    }


    /**
     * Hangs up with SIP 410 on the main thread. The call screen is asked to close whether or not
     * the hangup went through.
     */
    public void doHangUp() {

        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                hangup(410);
               finishCallActivity();
            }
        });

    }

    protected void invite(final String sipUri, final String callerNumber) {
        // Spaces are stripped so numbers typed with gaps still form a valid SIP URI.
        final String destination = sipUri.replace(" ", "");

        // pjsua objects are created and driven from the main thread here; any other thread gets an
        // IllegalStateException.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Called from background thread");
        }

        mCall = new Call(mAccount);

        CallOpParam prm = new CallOpParam();
        CallSetting opt = prm.getOpt();

        opt.setAudioCount(1);
        opt.setVideoCount(0);
        try {
            // mRemoteUser is set from the dialled URI before the call starts, so updateCallInfo
            // does not later replace it with the remote URI from call info.
            mRemoteUser = Utils.getUserFromSipUri(destination);
            mCall.makeCall(destination, prm);
        } catch (Exception e) {
            Logger.e(LOG_TAG, "", e);
            // On failure the native call is deleted and dropped, so hangup and hold see null and
            // do nothing.
            mCall.delete();
            mCall = null;
            String callEndedReason = e.getMessage();
            final int finalCode;
            // Pulls the text after "Description: " up to the end of that line of the pjsua2 error
            // message. If no such line exists, the whole message is used as the reason.
            String patternStatus = "Description: (.*?)\n";
            Pattern p = Pattern.compile(patternStatus);
            Matcher m = p.matcher(e.getMessage());
            if (m.find()) {
                callEndedReason = m.group(1);     // group 1
            }
            final String finalCallEndedReason = callEndedReason;

            // The status code comes from the "Code:" line, with its exact spacing. If that line is
            // missing, the code is 0.
            String patternCode = "Code:        (.*?)\n";
            p = Pattern.compile(patternCode);
            m = p.matcher(e.getMessage());
            if (m.find()) {
                finalCode = Integer.valueOf(m.group(1));     // group 1
            } else {
                finalCode = 0;
            }

            // Reports the failed call to the listener as ended, with null statistics, on the main
            // thread.
            mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        try {
                            mListener.onCallEnded(SipCall.this, null, finalCode, finalCallEndedReason);
                        } catch (Exception ex) {
                            Log.e("new_logs", "callEnds: ", ex);
                        }
                    }
                }
            });
        }

        // Normalises the number for the call log: "0044 7..." becomes "+44 7...", "447..." becomes
        // "+447...", and "07..." first becomes "+07..." and then "07..." again through the "+0"
        // replace. This runs even when makeCall failed.
        String number_to_dial = callerNumber;
        if (number_to_dial.startsWith("00")) {
            number_to_dial = number_to_dial.replaceFirst("00", "+");
        } else if (!number_to_dial.startsWith("+")) {
            number_to_dial = "+" + number_to_dial;
        }
        number_to_dial = number_to_dial.replace("+0", "0");
        // Contact photo and name are looked up with the raw callerNumber, not the normalised form
        // saved as the number.
        mCall_Log.setPhotoUri(ContactsUtils.INSTANCE.getContactPhotoUri(callerNumber));
        mCall_Log.setNumber(number_to_dial);
        mCall_Log.setName(ContactsUtils.INSTANCE.getContactNameUnSuspended(callerNumber));

    }

    /**
     * Refreshes mCallInfo and mInviteState from pjsua and fills mRemoteUser once if it is still
     * empty. It returns false on any error, and both callbacks then skip the event.
     */
    private boolean updateCallInfo() {
        try {
            mCallInfo = mCall.getInfo();
            mInviteState = mCallInfo.getState();

            if (mRemoteUser == null) {
                mRemoteUser = Utils.getUserFromSipUri(mCallInfo.getRemoteUri());
            }
            Logger.e("new_logsCall", "updateCallInfo: " + mInviteState);
        } catch (Exception e) {
            try {
                logException(e);
            } catch (Exception exception) {
                Logger.e("new_logsCall", "updateCallInfo: Logging :  ", exception);
            }
            return false;
        }

        return true;
    }

    /**
     * Sends the given status code only when mCall exists, is still active and the SIP client is
     * initialized. Errors are logged, not thrown.
     */
    protected void hangup(int code) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Called from background thread");
        }
        CallOpParam prm = new CallOpParam();
        prm.setStatusCode(code);

        try {
            if (mCall != null) {
                if (mCall.isActive()) {
                    if (SipClient.isInitialized(false)) {
                        mCall.hangup(prm);

                    }
                }
            }

        } catch (Exception e) {
            try {
                logException(e);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Answers with the given status code. Failures, including a null mCall, are caught and logged.
     */
    protected void answer(int code) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Called from background thread");
        }

        CallOpParam prm = new CallOpParam();

        try {
            prm.setStatusCode(code);
            mCall.answer(prm);
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Priority 0 on "*" disables every codec, then G729, PCMU and PCMA are enabled in that order,
     * from 255 down to 253.
     */
    void configureCodecs() {
        codecSetPriority("*", 0);
        codecSetPriority("G729/8000/1", 255);
        codecSetPriority("PCMU/8000/1", 254);
        codecSetPriority("PCMA/8000/1", 253);
    }

    /**
     * Priority is narrowed to short for pjsua. It returns false and logs when the endpoint rejects
     * the codec name, for example when the codec is not built in.
     */
    private boolean codecSetPriority(String cod_name, int priority) {
        boolean priorityUpdated = true;
        try {
            mEndpoint.codecSetPriority(cod_name, (short) priority);
        } catch (Exception e) {
            Logger.e(LOG_TAG, "codecSetPriority failed for codec: " + cod_name);
            priorityUpdated = false;
        }
        return priorityUpdated;
    }

    /**
     * Checks only the currently active network's type; it returns false when there is no active
     * network.
     */
    private boolean isConnectedToWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Requires mRemoteUser to be set. Remote users with the "THA" prefix count as app-to-app.
     */
    private boolean isAppToAppCall() {
        return mRemoteUser.startsWith("THA");
    }

    /**
     * Plays one DTMF digit as a tone: 200 ms on, 100 ms off.
     */
    private void sendDTMF_(char digit) {
        ToneDigitVector digits = new ToneDigitVector();
        digits.add(new ToneDigit());
        digits.get(0).setDigit(digit);
        digits.get(0).setOn_msec((short) 200);
        digits.get(0).setOff_msec((short) 100);
        digits.get(0).setVolume((short) 0);

        try {
            if (mDTMFGenerator == null) {
                mDTMFGenerator = new ToneGenerator();
                // The generator is made once per call at 8000 Hz mono and reused for later digits.
                mDTMFGenerator.createToneGenerator(8000, 1);

                // The tone goes both into the call media and to the local speaker, so both ends
                // hear the key.
                mDTMFGenerator.startTransmit(mAudioMedia);
                mDTMFGenerator.startTransmit(mEndpoint.audDevManager().getPlaybackDevMedia());
            }

            // Stopping first cuts off any digit still playing, so fast key presses do not queue
            // up.
            mDTMFGenerator.stop();

            mDTMFGenerator.playDigits(digits);
        } catch (Exception e) {
            // On failure the generator is released, so the next digit builds a fresh one.
            logException(e, null);
            stopDTMF();
        }
    }

    private void stopDTMF() {
        if (mDTMFGenerator != null) {
            mDTMFGenerator.delete();
            mDTMFGenerator = null;
        }
    }

    /**
     * Local ringback tone for an outgoing call. Each cycle plays two 400 ms bursts of 400+450 Hz
     * with a 200 ms gap, then 2000 ms of silence, which gives a 3000 ms loop.
     */
    private void startRingback() {
        try {
            if (mRingbackGenerator == null) {
                mRingbackGenerator = new ToneGenerator();
                mRingbackGenerator.createToneGenerator(8000, 1);

                // Routed only to the local playback device; the remote party does not hear it.
                mRingbackGenerator.startTransmit(mEndpoint.audDevManager().getPlaybackDevMedia());
            }
            ToneDescVector tones = new ToneDescVector();
            tones.add(new ToneDesc());
            tones.get(0).setFreq1((short) 400);
            tones.get(0).setFreq2((short) 450);
            tones.get(0).setOn_msec((short) 400);
            tones.get(0).setOff_msec((short) 200);

            tones.add(new ToneDesc());
            tones.get(1).setFreq1((short) 400);
            tones.get(1).setFreq2((short) 450);
            tones.get(1).setOn_msec((short) 400);
            tones.get(1).setOff_msec((short) 2000);

            // true makes the tone list repeat until stopRingback.
            mRingbackGenerator.play(tones, true);

        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Safe to call repeatedly; it does nothing once the generator is null. It runs when real audio
     * starts and again on disconnect.
     */
    private void stopRingback() {
        try {
            if (mRingbackGenerator != null) {
                mRingbackGenerator.stop();
                mRingbackGenerator.delete();
                mRingbackGenerator = null;
            }
        } catch (Exception e) {
            logException(e);
        }
    }


    /**
     * User hold. Holding uses setHold; resuming sends a re-INVITE with the unhold flag and one
     * audio stream.
     */
    public void hold(boolean hold) {

        if (mCall == null)
            return;

        try {
            // The flag is updated before the request is sent, so it stays changed even if the
            // request fails.
            isOnHold = hold;
            if (hold) {
                CallOpParam prm = new CallOpParam();
                mCall.setHold(prm);
            } else {

                CallOpParam prm = new CallOpParam();
                prm.getOpt().setAudioCount(1);
                prm.getOpt().setFlag(pjsua_call_flag.PJSUA_CALL_UNHOLD);
                try {
                    mCall.reinvite(prm);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(LOG_TAG, e.getMessage(), e);
                }
            }
        } catch (Exception ex) {
            Logger.e(LOG_TAG, ex.getMessage(), ex);
        }
    }

    public boolean isOnHold() {
        return isOnHold;
    }

    /**
     * Changes levels on the sound devices themselves, not on the call media. The disconnect path
     * uses it to undo a mute before the devices are reused.
     */
    private void muteCallAudio(boolean mute) {
        try {
            mEndpoint.audDevManager().getCaptureDevMedia().adjustTxLevel(mute ? 0.0f : 1.0f);
            mEndpoint.audDevManager().getPlaybackDevMedia().adjustRxLevel(mute ? 0.0f : 1.0f);

            mCallAudioOnMute = mute;
        } catch (Exception ex) {
            Logger.e(LOG_TAG, ex.getMessage(), ex);
        }
    }

    /**
     * Receives pjsua callbacks for the call in mCall and translates them into the outer object's
     * state and listener events.
     */
    private class Call extends org.pjsip.pjsua2.Call {

        private Call(Account acc) {
            super(acc);
        }

        private Call(Account acc, int call_id) {
            super(acc, call_id);
        }

        /**
         * Runs once per invite state change. Each matching branch posts its listener call to the
         * main handler rather than calling it directly.
         */
        @Override
        public void onCallState(OnCallStateParam prm) {
            if (!updateCallInfo()) {
                return;
            }

            mInviteState = mCallInfo.getState();
            Logger.i(LOG_TAG, "onCallState() " + mInviteState);

            // calling
            if (mInviteState == pjsip_inv_state.PJSIP_INV_STATE_CALLING && mListener != null) {
                mMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onCalling(SipCall.this);
                    }
                });
            }

            // ringing back
            if (mInviteState == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {

                // Local ringback plays only on our outgoing side (UAC), only on 180 Ringing, and
                // only while no audio media is active yet. Early media from the network therefore
                // suppresses it.
                if (mCallInfo.getRole() == pjsip_role_e.PJSIP_ROLE_UAC) {
                    if (mCallInfo.getLastStatusCode() == 180) {
                        if (mAudioMedia == null) {
                            startRingback();
                        }
                    }
                }

                if (mListener != null) {
                    mMainThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onRingingBack(SipCall.this);
                        }
                    });
                }
            }

            // established
            if (mInviteState == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                mCallConnected = true;
                if (isIncoming()) {
                    mCall_Log.setType(android.provider.CallLog.Calls.INCOMING_TYPE);
                }
                // Registered only once per call, so repeated CONFIRMED events do not register
                // duplicates.
                if (mNetworkChangeReceiver == null) {
                    mNetworkChangeReceiver = new NetworkChangeReceiver(mApplicationContext);
                    // The variant that takes a receiver flag exists from API 33, so older versions
                    // use the two-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        mApplicationContext.registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                                Context.RECEIVER_EXPORTED);
                    } else {
                        mApplicationContext.registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    }
                }
                startAudioSession();

                if (mListener != null) {
                    // The endpoint is marked busy only when a listener is set, because it sits
                    // inside this check.
                    mSipClient.mEndpoint.setCallInProgress(true);

                    mMainThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onCallEstablished(SipCall.this);
                            Log.e("new_logs", "call Mos Calculation: Started");
                            // The first quality check runs 2 s after the call is established;
                            // after that it runs every 10 s.
                            mMainThreadHandler.postDelayed(SipCall.this::callRunnable, 2000);
                        }
                    });
                }
                // Stores the connect time as a millisecond string and resets the saved timer to 0
                // for this call.
                Long currentTime = System.currentTimeMillis();
                ellaraPrefs.SaveLastTimeInMIlliSecondWhenAppActive(currentTime.toString());
                ellaraPrefs.SaveTimerValue(0);
            }

            // disconnected
            if (mInviteState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                // Clearing this ends the callRunnable loop and makes setMicrophoneMuted ignore
                // later requests.
                mCallConnected = false;

                if (mNetworkChangeReceiver != null) {
                    // The unmute and the receiver removal happen only if a receiver was
                    // registered, which means the call reached CONFIRMED.
                    if (mCallAudioOnMute) {
                        muteCallAudio(false);
                    }

                    mApplicationContext.unregisterReceiver(mNetworkChangeReceiver);
                    mNetworkChangeReceiver = null;
                }

                try {
                    // Final dump of this callback's call, including media, passed to onCallEnded
                    // as the statistics.
                    mStatistics = dump(true, "  ");
                    Logger.d(LOG_TAG, mStatistics);
                } catch (Exception e) {
                    logException(e);
                }

                // Restores the audio mode and frees both tone generators before the endpoint is
                // marked idle.
                endAudioSession();
                stopRingback();
                stopDTMF();

                mSipClient.mEndpoint.setCallInProgress(false);

                // Last SIP status and reason from the snapshot taken at the start of this
                // callback.
                int code = mCallInfo.getLastStatusCode();
                String reason = mCallInfo.getLastReason();
                Logger.e("Disconnect Reason", reason);
                Logger.e("Disconnect Code", code + "");

                if (mListener != null) {
                    try {

                        // For a paid account that is still registered, registration is turned off.
                        // A one-shot listener is installed that removes itself on the next account
                        // state change.
                        if (mAccount.getInfo().getRegIsActive()) {
                            if (mAccount.isPaid()) {
                                mAccount.setRegistration(false);
                                mAccount.setOnAccountStateChanged(new SipClient.OnAccountStateChanged() {
                                    @Override
                                    public void onStateChanged(SipClient.SipAccount account, boolean registration) {
                                        account.setOnAccountStateChanged(null);
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mMainThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onCallEnded(SipCall.this, mStatistics, code, reason);
                        }
                    });
                }

                mMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        NotificationManager notification_manager = (NotificationManager) mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Cancels the notification posted under id 123.
                        notification_manager.cancel(123);
                    }
                });


                // Connect time is split into minutes and seconds; 125 s is saved as "02:05".
                int phoneSeconds = mCallInfo.getConnectDuration().getSec() % 60;
                int phoneMinutes = mCallInfo.getConnectDuration().getSec() / 60;

                Log.e("CallLog", "Seconds: " + mCallInfo.getConnectDuration().getSec());

                mCall_Log.setDuration(String.format("%02d:%02d", phoneMinutes, phoneSeconds));

                // The saved type is missed, incoming, or whatever the log had from creation if
                // neither was set.
                CallRawLogsUtil.INSTANCE.saveCallLog(mCall_Log);

                stopService();

                // Posted after onCallEnded and the notification cancel, so those run first on the
                // same queue before the native call is deleted.
                mMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCall != null) {
                            mCall.delete();
                        }

                        mCall = null;
                    }
                });
            }
        }

        /**
         * Connects each active audio stream to the sound devices whenever the call's media
         * changes, such as after answer, hold or re-INVITE.
         */
        @Override
        public void onCallMediaState(OnCallMediaStateParam prm) {

            Logger.e("new_logsCall", "onCallMediaState()");

            if (!updateCallInfo()) {
                return;
            }

            CallMediaInfoVector callMediaInfo = mCallInfo.getMedia();

            for (int i = 0; i < callMediaInfo.size(); i++) {
                CallMediaInfo info = callMediaInfo.get(i);

                // active audio media
                if (info.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO) {

                    if (info.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {

                        // mAudioMedia is replaced on each active audio stream, so after the loop
                        // it refers to the last active one.
                        mAudioMedia = AudioMedia.typecastFromMedia(getMedia(i));

                        if (mAudioMedia != null) {
                            // Real audio has started, so the local ringback is no longer needed.
                            stopRingback();

                            try {
                                // Microphone feeds the call and the call feeds the speaker; both
                                // links are needed for two-way audio.
                                mEndpoint.audDevManager().getCaptureDevMedia().startTransmit(mAudioMedia);

                                mAudioMedia.startTransmit(mEndpoint.audDevManager().getPlaybackDevMedia());


                                Log.e("new_logsCall", "onCallMediaState: isMute?:" + mCallAudioOnMute);
                                // Levels are reset to full and then the user's mute is reapplied,
                                // so a media update does not silently unmute the call.
                                mAudioMedia.adjustRxLevel(1.0f);
                                mAudioMedia.adjustTxLevel(1.0f);

                                if (mCallAudioOnMute) {
                                    setMicrophoneMuted(true);
                                }

                            } catch (Exception e) {
                                logException(e);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onCallMediaTransportState(OnCallMediaTransportStateParam prm) {
            prm.getState();
        }
    }

    /**
     * Watches connectivity during a connected call and tells the endpoint to handle an IP change
     * when a different network becomes connected.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        private final ConnectivityManager mConnectivityManager;

        private NetworkInfo mActiveConnectedNetworkInfo;

        private NetworkChangeReceiver(final Context context) {
            mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Snapshot taken at creation, so a broadcast for the same unchanged network is
            // skipped.
            mActiveConnectedNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            Logger.i(LOG_TAG, String.format("NetworkChangeReceiver: %s", intent.getAction()));

            NetworkInfo activeNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            Logger.i(LOG_TAG, String.format("NetworkChangeReceiver: activeNetworkInfo = %s", activeNetworkInfo == null ? "null" : activeNetworkInfo.toString()));

            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

                // Networks are compared by their toString text; any difference in that text counts
                // as a change.
                if (mActiveConnectedNetworkInfo != null && TextUtils.equals(mActiveConnectedNetworkInfo.toString(), activeNetworkInfo.toString())) {
                    // skip if active connected network has not changed
                    Logger.i(LOG_TAG, "NetworkChangeReceiver: active connected network has not changed");
                    return;
                } else {
                    // The IP change is handled 2 s later on the main thread, giving the new
                    // network time to settle.
                    mMainThreadHandler.postDelayed(() -> {
                        try {
                            mEndpoint.handleIpChange(new IpChangeParam());
                        } catch (Exception e) {
                            logException(e, "NetworkChangeReceiver: re-invite failed");
                        }
                    }, 2000);
                }

                mActiveConnectedNetworkInfo = activeNetworkInfo;
            } else {
                Logger.i(LOG_TAG, "NetworkChangeReceiver: not connected");
                mActiveConnectedNetworkInfo = null;
            }
        }
    }

    /**
     * Switches to the in-communication audio mode at CONFIRMED and remembers whether this class
     * made the change.
     */
    private void startAudioSession() {
        try {
            if (mAudioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                mAudioModeNeedsRestore = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to normal mode, not to the mode that was active before, and only if
     * startAudioSession changed it.
     */
    private void endAudioSession() {
        try {
            if (mAudioModeNeedsRestore) {
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
                mAudioModeNeedsRestore = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Holds or resumes the call around a SIP-card phone call. It acts only when the user has not
     * already held the call, so a SIM call ending does not resume a call the user put on hold.
     */
    public void holdForPhoneCall(boolean hold) {

        if (mCall == null)
            return;

        try {
            if (!isOnHold) {
                if (hold) {
                    Logger.e(TAG, "holdForPhoneCall " + "Because another call is received on SIM: ");
                    CallOpParam prm = new CallOpParam();
                    mCall.setHold(prm);
                } else {

                    Logger.e(TAG, "UnHoldForPhoneCall " + "Because another call is Ended from SIM: ");
                    CallOpParam prm = new CallOpParam();
                    prm.getOpt().setAudioCount(1);
                    prm.getOpt().setVideoCount(0);
                    prm.getOpt().setFlag(pjsua_call_flag.PJSUA_CALL_UNHOLD);
                    mCall.reinvite(prm);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(LOG_TAG, e.getMessage(), e);
        }
    }

    /**
     * Clears the saved timer values and syncs the recorded logs with the last MOS. It then stops
     * the foreground service if it is running and closes the call screen, both on the main thread.
     */
    public void stopService() {
        ellaraPrefs.clearTimeMilliInLogs();
        ellaraPrefs.clearTimerInterval();

        callLogsRecordingUtil.syncDataToServer(this.mos, logService);

        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {

                if(ForegroundService.Companion.isServiceRunning()){
                    Intent intent = new Intent(mApplicationContext, ForegroundService.class);
                    mApplicationContext.stopService(intent);
                }



               finishCallActivity();
            }
        });

    }

    /**
     * Sends the finish broadcast only while the call activity reports itself active.
     */
    private void finishCallActivity() {


        if (CallActivity.Companion.getActive()) {
            Intent intent = new Intent("com.example.ACTION_FINISH_ACTIVITY");
            mApplicationContext.sendBroadcast(intent);
        }
    }


    /**
     * Returns the foreground flag of the first running service whose class name matches, or false
     * when none matches.
     */
    public boolean isForegroundServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return service.foreground;
            }
        }
        return false;
    }
}
