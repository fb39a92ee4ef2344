/*
 * Wraps one pjsua2 call on Android, either placed through invite or attached to an existing call
 * id, and reports its progress to a SipCallListener. The control methods must run on the main
 * thread. The nested Call subclass receives library callbacks, refreshes mCallInfo and posts
 * listener events through mMainThreadHandler. Once the call is confirmed, a connectivity receiver
 * re-invites on network changes, and an audio session watches native phone calls so it can hold
 * and resume this one. On disconnect these pieces, the tone generators and the audio mode are torn
 * down before the underlying call is deleted.
 */
package com.ellara.sip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ellara.ui.CallActivity;
import com.ellara.util.log.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallMediaInfoVector;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSetting;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallMediaTransportStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.ToneDesc;
import org.pjsip.pjsua2.ToneDescVector;
import org.pjsip.pjsua2.ToneDigit;
import org.pjsip.pjsua2.ToneDigitVector;
import org.pjsip.pjsua2.ToneGenerator;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_role_e;
import org.pjsip.pjsua2.pjsip_status_code;
import org.pjsip.pjsua2.pjsua_call_flag;
import org.pjsip.pjsua2.pjsua_call_media_status;
import org.pjsip.pjsua2.pjsua_med_tp_st;

public class SipCall {
    private static final String LOG_TAG = "SipCall";
    /** Android Context */
    private Context mApplicationContext;
    /**
     * Owner used to flag call-in-progress on its endpoint and to delete the transport after a paid
     * account unregisters.
     */
    private final SipClient mSipClient;
    /**
     * Endpoint whose audio device manager supplies the capture and playback ports, and whose codec
     * priorities configureCodecs rewrites.
     */
    private ThEndPoint mEndpoint;
    private SipClient.SipAccount mAccount;

    public void setListener(SipCallListener listener) {
        this.mListener = listener;
    }

    private SipCallListener mListener;
    /**
     * The underlying library call: created by invite or the call-id constructor, and set back to
     * null after a failed invite and after disconnect, when it is deleted.
     */
    private Call mCall;
    /**
     * Last snapshot from updateCallInfo; it keeps the final state after the call is deleted, so
     * isIncoming still answers then.
     */
    private CallInfo mCallInfo;
    /**
     * User part of the remote SIP URI. It is set before dialling or, for other calls, from the
     * first call info; isAppToAppCall reads it.
     */
    private String mRemoteUser;

    /**
     * Created lazily on the first digit and reused for later digits until stopDTMF deletes it.
     */
    private ToneGenerator mDTMFGenerator;

    /** Handler for the main/UI thread of Android */
    private Handler mMainThreadHandler;

    public void answer() {
        answer(pjsip_status_code.PJSIP_SC_OK);
    }

    public void decline() {
        answer(pjsip_status_code.PJSIP_SC_DECLINE);
    }

    public void hangup() {
        hangup(null);
    }

    public void sendDTMF(char digit) {
        sendDTMF_(digit);
    }

    /**
     * Scales the level the conference bridge feeds into the call's audio port: 0 silences it and 1
     * restores it. Any exception is only logged.
     */
    public void setMicrophoneMuted(boolean isMuted) {
        try {
            mAudioMedia.adjustRxLevel(isMuted ? 0f : 1f);
        } catch (Exception e) {
            logException(e);
        }
    }

    public String getRemoteUser() {
        return mRemoteUser;
    }

    /**
     * True only for calls this side received (server role); false before any call info has been
     * read.
     */
    public boolean isIncoming() {
        return mCallInfo != null && mCallInfo.getRole() == pjsip_role_e.PJSIP_ROLE_UAS;
    }

