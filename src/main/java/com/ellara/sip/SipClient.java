/*
 * Wraps a pjsua2 endpoint in a main-thread singleton that registers SIP accounts, places free and
 * paid calls and hands incoming calls to the app. The constructor creates the endpoint, sets up
 * logging, DNS, transports and STUN, and starts the library. It then creates the paid account, the
 * paid IPv6 account and the free account in a chain, where each account's first registration
 * result triggers creation of the next. SipAccount receives registration and incoming-call events
 * from pjsua2 and reposts them through mMainThreadHandler. On the main thread they update the
 * shared flags and fire the per-account listener, the state listener and the one-shot registration
 * callback. prepareToReceiveCall registers the free account on demand and schedules an unregister,
 * which any outgoing or incoming call cancels.
 */
package com.ellara.sip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ellara.call.CallAdapter;
import com.ellara.util.DeviceUtils;
import com.ellara.util.Logger;
import com.ellara.util.StorageAdapter;
import com.ellara.util.log.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.LogEntry;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnRegStartedParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.StringVector;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.pjsip_status_code;
import org.pjsip.pjsua2.pjsip_transport_type_e;
import org.pjsip.pjsua2.pjsua_stun_use;

/**
 * This manages all SIP related functions (registration, making and receiving calls.) The client can be used after it has been created by calling
 * {@link #init(Context, SipConfig, SipConfig, IncomingCallHandler, CallAdapter.IsCompletedReg)} method. It must be called from the main thread.
 * What this method does is to configure Pjsip's settings and store your sip accounts.
 *
 * <p>Register/renew your registration as necessary using {@link #prepareToReceiveCall(RegistrationCallback)} because the free account is
 * unregistered if it idles for too long.
 *
 */
@SuppressWarnings("unused, WeakerAccess")
public class SipClient {
    private static final String LOG_TAG = "SipClient";
    /**
     * Created and started in the constructor; every SipCall built by this client receives this
     * same endpoint.
     */
    public ThEndPoint mEndpoint;

    /**
     * Kept in a field so the writer handed to the log config stays referenced for the client's
     * lifetime.
     */
    private LogWriter mLogWriter;

    private Context mApplicationContext;
    /**
     * Bound to the main looper; all registration and incoming-call callbacks, and the delayed
     * unregister, run through it.
     */
    private Handler mMainThreadHandler;

    // Registration status
    private boolean mIsRegistered;
    /**
     * Client-wide rather than per account: onRegStarted of any SipAccount sets it and its
     * onRegState clears it; prepareToReceiveCall_ reads it to avoid a second registration request.
     */
    private boolean mIsRegistering;

    /**
     * Re-read from DeviceUtils on every makeCallPaid and decides which paid account and transport
     * that call uses.
     */
    private boolean isIpV6;

    /**
     * Instance of the newly initialized SipClient
     */
    private static SipClient sInstance;

    //configurations
    private SipConfig mFreeAccountConfig;
    /**
     * Unlike the other configs, ipv6Config is not passed in; it is built inside the paid account's
     * first state callback.
     */
    private SipConfig mPaidCallConfig;
    private SipConfig ipv6Config;
    // sip accounts
    private SipAccount mFreeAccount;
    /**
     * Both are assigned inside the registration chain started in the constructor, so they stay
     * null until the paid account reports its first registration result.
     */
    private SipAccount mPaidAccount;
    private SipAccount mPaidAccountIpv6;

    /**
     * One-shot: onRegState hands it the next registration result, then clears it.
     */
    private RegistrationCallback mRegistrationCallback;
    /**
     * Non-null while a delayed unregister is pending; cancelUnregister removes it from the handler
     * queue.
     */
    private Runnable mUnregister;
    private IncomingCallHandler mIncomingCallHandler;
    private RegistrationStateListener mRegistrationStateListener;
    /**
     * Transport ids from ThEndPoint, which returns -1 when creation fails.
     */
    private int transportV6;
    private int transportV4;

    /**
     * One TransportConfig is shared by the TLS and TCP6 transports and reused by createTransport.
     */
    private final TransportConfig transportConfig;