    /**
     * Places an outgoing call to the given SIP URI; it must run on the main thread and only while
     * no call exists. On failure the call is deleted, and the listener gets onCallEnded with null
     * statistics plus the code and description parsed from the exception text.
     */
    protected void invite(@NotNull String uri) {
        final int statusCode;
        final String statusText;
        if (Looper.getMainLooper().getThread() != Thread.currentThread())
            throw new IllegalStateException("Called from background thread");
        assertTrue(mCall == null, "Internal error");

        mCall = new Call(mAccount);
        CallOpParam op = new CallOpParam();

        try {
            // Set before makeCall because the media transport callback runs configureCodecs, which
            // reads mRemoteUser.
            mRemoteUser = Utils.getUserFromSipUri(uri);
            mCall.makeCall(uri, op);

        } catch (Exception e) {
            Log.e(LOG_TAG, "", e);
            mCall.delete();
            mCall = null;
            // Falls back to the whole exception message when no description line matches; the code
            // stays 0 when no code line matches.
            String description = e.getMessage();
            Pattern p = Pattern.compile("Description: (.*?)\n");
            Matcher m = p.matcher(e.getMessage());
            if (m.find()) {
                description = m.group(1);
            }

            int code = 0;
            p = Pattern.compile("Code:        (.*?)\n");
            m = p.matcher(e.getMessage());
            if (m.find()) {
                code = Integer.valueOf(m.group(1));
            }

            // Copied into final locals so the posted runnable can capture them.
            statusCode = code;
            statusText = description;
            mMainThreadHandler.post(new Runnable() {
                @Override public void run() {
                    if (mListener != null)
                        mListener.onCallEnded(SipCall.this, null, statusCode, statusText);
                }
            });
        }
    }

    /**
     * Refreshes mCallInfo and mInviteState from the library and fills mRemoteUser for calls not
     * placed by invite. On error it logs and returns false, and callers then skip handling that
     * callback.
     */
    private boolean updateCallInfo() {
        try {
            mCallInfo = mCall.getInfo();
            mInviteState = mCallInfo.getState();
            if (mRemoteUser == null)
                mRemoteUser = Utils.getUserFromSipUri(mCallInfo.getRemoteUri());

        } catch (Exception e) {
            logException(e);
            return false;
        }

        return true;
    }

    /**
     * Ends or rejects the call with the given SIP status, or with the library default when null.
     * Main thread only; library errors are only logged.
     */
    protected void hangup(@Nullable pjsip_status_code status) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread())
            throw new IllegalStateException("Called from background thread");

        CallOpParam prm = new CallOpParam();
        if (status != null)
            prm.setStatusCode(status);

        try {
            mCall.hangup(prm);
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Responds to an incoming call with the given status: answer passes 200 OK to accept it and
     * decline passes 603 Decline to reject it. Main thread only; errors are only logged.
     */
    protected void answer(@Nullable pjsip_status_code status) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread())
            throw new IllegalStateException("Called from background thread");

        CallOpParam prm = new CallOpParam();
        if (status != null)
            prm.setStatusCode(status);

        try {
            mCall.answer(prm);
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Base constructor, used directly for outgoing calls that then go through invite; it only
     * stores collaborators and looks up the audio and telephony services.
     */
    protected SipCall(@NotNull Context context,
                      @NotNull ThEndPoint endpoint,
                      @NotNull SipClient.SipAccount account,
                      SipClient sipClient) {
        mApplicationContext = context;
        // Main-looper handler used to deliver every listener event on the UI thread.
        mMainThreadHandler = new Handler(context.getMainLooper());
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mTelephonyManager = (TelephonyManager) mApplicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        mEndpoint = endpoint;
        mAccount = account;
        mSipClient = sipClient;
    }

    /**
     * Attaches to a call the library already created. updateCallInfo runs before configureCodecs
     * so that mRemoteUser is set when isAppToAppCall reads it.
     */
    protected SipCall(@NotNull Context context,
                      @NotNull ThEndPoint endpoint,
                      @NotNull SipClient.SipAccount account,
                      int callId, SipClient sipClient) {
        this(context, endpoint, account, sipClient);
        mCall = new Call(account, callId);
        updateCallInfo();
        configureCodecs();
    }

    /**
     * Library call subclass whose callbacks drive this object's state; listener work is posted to
     * the main handler rather than run inline.
     */
    private class Call extends org.pjsip.pjsua2.Call {
        private Call(Account acc) {
            super(acc);
        }

        private Call(Account acc, int call_id) {
            super(acc, call_id);
        }

        @Override
        public void onCallState(OnCallStateParam prm) {
            // Stops when the info cannot be read, so nothing below acts on stale data.
            if (!updateCallInfo())
                return;
            mInviteState = mCallInfo.getState();
            Log.i(LOG_TAG, "onCallState() " + mInviteState.toString());

            if (mInviteState == pjsip_inv_state.PJSIP_INV_STATE_CALLING && mListener != null) {
                mMainThreadHandler.post(new Runnable() {
                    @Override public void run() {
                        mListener.onCalling(SipCall.this);
                    }
                });
            }
            // Ring-back is played locally only for outgoing calls that got 180 Ringing and have no
            // call audio yet; if the remote sends early audio, onCallMediaState stops the tone.
            if (mInviteState == pjsip_inv_state.PJSIP_INV_STATE_EARLY &&
                    mCallInfo.getRole() == pjsip_role_e.PJSIP_ROLE_UAC &&
                    mCallInfo.getLastStatusCode() == pjsip_status_code.PJSIP_SC_RINGING) {
                if (mAudioMedia == null)
                    startRingback();

                if (mListener != null) {
                    mMainThreadHandler.post(new Runnable() {
                        @Override public void run() {
                            mListener.onRingingBack(SipCall.this);
                        }
                    });
                }
            }
            if (mInviteState == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                // Registered once per call, on the first CONFIRMED state; the receiver takes the
                // network active at that moment as its baseline.
                if (mNetworkChangeReceiver == null) {
                    mNetworkChangeReceiver = new NetworkChangeReceiver(mApplicationContext);
                    mApplicationContext.registerReceiver(mNetworkChangeReceiver,
                            new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                }

                startAudioSession();

                if (mListener != null) {
                    mSipClient.mEndpoint.setCallInProgress(true);
                    mMainThreadHandler.post(new Runnable() {
                        @Override public void run() {
                            mListener.onCallEstablished(SipCall.this);
                        }
                    });
                }
            }
            // Tear-down order: network receiver, statistics dump, audio session, tone generators,
            // then the in-progress flag. Only then is the listener told and the call deleted.
            if (mInviteState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                if (mNetworkChangeReceiver != null) {
                    // A hold muted the shared capture and playback ports; unmuting here keeps the
                    // next call from starting silent.
                    if (mCallAudioOnMute)
                        muteCallAudio(false);
                    mApplicationContext.unregisterReceiver(mNetworkChangeReceiver);
                    mNetworkChangeReceiver = null;
                }
                try {
                    // Kept in mStatistics so the posted onCallEnded can pass the dump along.
                    mStatistics = dump(true, "  ");
                    Log.d(LOG_TAG, mStatistics);
                } catch (Exception e) {
                    logException(e);
                }
                endAudioSession();
                stopRingback();
                stopDTMF();
                mSipClient.mEndpoint.setCallInProgress(false);
                // Read now, before mCall is deleted below, and captured for the posted runnable.
                final pjsip_status_code statusCode = mCallInfo.getLastStatusCode();
                final String reason = mCallInfo.getLastReason();
                if (mListener != null) {
                    // For a registered paid account, unregister and delete the transport once the state changes
                    try {
                        // For a paid account with an active registration, registration is turned
                        // off. The state callback then removes itself, so it fires once, and asks
                        // the client to delete the transport.
                        if (mAccount.getInfo().getRegIsActive() && mAccount.isPaid()) {
                            mAccount.setRegistration(false);
                            mAccount.setOnAccountStateChanged(new SipClient.OnAccountStateChanged() {
								@Override
                                public void onStateChanged(SipClient.SipAccount account, boolean success) {
									account.setOnAccountStateChanged(null);
                                    mSipClient.deleteTransport();
                                }
							});
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
                    mMainThreadHandler.post(new Runnable() {
                        @Override public void run() {
                            mListener.onCallEnded(SipCall.this, mStatistics,
                                    statusCode.swigValue(), reason);
                        }
                    });
                }
                // Deleting the library call and clearing mCall lets invite's no-call check pass
                // again on this object.
                mCall.delete();
                mCall = null;
            }
        }

        @Override
        public void onCallMediaState(OnCallMediaStateParam prm) {
            Log.i(LOG_TAG, "onCallMediaState()");
            if (!updateCallInfo())
                return;
            CallMediaInfoVector mis = mCallInfo.getMedia();
            // Each active audio stream becomes mAudioMedia and is wired both ways, microphone into
            // the call and call into the speaker, at unit level. Ring-back stops because real
            // audio now plays.
            for (int ix = 0; ix < mis.size(); ++ix) {
                CallMediaInfo mi = mis.get(ix);
                if (mi.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO &&
                        mi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                    mAudioMedia = AudioMedia.typecastFromMedia(getMedia(ix));
                    if (mAudioMedia != null) {
                        stopRingback();
                        try {
                            mEndpoint.audDevManager().getCaptureDevMedia().startTransmit(mAudioMedia);
                            mAudioMedia.startTransmit(mEndpoint.audDevManager().getPlaybackDevMedia());
                            mAudioMedia.adjustRxLevel(1.0f);
                            mAudioMedia.adjustTxLevel(1.0f);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            }
        }

        @Override
        public void onCallMediaTransportState(OnCallMediaTransportStateParam prm) {
            Log.i("SipCall", "onCallMediaTransportState() " + prm.getState().toString());
            // Codec priorities are re-applied each time a media transport is being created.
            if (prm.getState() == pjsua_med_tp_st.PJSUA_MED_TP_CREATING) {
                configureCodecs();
            }
        }
    }

    /**
     * Sets endpoint-wide codec priorities: every codec first gets 0, then the chosen ones get
     * descending values from 255. Example, an app-to-app call on Wi-Fi with the static flag off:
     * opus 255, iLBC 254, G711u 253, G729 252, PCMU 251, PCMA 250, then PCMU 249 and PCMA 248.
     * Without the prefix and off Wi-Fi: G711u 255, G729 254, PCMU 253, PCMA 252.
     */
    private void configureCodecs() {
        // first disable ALL codecs to leave only the selected ones
        codecSetPriority("*", 0);

        int codecPriority = 255;

        if (isAppToAppCall()) {
            /* Codecs preferred only on app to app calls */
            codecSetPriority("opus/48000/2", codecPriority);
            codecPriority--;
            codecSetPriority("iLBC/8000/1", codecPriority);
            codecPriority--;
        }

        if (CallActivity.isApp2App) {
            codecSetPriority("opus/48000/2", codecPriority);
            codecPriority--;
        }

        codecSetPriority("G711u/8000/1", codecPriority);
        codecPriority--;
        codecSetPriority("G729/8000/1", codecPriority);
        codecPriority--;
        codecSetPriority("PCMU/8000/1", codecPriority);
        codecPriority--;
        codecSetPriority("PCMA/8000/1", codecPriority);

        // Leaves codecPriority one below PCMA, so the Wi-Fi branch can place PCMU and PCMA after
        // every other codec.
        codecPriority--;

        if (isConnectedToWifi()) { //if connected to wifi - move PCMU and PCMA further down
            codecSetPriority("PCMU/8000/1", codecPriority);
            codecPriority--;
            codecSetPriority("PCMA/8000/1", codecPriority);
        }
    }

    /**
     * Narrows priority to short for the library; returns false and logs when the library throws
     * for this codec.
     */
    private boolean codecSetPriority(@NotNull String codec, int priority) {
        try {
            mEndpoint.codecSetPriority(codec, (short) priority);
            return true;
        } catch (Exception ignore) {
            Log.e(LOG_TAG, "codecSetPriority failed for codec: " + codec);
        }
        return false;
    }

    /**
     * True only when an active network exists and its type is Wi-Fi; with no active network it is
     * false.
     */
    private boolean isConnectedToWifi() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Tests the remote user for a fixed prefix, so mRemoteUser must be set before this runs.
     */
    private boolean isAppToAppCall() {
        return mRemoteUser.startsWith("THA");
    }

    /**
     * Plays one digit for 200 ms followed by 100 ms of silence. The 8000 Hz mono generator
     * transmits into the call and to the local speaker, so both sides hear it. stop() cuts off a
     * digit still playing before the new one starts. On any error the generator is deleted, and
     * the next digit recreates it.
     */
    private void sendDTMF_(char digit) {
        ToneDigitVector tdv = new ToneDigitVector();
        tdv.add(new ToneDigit());
        tdv.get(0).setDigit(digit);
        tdv.get(0).setOn_msec((short)200);
        tdv.get(0).setOff_msec((short)100);
        tdv.get(0).setVolume((short)0);
        try {
            if (mDTMFGenerator == null) {
                mDTMFGenerator = new ToneGenerator();
                mDTMFGenerator.createToneGenerator(8000, 1);
                mDTMFGenerator.startTransmit(mAudioMedia);
                mDTMFGenerator.startTransmit(mEndpoint.audDevManager().getPlaybackDevMedia());
            }
            mDTMFGenerator.stop();
            mDTMFGenerator.playDigits(tdv);
        } catch (Exception e) {
            logException(e, null);
            stopDTMF();
        }
    }

    /**
     * Does nothing when no generator exists; after it runs, the next digit builds a fresh
     * generator.
     */
    private void stopDTMF() {
        if (mDTMFGenerator != null) {
            mDTMFGenerator.delete();
            mDTMFGenerator = null;
        }
    }

    /**
     * Loops a ring-back cadence on the local speaker only: two bursts mixing 400 and 450 Hz, each
     * 400 ms long. The bursts are separated by 200 ms and followed by 2000 ms of silence, so one
     * cycle lasts 400+200+400+2000 = 3000 ms. An existing generator is reused.
     */
    private void startRingback() {
        try {
            if (mRingbackGenerator == null) {
                mRingbackGenerator = new ToneGenerator();
                mRingbackGenerator.createToneGenerator(8000, 1);
                mRingbackGenerator.startTransmit(mEndpoint.audDevManager().getPlaybackDevMedia());
            }

            ToneDescVector toneDescVector = new ToneDescVector();
            toneDescVector.add(new ToneDesc());
            toneDescVector.get(0).setFreq1((short)400);
            toneDescVector.get(0).setFreq2((short)450);
            toneDescVector.get(0).setOn_msec((short)400);
            toneDescVector.get(0).setOff_msec((short)200);
            toneDescVector.add(new ToneDesc());
            toneDescVector.get(1).setFreq1((short)400);
            toneDescVector.get(1).setFreq2((short)450);
            toneDescVector.get(1).setOn_msec((short)400);
            toneDescVector.get(1).setOff_msec((short)2000);
            mRingbackGenerator.play(toneDescVector, true);

        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Does nothing when no tone is playing; called when call audio arrives and on disconnect.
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
     * Holds or resumes the call around a native phone call. Device audio is muted on hold and
     * unmuted on resume, and resuming sends a re-INVITE with one audio stream and the unhold flag.
     * Errors are only logged.
     */
    private void hold(boolean holdIt) {
        try {
            muteCallAudio(holdIt);
            if (holdIt) {
                mCall.setHold(new CallOpParam());
            } else {
                CallOpParam prm = new CallOpParam();
                prm.getOpt().setAudioCount(1);
                prm.getOpt().setFlag(pjsua_call_flag.PJSUA_CALL_UNHOLD.swigValue());

                mCall.reinvite(prm);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    /**
     * Silences or restores the shared microphone and speaker ports rather than the call stream,
     * and records the state so disconnect can undo it.
     */
    private void muteCallAudio(boolean muteIt) {
        try {
            mEndpoint.audDevManager().getCaptureDevMedia().adjustTxLevel(muteIt ? 0f : 1f);
            mEndpoint.audDevManager().getPlaybackDevMedia().adjustRxLevel(muteIt ? 0f : 1f);
            mCallAudioOnMute = muteIt;

        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    /**
     * Switches the device to in-call mode, remembering whether it changed it so endAudioSession
     * restores only what was set here. A new thread with its own Looper hosts the phone state
     * listener, which delivers callbacks on the looper of the thread that created it.
     */
    private void startAudioSession() {
        if (mAudioManager.getMode() != AudioManager.MODE_IN_CALL) {
            mAudioManager.setMode(AudioManager.MODE_IN_CALL);
            mAudioModeNeedsRestore = true;
        }

        mAudioSessionActive = true;
        new Thread(new Runnable(){
            @Override
            public void run() {
                Looper.prepare();
                // The lock and flag cover endAudioSession running before this thread gets here:
                // then nothing is registered, and the thread exits without looping.
                synchronized (SipCall.this) {
                    if (!mAudioSessionActive)
                        return;
                    mPhoneStateLooper = Looper.myLooper();
                    mPhoneStateChangeListener = new PhoneStateChangeListener();
                    mTelephonyManager.listen(mPhoneStateChangeListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
                Looper.loop();
            }
        }).start();
    }

    /**
     * Under the same lock as the listener thread, it clears the flag, stops listening and quits
     * that thread's looper, which ends the thread.
     */
    private void endAudioSession() {
        synchronized (this) {
            mAudioSessionActive = false;
            if (mPhoneStateChangeListener != null) {
                mTelephonyManager.listen(mPhoneStateChangeListener, PhoneStateListener.LISTEN_NONE);
                mPhoneStateChangeListener = null;
            }
            if (mPhoneStateLooper != null) {
                mPhoneStateLooper.quit();
                mPhoneStateLooper = null;
            }
        }

        // The mode goes back to normal only if startAudioSession changed it.
        if (mAudioModeNeedsRestore) {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioModeNeedsRestore = false;
        }
    }

    /**
     * Logs with the given text, or with the exception's message when that text is null.
     */
    private static void logException(Exception e, String info) {
        String msg = info != null ? info : e.getMessage();

        Log.e(LOG_TAG, msg, e);
        assertTrue(true, e.getMessage());
    }

    private static void logException(Exception e) {
        logException(e, null);
    }

    /**
     * Throws AssertionError when the condition is false; invite uses it to require that no call
     * exists yet.
     */
    private static void assertTrue(boolean condition, String msg) {
        if (!condition)
            throw new AssertionError(msg);
    }

    /**
     * Watches connectivity broadcasts during a confirmed call and re-invites when the connected
     * network differs from the last one seen.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        private ConnectivityManager mConnectivityManager;
        private NetworkInfo mActiveConnectedNetworkInfo;

        private NetworkChangeReceiver(Context context) {
            this.mConnectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Baseline network taken at registration; a later broadcast for this same network is
            // ignored.
            this.mActiveConnectedNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(LOG_TAG, String.format("NetworkChangeReceiver: %s", intent.getAction()));

            NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
            Log.i(LOG_TAG, String.format("NetworkChangeReceiver: activeNetworkInfo = %s",
                    networkInfo == null ? "null" : networkInfo.toString()));
            if (networkInfo != null && networkInfo.isConnected()) {
                // Networks are compared by their string form, so any difference in the reported
                // details counts as a change. Example: moving from Wi-Fi to mobile data
                // re-invites, while a repeated broadcast for the same network returns here.
                if (mActiveConnectedNetworkInfo != null &&
                        TextUtils.equals(mActiveConnectedNetworkInfo.toString(), networkInfo.toString())) {
                    Log.i(LOG_TAG, "NetworkChangeReceiver: active connected network has not changed");
                    return;
                } else {
                    Log.i(LOG_TAG, "NetworkChangeReceiver: network changed, sending reinvite...");
                    try {
                        // Codecs are re-prioritised because the Wi-Fi test may now give a
                        // different result. The re-INVITE then carries the update-contact flag so
                        // the call's contact follows the new network.
                        configureCodecs();
                        CallOpParam prm = new CallOpParam();
                        CallSetting opt = new CallSetting();
                        opt.setFlag(pjsua_call_flag.PJSUA_CALL_UPDATE_CONTACT.swigValue());
                        prm.setOpt(opt);
                        mCall.reinvite(prm);

                    } catch (Exception e) {
                        logException(e, "NetworkChangeReceiver: reinvite failed");
                    }
                    // Recorded even when the re-invite fails, so later broadcasts for this network
                    // do not retry it.
                    this.mActiveConnectedNetworkInfo = networkInfo;
                }
            } else {
                Log.i(LOG_TAG, "NetworkChangeReceiver: not connected");
                // Cleared so the next connected network always counts as a change and triggers a
                // re-invite.
                mActiveConnectedNetworkInfo = null;
            }
        }
    }

    /**
     * Non-null only while ring-back is playing.
     */
    private ToneGenerator mRingbackGenerator;
    private pjsip_inv_state mInviteState;
    /**
     * Set once call audio is active and also used as the DTMF target; while null, onCallState
     * knows no call audio has arrived.
     */
    private AudioMedia mAudioMedia;

    /**
     * Non-null only between the first CONFIRMED state and DISCONNECTED.
     */
    private NetworkChangeReceiver mNetworkChangeReceiver;

    /** SIP call stats dumped when the call ends */
    private String mStatistics;

    private AudioManager mAudioManager;
    private TelephonyManager mTelephonyManager;
    private boolean mAudioModeNeedsRestore;

    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;
    /**
     * True while a hold has muted the device ports.
     */
    private boolean mCallAudioOnMute;

    private PhoneStateChangeListener mPhoneStateChangeListener;
    private Looper mPhoneStateLooper;
    /**
     * Shared with the listener thread under the SipCall lock; false once endAudioSession has run.
     */
    private boolean mAudioSessionActive;

    /**
     * Tracks native telephony states: a native call that rang and then went off-hook puts this
     * call on hold, and a later return to idle resumes it. Going off-hook without ringing first,
     * as for a native outgoing call, does not hold.
     */
    private class PhoneStateChangeListener extends PhoneStateListener {
        boolean wasRinging, wasInCall;

        @Override
        public void onCallStateChanged(int state, String unused) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // Resumes only a call this listener put on hold, posting hold(false) to the
                    // main thread.
                    if (wasInCall) {
                        Log.i(LOG_TAG, "Native call disconnected ");
                        // resume the held call
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                hold(false);
                            }
                        });
                    }
                    // Both flags reset on idle so the next native call starts fresh.
                    wasInCall = false;
                    wasRinging = false;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.i(LOG_TAG, "Incoming native call - ringing...");
                    wasRinging = true;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.i(LOG_TAG, "Native call accepted ");
                    if (wasRinging) {
                        // put the call on hold
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                hold(true);
                            }
                        });
                        // Set only when a hold was posted, so idle resumes only calls this
                        // listener held.
                        wasInCall = true;
                    }
                    break;
            }
        }
    }
}