    /**
     * Initialize SipClient. Must be called once, from the main thread. @param
     * context An Android Context. Only its application context is stored in the SIP client. @param config The free call
     * SIP configuration. @param pconfig The paid call SIP configuration. @param receiverCallbackHandler A callback implementation. This is where
     * incoming call events will be delivered. @param isCompleteReg Notified once the account setup has finished.
     */
    public static void init(@NotNull Context context, @NotNull SipConfig config, @NotNull SipConfig pconfig,
                            @NotNull IncomingCallHandler receiverCallbackHandler,
                            CallAdapter.IsCompletedReg isCompleteReg) {
        // A null context or free-call config fails immediately, before the thread check.
        if (context == null || config == null) throw new NullPointerException();

        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Called from background thread");
        }

        // A constructor failure is logged, the endpoint is destroyed and isCompleteReg is notified.
        // sInstance then stays null, so get() keeps throwing and init may be called again.
        if (sInstance != null) throw new IllegalStateException("SipClient.init() can only be called once");
        // isValid needs a non-empty username, password and domain in the free-call config.
        if (!config.isValid()) throw new IllegalArgumentException("SipConfig not valid");

        try {
            sInstance = new SipClient(context, config, pconfig, receiverCallbackHandler,
                isCompleteReg);
        } catch (Exception e) {
            // Loading the native library, libInit or any step of the constructor can land here.
            logException(e);
            try {
                // Endpoint.instance() reaches the endpoint the failed constructor created, so its
                // native state is destroyed before a later init.
                Endpoint.instance().libDestroy();
            } catch (Exception destroyError) {
                logException(destroyError);
            }
            // The caller is told setup finished even on failure, so it does not wait for a
            // registration that will never come.
            isCompleteReg.onComplete();
        }
    }

    /**
     * To be called after init. @return An instance of the SipClient @throws IllegalStateException
     * Will be thrown if SipClient has not been initialized or if this is not called from the UI thread.
     */
    public static SipClient get() {
        if (sInstance == null) throw new IllegalStateException("SipClient.init() has not been called yet.");
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Called from background thread");
        }
        return sInstance;
    }

    /**
     * Called only when the client-wide registration flag flips, not on every registration result.
     */
    public void setRegistrationStateListener(@Nullable RegistrationStateListener registrationStateListener) {
        mRegistrationStateListener = registrationStateListener;
    }

    /**
     * Make a free call.
     *
     * @param number     User URI without domain (e.g., "86101000", "john") @param callListener
     * Implement this to handle call events. @return A SipCall which represents the current call.
     */
    public SipCall makeFreeCall(@NotNull String number, @NotNull SipCallListener callListener) throws Exception {

        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Called from background thread");
        }

        try {
            // Re-registers the free account if it lapsed, for example after the scheduled
            // unregister ran.
            if (!mFreeAccount.getInfo().getRegIsActive()){
                mFreeAccount.setRegistration(true);
            }
            // Cancels a pending unregister so the free account stays registered during the call.
            cancelUnregister();
        }catch (Exception e){
            // Registration errors are only printed; the invite below is still sent.
            e.printStackTrace();
        }
        SipCall sipCall = new SipCall(mApplicationContext, mEndpoint, mFreeAccount, this);
        sipCall.setListener(callListener);
        sipCall.invite(String.format("sip:%s@%s", number, mFreeAccountConfig.domain));

        // Logs the id of the first codec in the endpoint's codec list at call time.
        Log.v("callResult", "\n CodecId at Call Time .... " +
            mEndpoint.codecEnum().get(0).getCodecId());
        return sipCall;
    }

    /**
     * Make a paid call.
     *
     * @param number     User URI without domain (e.g., "86101000", "john") @param callListener
     * Implement this to handle call events. @return A SipCall which represents the current call.
     */
    public SipCall makeCallPaid(@NotNull String number, @NotNull SipCallListener callListener) throws Exception {

        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Called from background thread");
        }

        // The paid call goes over the IPv6 account with the TCP6 transport on an IPv6 network,
        // otherwise over the IPv4 account with the TLS transport.
        isIpV6 = DeviceUtils.isIpv6(mApplicationContext);
        if (isIpV6) {
            // Removes any switch-over listener left from an earlier call before binding this
            // account to its transport.
            mPaidAccountIpv6.setOnAccountStateChanged(null);
            mPaidAccountIpv6.setTransport(transportV6);
            // If the IPv4 paid account is still registered, it is unregistered first. Its listener
            // registers the IPv6 account once the unregister result arrives, so both paid accounts
            // are not registered through the switch.
            if (mPaidAccount.getInfo().getRegIsActive()) {
                mPaidAccount.setRegistration(false);
                mPaidAccount.setOnAccountStateChanged(new OnAccountStateChanged() {
                    @Override
                    public void onStateChanged(SipAccount account, boolean isRegistered) {
                        // Runs on the main thread from onRegState with the result of the
                        // unregister request above.
                        try {
                            mPaidAccountIpv6.setTransport(transportV6);
                            if (!mPaidAccountIpv6.getInfo().getRegIsActive()){
                                mPaidAccountIpv6.setRegistration(true);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }
        }

        else {
            mPaidAccount.setOnAccountStateChanged(null);
            mPaidAccount.setTransport(transportV4);
            // On IPv4 the account is registered each time, whether or not it is already active.
            mPaidAccount.setRegistration(true);
            // Mirror of the IPv6 branch: the IPv6 account is unregistered, and its result
            // re-registers the IPv4 account.
            if (mPaidAccountIpv6.getInfo().getRegIsActive()) {
                mPaidAccountIpv6.setRegistration(false);
                mPaidAccountIpv6.setOnAccountStateChanged(new OnAccountStateChanged() {
                    @Override
                    public void onStateChanged(SipAccount account, boolean isRegistered) {
                        try {
                            mPaidAccount.setTransport(transportV4);
                            if (!mPaidAccount.getInfo().getRegIsActive()){
                                mPaidAccount.setRegistration(true);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }
        }

        cancelUnregister();

        // The account and the domain on the next lines both follow the same isIpV6 value, so the
        // URI matches the account's registrar.
        SipCall sipCall = new SipCall(mApplicationContext, mEndpoint, (isIpV6 ? mPaidAccountIpv6 : mPaidAccount), this);
        sipCall.setListener(callListener);
        sipCall.invite(String.format("sip:%s@%s", number, (isIpV6 ? ipv6Config.domain : mPaidCallConfig.domain)));

        return sipCall;
    }

    /**
     * Prepare to receive calls. @param callback Implement a
     * {@link RegistrationCallback} to handle the events.
     */
    public void prepareToReceiveCall(@NotNull RegistrationCallback callback) {
        prepareToReceiveCall_(callback);
    }

    public SipAccount getFreeAccount() {
        return mFreeAccount;
    }

    public SipAccount getPaidAccount() {
        return mPaidAccount;
    }

    /**
     * Null until the registration chain in the constructor has created the IPv6 account.
     */
    public SipAccount getPaidAccountV6() {
        return mPaidAccountIpv6;
    }

    /**
     * The order matters for pjsua2: libCreate, then libInit with the config, then transports, then
     * libStart, and only then accounts.
     */
    private SipClient(Context context, SipConfig freeAccConfig, SipConfig paidAccConfig,
                      IncomingCallHandler receiverCallbackHandler, CallAdapter.IsCompletedReg isCompleteReg) throws Exception {
        //Load native library
        System.loadLibrary("pjsua2");

        // Only the application context is kept, so an Activity passed as context is not retained.
        mApplicationContext = context.getApplicationContext();
        mMainThreadHandler = new Handler(mApplicationContext.getMainLooper());

        // Credentials
        this.mFreeAccountConfig = freeAccConfig;
        this.mPaidCallConfig = paidAccConfig;
        // Set up receiver handler
        this.mIncomingCallHandler = receiverCallbackHandler;

        mEndpoint = new ThEndPoint();
        mEndpoint.libCreate();

        mLogWriter = new LogWriter();

        EpConfig epConfig = new EpConfig();
        // Decorations are turned off and SIP message logging is on, at level 5 for both outputs;
        // everything reaches Logcat through mLogWriter.
        epConfig.getLogConfig().setDecor(0);
        epConfig.getLogConfig().setMsgLogging(1);
        epConfig.getLogConfig().setLevel(5);
        epConfig.getLogConfig().setConsoleLevel(5);
        epConfig.getLogConfig().setWriter(mLogWriter);
        // pjsua accepts at most one concurrent call.
        epConfig.getUaConfig().setMaxCalls(1);
        // A non-empty nameserver list makes pjsua use its own DNS resolver with these three
        // servers.
        epConfig.getUaConfig().getNameserver().add("8.8.8.8");
        epConfig.getUaConfig().getNameserver().add("208.67.222.123");
        epConfig.getUaConfig().getNameserver().add("156.154.70.1");

        // Set user agent
        if (this.mFreeAccountConfig.userAgent != null) {
            // With userAgent "MyApp" the header becomes "MyApp pjsip/" followed by the library's
            // full version string.
            String userAgent = this.mFreeAccountConfig.userAgent + " pjsip/" + mEndpoint.libVersion().getFull();
            epConfig.getUaConfig().setUserAgent(userAgent);
        }

        mEndpoint.libInit(epConfig);

        // A UDP transport is created only when this setting exists and is not "true" in any letter
        // case; a missing setting creates no UDP transport.
        String isTlsProtocol = StorageAdapter.get(context).getApp2AppCallingSettings("app2appCallingSettings_isTLS");

        /*to enable UDP transport along with tls using environment**/
        if (isTlsProtocol != null && !"true".equals(isTlsProtocol.toLowerCase())){
            // Create UDP transport.
            mEndpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, new TransportConfig());
        }

        transportConfig = new TransportConfig();

        // A client certificate is set only when both the certificate and the key file are given.
        if (this.mFreeAccountConfig.certFile != null && this.mFreeAccountConfig.certKeyFile != null) {
            transportConfig.getTlsConfig().setCertFile(this.mFreeAccountConfig.certFile);
            transportConfig.getTlsConfig().setPrivKeyFile(this.mFreeAccountConfig.certKeyFile);
        }

        // Verify the server certificate
        transportConfig.getTlsConfig().setVerifyServer(true);

        // Either id is -1 if that transport could not be created.
        transportV4 = mEndpoint.createTls(transportConfig);
        transportV6 = mEndpoint.createTcp6(transportConfig);

        StringVector stringVector = new StringVector();
        stringVector.add("stun2.l.google.com:19302");
        // Passing true makes the call wait for the STUN server to resolve before returning.
        this.mEndpoint.natUpdateStunServers(stringVector, true);

        this.mEndpoint.libStart();

        // Accounts are created one after another: paid, paid IPv6, then free.
        mPaidAccount = createAccount(this.mPaidCallConfig);
        // The paid flag lets code holding a SipAccount tell paid accounts from the free one.
        mPaidAccount.setIsPaid(true);
        // Account.create registers by default, so this listener fires with the paid account's
        // first result, success or failure.
        mPaidAccount.setOnAccountStateChanged(new OnAccountStateChanged() {
            @Override
            public void onStateChanged(SipAccount account, boolean isRegistered) {
                // A copy is used so changing the domain leaves mPaidCallConfig untouched; every
                // other setting is shared.
                ipv6Config = mPaidCallConfig.copy();
                ipv6Config.domain ="voip5.sip-service.example";
                // The listener removes itself, so later state changes do not create another IPv6
                // account.
                account.setOnAccountStateChanged(null);
                try {
                    mPaidAccountIpv6 = createAccount(ipv6Config);
                    mPaidAccountIpv6.setIsPaid(true);
                    mPaidAccountIpv6.setOnAccountStateChanged(new OnAccountStateChanged() {
                        @Override
                        public void onStateChanged(SipAccount account, boolean isRegistered) {
                            account.setOnAccountStateChanged(null);
                            try {
                                mFreeAccount = createAccount(freeAccConfig);
                                // The free account is also asked explicitly to register right
                                // after creation.
                                mFreeAccount.setRegistration(true);
                                mFreeAccount.setOnAccountStateChanged(new OnAccountStateChanged() {
                                    @Override
                                    public void onStateChanged(SipAccount account, boolean isRegistered) {
                                        // Completion is reported after the free account's first
                                        // result, whether registration succeeded or not.
                                        isCompleteReg.onComplete();
                                        mFreeAccount.setOnAccountStateChanged(null);
                                    }
                                });
                            } catch (Exception e) {
                                // Any failure while creating an account still ends the chain with
                                // onComplete.
                                isCompleteReg.onComplete();
                            }
                        }
                    });
                } catch (Exception e) {
                    isCompleteReg.onComplete();
                }
            }
        });
    }

    public void reCreateTransports() {
    }

    void createTransport() {

        try {
            // Replaces transportV4 with a new TLS transport built from the shared config and logs
            // its id.
            transportV4 = mEndpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS, transportConfig);
            Logger.d(this, "CreateTransport: %d", transportV4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void deleteTransport() {
    }

    private SipAccount createAccount(SipConfig config) throws Exception {
        AccountConfig accountConfig = new AccountConfig();
        accountConfig.setIdUri(String.format("sip:%s@%s", config.username, config.domain));
        accountConfig.getRegConfig().setRegistrarUri(String.format("sip:%s", config.domain));

        // Realm "*" matches any realm the server challenges with; data type 0 means the password
        // is given in plain text.
        accountConfig.getSipConfig().getAuthCreds().add(new AuthCredInfo("digest", "*", config.username, 0, config.password));

        if (config.proxy != null) {
            accountConfig.getSipConfig().getProxies().add(config.proxy);
        }

        // ICE is enabled for media, with STUN use left at the account default.
        accountConfig.getNatConfig().setMediaStunUse(pjsua_stun_use.PJSUA_STUN_USE_DEFAULT);
        accountConfig.getNatConfig().setIceEnabled(true);

        SipAccount account = new SipAccount();
        account.create(accountConfig);
        return account;
    }
    /**
     * An inner, non-static class, so each account reads and writes the client's shared flags,
     * callbacks and handler.
     */
    public class SipAccount extends Account {
        private OnAccountStateChanged onAccountStateChanged;
        private boolean isPaid = false;
        /**
         * Returns the client-wide flag, so it reflects a registration in progress on any account.
         */
        public boolean isRegistering() {
            return mIsRegistering;
        }

        private boolean inProgress = false;

        public void setOnAccountStateChanged(OnAccountStateChanged onAccountStateChanged) {
            this.onAccountStateChanged = onAccountStateChanged;
        }

        public boolean isPaid() {
            return isPaid;
        }

        public void setIsPaid(boolean isPaid) {
            this.isPaid = isPaid;
        }

        /**
         * Sets the shared flag when pjsua starts a registration or unregistration request.
         */
        @Override
        public void onRegStarted(OnRegStartedParam prm) {
            super.onRegStarted(prm);
            mIsRegistering = true;
            inProgress = true;
        }

        @Override
        public void setRegistration(boolean registration) throws Exception {
            super.setRegistration(registration);
        }

        @Override
        public void onRegState(final OnRegStateParam prm) {
            super.onRegState(prm);

            mIsRegistering = false;
            inProgress = false;
            // A 200 reply with expiration 300 counts as registered. A 200 reply with expiration 0,
            // as after an unregister, counts as not registered, and so does a 401.
            final boolean isRegistered =
                prm.getCode() == pjsip_status_code.PJSIP_SC_OK && prm.getExpiration() > 0;


            // Listeners and shared fields are handled on the main thread, where the client's other
            // methods run.
            mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The per-account listener sees every result, before the client-wide state is
                    // updated.
                    if (onAccountStateChanged != null) {
                        onAccountStateChanged.onStateChanged(SipAccount.this, isRegistered);
                    }
                    // Results from all three accounts feed this one flag, so the last reported
                    // account decides mIsRegistered.
                    if (mIsRegistered != isRegistered) {
                        mIsRegistered = isRegistered;
                        if (mRegistrationStateListener != null) {
                            mRegistrationStateListener.onRegistrationStateChanged(mIsRegistered);
                        }
                    }
                    // The one-shot callback receives the next result from whichever account
                    // reports first, then is dropped.
                    if (mRegistrationCallback != null) {
                        mRegistrationCallback.onRegistration(mIsRegistered);
                        mRegistrationCallback = null;
                    }
                }
            });
        }

        @Override
        public void onIncomingCall(OnIncomingCallParam prm) {
            super.onIncomingCall(prm);

            // The call object is built right away from the call id, but the app only receives it
            // on the main thread.
            final SipCall sipCall = new SipCall(mApplicationContext, mEndpoint, SipAccount.this, prm.getCallId(), SipClient.this);

            mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The app sees the call before 180 Ringing is sent back to the caller.
                    mIncomingCallHandler.onIncomingCall(sipCall);
                    sipCall.answer(pjsip_status_code.PJSIP_SC_RINGING);
                }
            });

            // Cancel auto unregister if scheduled.
            cancelUnregister();
        }
    }

    /**
     * A failure to read the free account's state counts as not registered, so a registration
     * attempt follows.
     */
    private void prepareToReceiveCall_(@NotNull final RegistrationCallback callback) {
        boolean freeRegistered = false;
        try {
            freeRegistered = mFreeAccount.getInfo().getRegIsActive();
        } catch (Exception e) {
            logException(e);
        }
        if (freeRegistered) {
            // Already registered: the callback is answered at once, synchronously, and no
            // unregister is scheduled.
            callback.onRegistration(true);
            return;
        }
        mRegistrationCallback = callback; // This is still required when a previous call to prepareToReceiveCall_ is in progress
        // A registration is already in progress; its result reaches the callback stored above
        // through onRegState.
        if (mIsRegistering) return; // onRegState will handle callback

        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mFreeAccount.setRegistration(true);
                    scheduleUnregister(60); // Unregister in 60 seconds if never called
                } catch (Exception e) {
                    // mRegistrationCallback is cleared here, so a later registration result does
                    // not report to this callback again.
                    if (mRegistrationCallback == callback) mRegistrationCallback = null;
                    callback.onRegistration(false);
                    logException(e);
                }
            }
        });
    }

    /**
     * Only one unregister is pending at a time; a new schedule replaces the old one, and 60
     * seconds becomes a 60000 ms delay.
     */
    private void scheduleUnregister(int seconds) {
        cancelUnregister();
        // The runnable is stored as it is posted so cancelUnregister can remove it later.
        mMainThreadHandler.postDelayed(mUnregister = new Runnable() {
            @Override
            public void run() {
                try {
                    mFreeAccount.setRegistration(false);
                } catch (Exception e) {
                    logException(e);
                }
            }
        }, seconds * 1000);
    }

    /**
     * Both outgoing and incoming calls use this to keep the free account registered.
     */
    private void cancelUnregister() {
        if (mUnregister != null) {
            mMainThreadHandler.removeCallbacks(mUnregister);
            mUnregister = null;
        }
    }

    /**
     * Forwards every pjsip log entry to Log.v under the tag "pjsip".
     */
    private static class LogWriter extends org.pjsip.pjsua2.LogWriter {
        @Override
        public void write(LogEntry entry) {
            // Send pjsip logs to LogCat
            Log.v("pjsip", entry.getMsg());
        }
    }

    private static void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    private static void logException(Exception e, String message) {
        // Uses the given message, or the exception's own message when none is given.
        Log.e(LOG_TAG, message == null ? e.getMessage() : message, e);
        assertTrue(true, e.getMessage());
    }

    private static void logException(Exception e) {
        logException(e, null);
    }

    /**
     * A per-account listener, called on the main thread with each registration result until it is
     * cleared.
     */
    public interface OnAccountStateChanged {
        void onStateChanged(SipAccount account, boolean isRegistered);
    }

    /**
     * Used once per prepareToReceiveCall request, with true when the account is registered.
     */
    public interface RegistrationCallback {
        void onRegistration(boolean success);
    }

    /**
     * Called on the main thread for each incoming call, before the ringing reply is sent.
     */
    public interface IncomingCallHandler {
        void onIncomingCall(SipCall call);
    }

    public interface RegistrationStateListener {
        void onRegistrationStateChanged(boolean isRegistered);
    }
}
