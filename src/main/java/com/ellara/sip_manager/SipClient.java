/*
 * Keeps one process-wide pjsua2 SIP stack whose setup runs as a chain of main-thread steps: detect
 * IPv6 support, configure nameservers and STUN, initialise the library, create transports and
 * start it, then set codec priorities and create a paid IPv4 account, a paid IPv6 account and a
 * free account. Outgoing calls go through makeFreeCall or makeCallPaid, which register the chosen
 * account when needed and send the INVITE right away or once registration succeeds. The nested
 * SipAccount reports registration results and incoming calls back to the main thread, updating the
 * client-wide mIsRegistering and mIsRegistered flags and firing one-shot callbacks.
 * scheduleUnregister and cancelUnregister manage a single pending runnable that drops every
 * account's registration.
 */
package com.ellara.sip_manager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.ellara.App;
import com.ellara.call.CallActivity;
import com.ellara.utils.BuildUtils;
import com.ellara.utils.DeviceUtilsImpl;
import com.ellara.utils.DeviceUtilsSimple;
import com.ellara.utils.Logger;
import com.ellara.webservices.responses.IpResponse;
import com.ellara.webservices.responses.login.PaidCallSettings;
import com.thelogicboss.sipmanager.sip_manager.IsCompletedReg;

import java.util.List;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AccountNatConfig;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.CodecInfo;
import org.pjsip.pjsua2.CodecInfoVector2;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.LogEntry;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnRegStartedParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.StringVector;
import org.pjsip.pjsua2.TlsConfig;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.pj_qos_type;

/**
 * The singleton is stored in sInstance by init and cleared by clearSIPInit; the constructor is
 * private, so init is the only way in.
 */
public class SipClient {
    /**
     * Assigned inside the runnable the constructor posts, so it is still null until that runnable
     * has run on the main thread.
     */
    public ThEndPoint mEndpoint;
    private SipAccount mFreeAccount;
    public SipCall mSipCall = null;
    /**
     * Static and fed by LogWriter with a "pjsip:::" prefix; postValue is used because the library
     * may call write from a thread other than the main one.
     */
    public static MutableLiveData<String> logObservable = new MutableLiveData<>();

    /**
     * Installed as the writer in the EpConfig log settings, so every pjsip log line passes through
     * here and goes to Logcat, Logger and logObservable. The catch keeps a failure while logging
     * from propagating back into the library's log callback.
     */
    public static class LogWriter extends org.pjsip.pjsua2.LogWriter {
        @Override
        public void write(LogEntry entry) {
            try {
                String msg = entry.getMsg();
                Log.e("sip_logs", "write: " + msg);
                Logger.v("pjsip_", msg);
                if (logObservable != null) {
                    logObservable.postValue("pjsip:::" + msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One-shot: prepareToReceiveCall stores it, and the next onRegState of any account reports the
     * client-wide registered flag to it and then clears it.
     */
    public interface RegistrationCallback {
        void onRegistration(boolean registrationSuccess);
    }

    /**
     * Per-account hook, invoked on the main thread from SipAccount.onRegState with true only for a
     * 200 response whose expiration is above zero.
     */
    public interface OnAccountStateChanged {
        void onStateChanged(SipAccount account, boolean isRegister);
    }

    private static final String LOG_TAG = "SipClient";

    /**
     * Set by init, read by get and isInitialized, and set back to null by the runnable
     * clearSIPInit posts.
     */
    private static SipClient sInstance;
    private final Context mApplicationContext;
    private final Handler mMainThreadHandler;
    private final PaidCallSettings paidCallSettings;
    private SipConfig mFreeAccountConfig;

    private SipAccount mPaidAccount;
    private SipConfig mPaidCallConfig;
    private SipAccount mPaidAccountIpv6;
    private SipConfig ipv6Config;

    /**
     * Shared by all three accounts: any account's onRegStarted sets it and any onRegState clears
     * it, so it reflects the latest event across accounts rather than one account.
     */
    private boolean mIsRegistering;
    /**
     * Also shared across accounts; onRegState overwrites it with the result of whichever account
     * reported last and notifies mRegistrationStateListener only when the value flips.
     */
    public boolean mIsRegistered;
    /**
     * The pending unregister runnable, kept so cancelUnregister can remove it from the handler;
     * scheduleUnregister cancels before posting, so at most one is queued.
     */
    private Runnable mUnregister;
    private IncomingCallHandler mIncomingCallHandler;
    private RegistrationCallback mRegistrationCallback;
    private RegistrationStateListener mRegistrationStateListener;
    private boolean isSomeUser = false;

    /**
     * Declared to throw, but almost all work is posted to the main handler, so failures in the
     * setup chain are caught and logged inside the runnables and never reach init's catch.
     */
    private SipClient(
            Context applicationContext,
            PaidCallSettings paidCallSettings,
            SipConfig freeConfig,
            SipConfig paidConfig,
            List<String> stunservers,
            IncomingCallHandler incomingCallHandler,
            final IsCompletedReg isComplete
    ) throws Exception {
        // Set before anything is posted so the later executeCreateAccount call sees the value from
        // the settings.
        if (paidCallSettings != null && paidCallSettings.isSommeUser()) {
            isSomeUser = true;
        }
        this.paidCallSettings = paidCallSettings;
        // The application context is kept so the singleton does not hold on to whatever Activity
        // or other context was passed in.
        mApplicationContext = applicationContext.getApplicationContext();
        // Every later setup step, call action and registration callback posts through this
        // handler, which serialises them on the main looper.
        mMainThreadHandler = new Handler(mApplicationContext.getMainLooper());
        // Fields are assigned inside the posted runnable, so between init returning and this
        // runnable running, get() returns an instance whose endpoint and configs are still null.
        mMainThreadHandler.post(() -> {
            mFreeAccountConfig = freeConfig;
            mPaidCallConfig = paidConfig;
            mIncomingCallHandler = incomingCallHandler;
            mEndpoint = new ThEndPoint();
            try {
                // A libCreate failure is only logged; the chain below still runs and each later
                // step relies on its own try blocks.
                mEndpoint.libCreate();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e("Sip initialization", e.getMessage());
            }
                // A fresh EpConfig is stored on App so that executeAddStunServers can add to it
                // and executeInitLibrary can pass it to libInit; it must be complete before
                // libInit reads it.
                App.Companion.setEpConfig(new EpConfig());
                App.Companion.getEpConfig().getLogConfig().setDecor(0);
                App.Companion.getEpConfig().getLogConfig().setMsgLogging(1);
                App.Companion.getEpConfig().getLogConfig().setLevel(4);
                App.Companion.getEpConfig().getLogConfig().setConsoleLevel(4);
                App.Companion.setMLogWriter(new LogWriter());
                App.Companion.getEpConfig().getLogConfig().setWriter(App.Companion.getMLogWriter());
                // The user agent is limited to two simultaneous calls.
                App.Companion.getEpConfig().getUaConfig().setMaxCalls(2);
                    // Stun servers, library init, transports and accounts are set up in turn once the IP type is known
                    DeviceUtilsSimple deviceUtilsSimple = new DeviceUtilsSimple();
                    // The answer arrives through a callback, so the isIpv6 flag it carries is what
                    // decides STUN setup and which transports are created.
                    deviceUtilsSimple.isIpv6(applicationContext, new DeviceUtilsImpl.IpResponseListener() {
                        @Override
                        public void iPAddressResponse(IpResponse ipResponse, boolean isIpv6) {
                            SipClient.this.executeAddStunServers(() -> {
                                SipClient.this.executeInitLibrary(() -> {
                                    SipClient.this.executeCreateTransport(() -> {
                                        // Passes the isSomeUser field, which the constructor set
                                        // from paidCallSettings before posting.
                                        SipClient.this.executeCreateAccount(paidConfig, isSomeUser,isComplete);
                                    }, isIpv6, paidConfig);
                                });
                            }, isIpv6, stunservers);
                        }
                    });
        });
    }

    /**
     * Transport ids returned by the create calls and later bound to the paid accounts in
     * makeCallPaid; transportV6 keeps its default 0 when no IPv6 transport was created.
     */
    private int transportV6;
    private int transportV4;
    private TransportConfig transportConfig;

    /**
     * Besides creating the transports, this step rewrites the proxy and domain of paidConfig,
     * which is the same object as mPaidCallConfig, so executeCreateAccount builds the paid
     * accounts from the rewritten values. If libStart throws, onComplete is skipped and no account
     * is created.
     */
    private void executeCreateTransport(Runnable onComplete, boolean isV6, SipConfig paidConfig) {
        mMainThreadHandler.post(() -> {
            transportConfig = new TransportConfig();
            transportConfig.setTlsConfig(new TlsConfig());
            transportConfig.getTlsConfig().setVerifyClient(false);
            // add certificate ..
            if (mFreeAccountConfig.certFile != null && mFreeAccountConfig.certKeyFile != null) {
                transportConfig.getTlsConfig().setCertFile(mFreeAccountConfig.certFile);
                transportConfig.getTlsConfig().setPrivKeyFile(mFreeAccountConfig.certKeyFile);
                transportConfig.setQosType(pj_qos_type.PJ_QOS_TYPE_VOICE.swigValue());
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                    transportConfig.getTlsConfig().setVerifyServer(false);
                }
                Logger.e("new_logs", "tls certificates added");
            }

            if (paidCallSettings != null) {
                // && binds tighter than ||, so this branch is taken when the transport is empty
                // and isTLS is true, or when the transport is "TLS" in any case. Example:
                // transport "" with isTLS true gives TLS, "tcp" gives the TCP branch, and "udp",
                // any other value, or empty with isTLS false falls through to UDP.
                if (TextUtils.isEmpty(paidCallSettings.getTransport()) && paidCallSettings.isTLS() || "TLS".equalsIgnoreCase(paidCallSettings.getTransport())) {
                    // In the TLS branch the IPv6 transport is TLS only for isSommeUser; otherwise
                    // it is TCP.
                    if (isV6) {
                        if (paidCallSettings.isSommeUser()) {
                            transportV6 = mEndpoint.createTls6(transportConfig);
                        } else {
                            transportV6 = mEndpoint.createTcp6(transportConfig);
                        }
                    }
                    transportV4 = mEndpoint.createTls(transportConfig);
                } else {
                    if ("TCP".equalsIgnoreCase(paidCallSettings.getTransport())) {
                        if (isV6) {
                            transportV6 = mEndpoint.createTcp6(transportConfig);
                        }
                        transportV4 = mEndpoint.createTcp(transportConfig);
                    } else {
                        if (isV6) {
                            transportV6 = mEndpoint.createUdp6(transportConfig);
                        }
                        transportV4 = mEndpoint.createUdp(transportConfig);
                    }
                }

                // paidConfig and mPaidCallConfig refer to the same object, so both branches edit
                // the one paid config: no proxy for isSommeUser, otherwise the fixed sips proxy.
                if (paidCallSettings.isSommeUser()) {
                    paidConfig.proxy = null;
                } else {
                    mPaidCallConfig.proxy = "sips:sip.voice-gateway.example:443";
                    Logger.e("new_logs", "proxy sips:sip.voice-gateway.example:443");
                }
                // Builds the domain from the IPv4 realm, an optional port and a transport
                // parameter. Example: realm "r", port "5061", transport "TLS" gives
                // "r:5061;transport=tls". With an empty realm the supplied domain is left as it
                // was.
                if (!TextUtils.isEmpty(paidCallSettings.getRealmIPV4())) {
                    paidConfig.domain = paidCallSettings.getRealmIPV4();

                    if (!TextUtils.isEmpty(paidCallSettings.getPort())) {
                        paidConfig.domain = paidConfig.domain + ":" + paidCallSettings.getPort();
                    }
                    // The transport parameter follows the same choice as the transport branch
                    // above, so the URI and the created transport agree.
                    if (TextUtils.isEmpty(paidCallSettings.getTransport()) && paidCallSettings.isTLS()) {
                        paidConfig.domain = paidConfig.domain + ";transport=tls";
                    } else if (!TextUtils.isEmpty(paidCallSettings.getTransport()) && "TLS".equalsIgnoreCase(paidCallSettings.getTransport())) {
                        paidConfig.domain = paidConfig.domain + ";transport=tls";
                    } else if (!TextUtils.isEmpty(paidCallSettings.getTransport()) && "TCP".equalsIgnoreCase(paidCallSettings.getTransport())) {
                        paidConfig.domain = paidConfig.domain + ";transport=tcp";
                    } else {
                        paidConfig.domain = paidConfig.domain + ";transport=udp";
                    }
                }
            } else {
                // Without paid call settings the IPv4 transport is TLS and the IPv6 one TCP.
                if (isV6) {
                    transportV6 = mEndpoint.createTcp6(transportConfig);
                }
                transportV4 = mEndpoint.createTls(transportConfig);
            }
            transportConfig.getTlsConfig().setVerifyServer(false);

            // libStart comes after every transport is created; a failure here stops the chain
            // before accounts are made.
            try {
                mEndpoint.libStart();
                onComplete.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Each call appends the three nameservers to the shared EpConfig rather than replacing the
     * list, so calling it twice would add them twice. STUN is configured only when the device has
     * no IPv6, and onComplete always runs at the end.
     */
    public void executeAddStunServers(Runnable onComplete, boolean isV6, List<String> stunservers) {
        mMainThreadHandler.post(() -> {
            App.Companion.getEpConfig().getUaConfig().getNameserver().add("8.8.8.8");
            App.Companion.getEpConfig().getUaConfig().getNameserver().add("208.67.222.123");
            App.Companion.getEpConfig().getUaConfig().getNameserver().add("156.154.70.1");

            if (mFreeAccountConfig.userAgent != null) {
                // Appends the library version to the configured agent, e.g. "App/1.0" becomes
                // "App/1.0 pjsip/" followed by libVersion().getFull().
                String userAgent = mFreeAccountConfig.userAgent + (" pjsip/" + mEndpoint.libVersion().getFull());
                App.Companion.getEpConfig().getUaConfig().setUserAgent(userAgent);
            }

            if (!isV6) {
                try {
                    StringVector stunServersVector = new StringVector();
                    // The supplied list is used when it has at least one entry; null or empty
                    // falls back to the single built-in STUN server.
                    if (stunservers != null && stunservers.size() >= 1) {
                        stunServersVector.addAll(stunservers);
                    } else {
                        stunServersVector.add("stun2.l.google.com:19302");
                    }
                    App.Companion.getEpConfig().getUaConfig().setStunServer(stunServersVector);
                    // STUN failure is ignored so initialisation goes on without it, and
                    // setMainThreadOnly(false) lets the library deliver callbacks on its own
                    // threads, which is why the account callbacks below post to the main handler.
                    App.Companion.getEpConfig().getUaConfig().setStunTryIpv6(false);
                    App.Companion.getEpConfig().getUaConfig().setStunIgnoreFailure(true);
                    App.Companion.getEpConfig().getUaConfig().setMainThreadOnly(false);
                } catch (Exception e) {
                    Logger.e("Sip initialization", e.getMessage());
                    e.printStackTrace();
                }
            }
            // Runs even when the STUN block threw or was skipped, so the chain always reaches
            // executeInitLibrary.
            onComplete.run();
        });
    }

    /**
     * libInit reads the EpConfig built so far, so it must come after the log, nameserver and STUN
     * settings and before transports are created; on failure the chain stops.
     */
    public void executeInitLibrary(Runnable onComplete) {
        mMainThreadHandler.post(() -> {
            try {
                mEndpoint.libInit(App.Companion.getEpConfig());
                onComplete.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void executeCreateAccount(SipConfig paidConfig, boolean isSommeUser, IsCompletedReg isComplete) {
        mMainThreadHandler.post(() -> {
            {
                // Disable every codec, then enable G729, PCMA and PCMU in that order of priority
                try {
                    // Everything sits in one try, so if any of the three named codecs is absent
                    // and codecSetPriority throws, the codecs after it keep priority 0. Example: a
                    // missing G729 leaves PCMA and PCMU disabled too.
                    CodecInfoVector2 codecsList = mEndpoint.codecEnum2();
                    for (int i = 0; i < codecsList.size(); i++) {
                        CodecInfo ci = codecsList.get(i);
                        Logger.e("ConfigureCodec", "disable : " + ci.getCodecId());
                        mEndpoint.codecSetPriority(ci.getCodecId(), (short) 0);
                    }
                    mEndpoint.codecSetPriority("G729/8000/1", (short) 255);
                    mEndpoint.codecSetPriority("PCMA/8000/1", (short) 254);
                    mEndpoint.codecSetPriority("PCMU/8000/1", (short) 253);
                    Logger.e("ConfigureCodec", "Enable : PCMA/PCMU");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //Create account config

            try {
                // Created with autoRegister false, so no REGISTER is sent now; registration starts
                // later through setRegistration in makeCallPaid or elsewhere.
                mPaidAccount = createAccount(mPaidCallConfig, false, false, isSommeUser);
                Logger.e("new_logs", "mPaidCallConfig : " + mPaidCallConfig.username + "@" + mPaidCallConfig.domain);
                Logger.e("new_logs", "mPaidAccount : " + new Gson().toJson(mPaidAccount));
                mPaidAccount.setIsPaid(true);
                // The listener removes itself on the first state change; makeCallPaid installs its
                // own listener later, replacing it.
                mPaidAccount.setOnAccountStateChanged(new OnAccountStateChanged() {
                    @Override
                    public void onStateChanged(SipAccount account, boolean isRegister) {
                        account.setOnAccountStateChanged(null);
                        Logger.e("new_logs", "mPaidAccount Registration : " + isRegister + " ");
                    }
                });

            } catch (Exception e) {
                Logger.e("new_logs", "Exception : " + e.getMessage());
            }

            // The IPv6 config starts as a copy of the rewritten paid config, so username, password
            // and other fields match; domain and proxy are replaced below.
            ipv6Config = mPaidCallConfig.copy();

            ipv6Config.domain = paidConfig.domain;

            // With an IPv6 realm the domain is built the same way as the IPv4 one, e.g. realm "r6"
            // with port "5061" and transport "TCP" gives "r6:5061;transport=tcp". Without settings
            // or an IPv6 realm a fixed domain and proxy are used.
            if (paidCallSettings != null && !TextUtils.isEmpty(paidCallSettings.getRealmIPV6())) {
                if (paidCallSettings.isSommeUser()) {
                    ipv6Config.proxy = null;
                } else {
                    ipv6Config.proxy = "sips:[2001:db8::19]";
                    Logger.e("new_logs", "proxy sips:[2001:db8::19]");
                }
                if (!TextUtils.isEmpty(paidCallSettings.getRealmIPV6())) {
                    ipv6Config.domain = paidCallSettings.getRealmIPV6();

                    if (!TextUtils.isEmpty(paidCallSettings.getPort())) {
                        ipv6Config.domain = ipv6Config.domain + ":" + paidCallSettings.getPort();
                    }
                    if (TextUtils.isEmpty(paidCallSettings.getTransport()) && paidCallSettings.isTLS()) {
                        ipv6Config.domain = ipv6Config.domain + ";transport=tls";
                    } else if (!TextUtils.isEmpty(paidCallSettings.getTransport()) && "TLS".equalsIgnoreCase(paidCallSettings.getTransport())) {
                        ipv6Config.domain = ipv6Config.domain + ";transport=tls";
                    } else if (!TextUtils.isEmpty(paidCallSettings.getTransport()) && "TCP".equalsIgnoreCase(paidCallSettings.getTransport())) {
                        ipv6Config.domain = ipv6Config.domain + ";transport=tcp";
                    } else {
                        ipv6Config.domain = ipv6Config.domain + ";transport=udp";
                    }
                }
            } else {
                ipv6Config.domain = "voip6.voice-gateway.example";
                ipv6Config.proxy = "sips:[2001:db8::19]";
            }

            Logger.e("new_logs", "mPaidCallConfigV6 : " + ipv6Config.username + "@" + ipv6Config.domain);
            try {
                // Passing isIpV6 true turns on IPv6 media in createAccount.
                mPaidAccountIpv6 = createAccount(ipv6Config, false, true, isSommeUser);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger.e("new_logs", "mPaidAccountV6 : " + new Gson().toJson(mPaidAccountIpv6));
            // If the IPv6 account was not created, setIsPaid throws a NullPointerException, which
            // is caught here so isComplete still fires.
            try {
                mPaidAccountIpv6.setIsPaid(true);
                mPaidAccountIpv6.setOnAccountStateChanged(new OnAccountStateChanged() {
                    @Override
                    public void onStateChanged(SipAccount account, boolean isRegister) {
                        account.setOnAccountStateChanged(null);
                        Logger.e("new_logs", "mPaidAccountV6 Registration : " + isRegister);
                        // isComplete can fire once from this account and once from the free
                        // account, so the caller may be notified twice.
                        isComplete.onComplete();
                    }
                });
            } catch (Exception e) {
                Logger.e("new_logs", "ExceptionV6 : " + e.getMessage());
                isComplete.onComplete();
            }


            try {
                Logger.e("new_logs", "mFreeAccount Config : " + mFreeAccountConfig.username + "@" + mFreeAccountConfig.domain);
                // The free domain is overwritten with a fixed host before the account is built, so
                // makeFreeCall's request URIs use that host as well.
                mFreeAccountConfig.domain = "sip03.free-calls.example";

                mFreeAccount = createAccount(mFreeAccountConfig, false, false, isSommeUser);
                Logger.e("new_logs", "mFreeAccount : " + new Gson().toJson(mFreeAccount));

                mFreeAccount.setOnAccountStateChanged(new OnAccountStateChanged() {
                    @Override
                    public void onStateChanged(SipAccount account, boolean isRegister) {
                        // Uses the mFreeAccount field instead of the account parameter; here they
                        // are the same object.
                        mFreeAccount.setOnAccountStateChanged(null);
                        Logger.e("new_logs", "mFreeAccount Registration: " + isRegister + " ");
                        isComplete.onComplete();
                    }
                });

            } catch (Exception e) {
                Logger.e("new_logs", "Exception freeAccount : " + e.getMessage());
                isComplete.onComplete();
            }


        });

    }

    /**
     * Must be called on the main thread with a non-null context and free config. A second call
     * returns without effect even with different configs, because the early return comes before
     * the free config is validated. Exceptions from the constructor are logged, not thrown.
     */
    public static void init(
            Context applicationContext,
            PaidCallSettings paidCallSettings,
            SipConfig freeConfig,
            SipConfig paidConfig,
            List<String> stunservers,
            IncomingCallHandler incomingCallHandler,
            final IsCompletedReg isReg) {
        // The null checks run before the already-initialised check, so a null argument throws even
        // when an instance exists.
        if (applicationContext == null || freeConfig == null) {
            throw new NullPointerException();
        }
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Called from background thread");
        }

        if (sInstance != null) {
            return;
        }

        if (!freeConfig.isValid()) {
            throw new IllegalArgumentException("SipConfig not valid");
        }

        try {
            sInstance = new SipClient(applicationContext, paidCallSettings, freeConfig, paidConfig, stunservers, incomingCallHandler, isReg);
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Teardown runs on the main handler: calls are hung up, then the accounts are deleted before
     * the endpoint that owns them. sInstance is cleared only when an endpoint exists, so init can
     * build a new client afterwards.
     */
    public void clearSIPInit() {
        try {
            if (mMainThreadHandler != null) {
                mMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mEndpoint != null) {
                            mEndpoint.hangupAllCalls();
                            if (mPaidAccountIpv6 != null) {
                                mPaidAccountIpv6.delete();
                            }
                            if (mPaidAccount != null) {
                                mPaidAccount.delete();
                            }
                            if (mFreeAccount != null) {
                                mFreeAccount.delete();
                            }
                            mEndpoint.delete();
                            sInstance = null;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null before init or after clearSIPInit. Off the main thread it throws, with a
     * message-less RuntimeException in debug builds and IllegalStateException otherwise.
     */
    public static SipClient get() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            if (BuildUtils.INSTANCE.isDebugBuild()) {
                throw new RuntimeException();
            }
            throw new IllegalStateException("Called from background thread");
        }
        return sInstance;
    }

    /**
     * Falls back to the exception's own message when no message is given.
     */
    private static void logException(Exception e, String message) {
        Logger.e(LOG_TAG, message != null ? message : e.getMessage(), e);
    }

    private static void logException(Exception e) {
        logException(e, null);
    }

    /**
     * Logs the state only when calledPreviously is false, so repeated polling does not spam the
     * log; the result is the same either way.
     */
    public static boolean isInitialized(boolean calledPreviously) {
        if (!calledPreviously) {
            Logger.i(LOG_TAG, "SIP Connected: " + (sInstance != null));
        }
        return sInstance != null;
    }

    EpConfig getEpConfig() {
        return App.Companion.getEpConfig();
    }

    public void setRegistrationStateListener(RegistrationStateListener registrationListener) {
        mRegistrationStateListener = registrationListener;
    }

    /**
     * If the free account is not registered, registration is started, but the INVITE is sent
     * immediately without waiting for it. Example: number "123" gives "sip:123@" plus the free
     * domain. Registration and logging errors are swallowed, so the call object is still created.
     */
    public SipCall makeFreeCall(String phoneNumber, SipCallListener listener) throws Exception {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Called from background thread");
        }
        try {
            if (!mFreeAccount.getInfo().getRegIsActive()) {
                mFreeAccount.setRegistration(true);
            }
            // Removes a pending unregister so the free account's registration is not dropped while
            // this call is being set up.
            cancelUnregister();
            Logger.v("callResult", "\n CodecId at Call Time .... " + mEndpoint.codecEnum2().get(0).getCodecId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        SipCall call = new SipCall(mApplicationContext, mEndpoint, mFreeAccount, SipClient.this, mMainThreadHandler);
        call.setListener(listener);
        call.invite(String.format("sip:%s@%s", phoneNumber, mFreeAccountConfig.domain), phoneNumber);
        return call;
    }

    /**
     * Chooses the IPv6 or IPv4 paid account and binds it to the matching transport id. If the
     * account is not registered it starts registration and sends the INVITE from its state
     * listener once registration succeeds; otherwise it posts the INVITE at once. In both cases
     * the INVITE goes out only while CallActivity is active.
     */
    public SipCall makeCallPaid(final String phoneNumber, final SipCallListener listener, boolean isIpV6) throws Exception {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Called from background thread");
        }
        if (isIpV6) {
            Logger.d("new_logs", "ipv6 Call");
            // When no IPv6 transport was created at setup, transportV6 is still its default 0.
            mPaidAccountIpv6.setTransport(transportV6);
            Logger.d("new_logs", "After Set Transport");
            if (!mPaidAccountIpv6.getInfo().getRegIsActive()) {
                mPaidAccountIpv6.setRegistration(true);
                Logger.d("new_logs", "Registering v6 Account");
            }
            SipAccount paidAccount = mPaidAccountIpv6;
            Logger.d("new_logs", "Account Details " + new Gson().toJson(paidAccount));
            final SipCall call = new SipCall(mApplicationContext, mEndpoint, paidAccount, SipClient.this, mMainThreadHandler);
            call.setListener(listener);
            final String domain = ipv6Config.domain;
            Logger.d("new_logs", "ipv6 Domain " + domain);


            // Checked again after setRegistration(true); this check decides between waiting for
            // onRegState and inviting right away.
            if (!mPaidAccountIpv6.getInfo().getRegIsActive()) {
                // Replaces any listener set earlier on this account, including the one-shot from
                // executeCreateAccount.
                mPaidAccountIpv6.setOnAccountStateChanged(new OnAccountStateChanged() {
                    @Override
                    public void onStateChanged(SipAccount account, boolean isRegister) {
                        Logger.d("new_logs", "Registration Status v6 " + isRegister);
                        listener.onSipRegistrationChanged(isRegister);
                        if (isRegister) {
                            mMainThreadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (CallActivity.Companion.getActive()) {
                                        Logger.d("new_logs", "Sending invite  " + String.format("sip:%s@%s", phoneNumber, domain));
                                        call.invite(String.format("sip:%s@%s", phoneNumber, domain), phoneNumber);
                                    } else {
                                        // If the activity is not active, the INVITE is dropped.
                                        // After 2000 ms a finish broadcast is sent if an activity
                                        // has become active by then, and scheduleUnregister(0)
                                        // queues an immediate unregister of all accounts.
                                        mMainThreadHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (CallActivity.Companion.getActive()) {
                                                    Intent intent = new Intent("com.example.ACTION_FINISH_ACTIVITY");
                                                    mApplicationContext.sendBroadcast(intent);
                                                }
                                            }
                                        }, 2000);
                                        Logger.d("new_logs", "Since Call is ended Before Registration, So not sending invite and also destroying activity  " + String.format("sip:%s@%s", phoneNumber, domain));
                                        scheduleUnregister(0);
                                    }
                                }
                            });
                        } else {
                            Logger.d("new_logs", "Not making call because registration failed  ");
                        }
                    }
                });
            } else {
                mMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Here the caller's listener is notified inside the posted runnable,
                        // whereas the IPv4 already-registered path notifies it before posting.
                        listener.onSipRegistrationChanged(true);
                        if (CallActivity.Companion.getActive()) {
                            Logger.d("new_logs", "Sending invite  " + String.format("sip:%s@%s", phoneNumber, domain));
                            call.invite(String.format("sip:%s@%s", phoneNumber, domain), phoneNumber);
                        } else {
                            mMainThreadHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (CallActivity.Companion.getActive()) {
                                        Intent intent = new Intent("com.example.ACTION_FINISH_ACTIVITY");
                                        mApplicationContext.sendBroadcast(intent);
                                    }
                                }
                            }, 2000);
                            Logger.d("new_logs", "Since Activity is destroyed Not Sending invite  " + String.format("sip:%s@%s", phoneNumber, domain));
                            scheduleUnregister(0);
                        }
                    }
                });
            }
            return call;
        } else {
            Logger.d("new_logs", "ipv4 Call");
            // transportV4 is set in every branch of executeCreateTransport, so this binds the
            // account to the IPv4 transport that was created.
            mPaidAccount.setTransport(transportV4);
            Logger.d("new_logs", "After Set Transport");
            if (!mPaidAccount.getInfo().getRegIsActive()) {
                mPaidAccount.setRegistration(true);
                Logger.d("new_logs", "Registering Account");
            }
            SipAccount paidAccount = mPaidAccount;
            Logger.d("new_logs", "Account Details " + new Gson().toJson(paidAccount));
            final SipCall call = new SipCall(mApplicationContext, mEndpoint, paidAccount, SipClient.this, mMainThreadHandler);
            call.setListener(listener);
            final String domain = mPaidCallConfig.domain;
            Logger.d("new_logs", "ipv4 Domain" + domain);
            mPaidCallConfig.domain = domain;
            if (!mPaidAccount.getInfo().getRegIsActive()) {
                mPaidAccount.setOnAccountStateChanged(new OnAccountStateChanged() {
                    @Override
                    public void onStateChanged(SipAccount account, boolean isRegister) {
                        Logger.d("new_logs", "ipv4 Registration" + isRegister);
                        listener.onSipRegistrationChanged(isRegister);
                        if (isRegister) {
                            mMainThreadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (CallActivity.Companion.getActive()) {
                                        Logger.e("new_logs", "Sending invite  " + String.format("sip:%s@%s", phoneNumber, domain));
                                        try {
                                            call.invite(String.format("sip:%s@%s", phoneNumber, domain), phoneNumber);
                                            // After an INVITE is sent, the listener is replaced by
                                            // one that only logs, so later registration changes
                                            // such as a refresh or the scheduled unregister do not
                                            // send another INVITE.
                                            mPaidAccount.setOnAccountStateChanged(new OnAccountStateChanged() {
                                                @Override
                                                public void onStateChanged(SipAccount account, boolean isRegister) {
                                                    Log.i("new_logs", isRegister + "");
                                                }
                                            });
                                        } catch (Throwable e) {
                                            Logger.e("new_logs", "invite Try/catch ", e);
                                        }
                                    } else {
                                        mMainThreadHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (CallActivity.Companion.getActive()) {
                                                    Intent intent = new Intent("com.example.ACTION_FINISH_ACTIVITY");
                                                    mApplicationContext.sendBroadcast(intent);
                                                }
                                            }
                                        }, 2000);
                                        Logger.d("new_logs", "Since Call is ended Before Registration, So not sending invite and also destroying activity  " + String.format("sip:%s@%s", phoneNumber, domain));
                                        scheduleUnregister(0);
                                    }
                                }
                            });
                        } else {
                            Logger.d("new_logs", "Not making call because registration failed  ");
                        }
                    }
                });
            } else {
                // Notified synchronously on the calling thread before the INVITE is posted.
                listener.onSipRegistrationChanged(true);
                mMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (CallActivity.Companion.getActive()) {
                            Logger.d("new_logs", "Sending invite  " + String.format("sip:%s@%s", phoneNumber, domain));
                            try {
                                call.invite(String.format("sip:%s@%s", phoneNumber, domain), phoneNumber);
                            } catch (Exception e) {
                                Logger.e("new_logs", "invite Try/catch ", e);
                            }
                        } else {
                            mMainThreadHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (CallActivity.Companion.getActive()) {
                                        Intent intent = new Intent("com.example.ACTION_FINISH_ACTIVITY");
                                        mApplicationContext.sendBroadcast(intent);
                                    }
                                }
                            }, 2000);
                            Logger.d("new_logs", "Since Activity is destroyed Not Sending invite  " + String.format("sip:%s@%s", phoneNumber, domain));
                            scheduleUnregister(0);
                        }
                    }
                });
            }
            return call;
        }
    }


    /**
     * The registration result is delivered through registrationCallback from the next onRegState.
     */
    public void prepareToReceiveCall(final RegistrationCallback registrationCallback) {
        prepareToReceiveCall_(registrationCallback);
    }

    public SipAccount getFreeAccount() {
        return mFreeAccount;
    }

    public SipAccount getPaidAccount() {
        return mPaidAccount;
    }

    public SipAccount getPaidAccountV6() {
        return mPaidAccountIpv6;
    }

    /**
     * Builds a pjsua2 AccountConfig and creates the account. Example: username "u1" and domain
     * "h:5061;transport=tls" give the id "sip:u1@h:5061;transport=tls" and the registrar
     * "sip:h:5061;transport=tls". Registration expires after 7200 s and session timers use 90 s;
     * every caller here passes autoRegister false.
     */
    private SipAccount createAccount(SipConfig config, boolean autoRegister, boolean isIpV6, boolean isSommeUser) throws Exception {
        AccountConfig cfg = new AccountConfig();
        AccountNatConfig natConfig = new AccountNatConfig();
        if (isIpV6) {
            cfg.getMediaConfig().setIpv6Use(1);
            natConfig.setMediaStunUse(1);
            natConfig.setSipStunUse(1);
        } else {
            // For IPv4, STUN for SIP and media is off for isSommeUser and on otherwise; ICE, TURN
            // and contact rewriting are off in both cases.
            if (isSommeUser) {
                natConfig.setMediaStunUse(0);
                natConfig.setSipStunUse(0);
                natConfig.setIceEnabled(false);
                natConfig.setContactRewriteUse(0);
            } else {
                natConfig.setMediaStunUse(1);
                natConfig.setSipStunUse(1);
                natConfig.setContactRewriteUse(0);
                natConfig.setIceEnabled(false);
            }
            natConfig.setTurnEnabled(false);

            cfg.setNatConfig(natConfig);
        }

        cfg.setIdUri(String.format("sip:%s@%s", config.username, config.domain));
        cfg.getRegConfig().setRegistrarUri(String.format("sip:%s", config.domain));
        cfg.getRegConfig().setTimeoutSec(7200);
        cfg.getCallConfig().setTimerMinSESec(90);
        cfg.getCallConfig().setTimerSessExpiresSec(90);

        Logger.d("new_logs", "Session expiry Seconds : " + cfg.getRegConfig().getTimeoutSec());
        // Realm "*" lets these credentials answer a challenge from any realm; data type 0 passes
        // the password as plain text.
        AuthCredInfo cred = new AuthCredInfo("Digest", "*", config.username, 0, config.password);

        cfg.getSipConfig().getAuthCreds().add(cred);
        cfg.getRegConfig().setRegisterOnAdd(autoRegister);

        // A null proxy, as set for isSommeUser, means requests go straight to the domain.
        if (config.proxy != null) {
            cfg.getSipConfig().getProxies().add(config.proxy);
        }
        // SipAccount is an inner class, so its callbacks reach this client's handler, flags and
        // listeners.
        SipAccount mAccount = new SipAccount();
        mAccount.create(cfg);

        return mAccount;
    }

    /**
     * The callback is stored first, so if a registration is already running, the early return
     * still lets that registration's onRegState deliver the result. Otherwise the free account
     * re-registers and an unregister is queued for 60 seconds later.
     */
    private void prepareToReceiveCall_(final RegistrationCallback registrationCallback) {
        mRegistrationCallback = registrationCallback;
        if (mIsRegistering) {
            return;
        }
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.e("new_logs", "registering again");
                    mFreeAccount.setRegistration(true);
                    scheduleUnregister(60);
                } catch (Exception e) {
                    // Clears the field only if it still holds this callback, so a newer callback
                    // stored in the meantime is not lost; this one is told false directly.
                    if (mRegistrationCallback == registrationCallback) mRegistrationCallback = null;
                    registrationCallback.onRegistration(false);
                    logException(e);
                }
            }
        });
    }

    /**
     * Cancels any earlier pending unregister, so only the latest delay counts. The delay is
     * secondsWait * 1000 ms, e.g. 60 gives 60000; int multiplication overflows above 2147483
     * seconds. Each account is unregistered in its own try, so a failure or a null account does
     * not stop the others.
     */
    public void scheduleUnregister(int secondsWait) {
        cancelUnregister();
        mMainThreadHandler.postDelayed(mUnregister = new Runnable() {
            @Override
            public void run() {
                try {
                    mPaidAccount.setRegistration(false);
                } catch (Exception e) {
                    logException(e);
                }
                try {
                    mPaidAccountIpv6.setRegistration(false);
                } catch (Exception e) {
                    logException(e);
                }
                try {
                    mFreeAccount.setRegistration(false);
                } catch (Exception e) {
                    logException(e);
                }
            }
        }, secondsWait * 1000);
    }

    /**
     * Clears the field as well, so a later scheduleUnregister does not try to remove a runnable
     * that has already been dropped.
     */
    private void cancelUnregister() {
        if (mUnregister != null) {
            mMainThreadHandler.removeCallbacks(mUnregister);
            mUnregister = null;
        }
    }

    public interface RegistrationStateListener {
        void onRegistrationStateChanged(boolean isRegistered);
    }

    /**
     * pjsua2 Account subclass whose callbacks come from the library, possibly off the main thread;
     * they update shared flags and hand the rest to the main handler.
     */
    public class SipAccount extends Account {
        private boolean inProgress = false;
        private OnAccountStateChanged onAccountStateChanged;

        /**
         * Returns the client-wide flag, which any of the three accounts may have set, not this
         * account's own state.
         */
        public boolean isRegistering() {
            return SipClient.this.mIsRegistering;
        }

        public void setOnAccountStateChanged(OnAccountStateChanged onAccountStateChanged) {
            this.onAccountStateChanged = onAccountStateChanged;
        }

        private boolean isPaid = false;

        public boolean isPaid() {
            return isPaid;
        }

        public void setIsPaid(boolean paid) {
            isPaid = paid;
        }

        /**
         * Runs directly on the library's callback thread, not posted, so mIsRegistering changes
         * before onRegState's main-thread work.
         */
        @Override
        public void onRegStarted(OnRegStartedParam prm) {
            super.onRegStarted(prm);
            SipClient.this.mIsRegistering = true;
            inProgress = true;
        }

        @Override
        public void setRegistration(boolean renew) throws Exception {
            super.setRegistration(renew);
        }

        /**
         * Registered means a 200 response with expiration above zero; an unregister that returns
         * 200 with expiration 0 counts as not registered. The listeners run on the main thread in
         * order: account hook, client-wide change listener, then the one-shot registration
         * callback.
         */
        @Override
        public void onRegState(OnRegStateParam prm) {
            super.onRegState(prm);
            SipClient.this.mIsRegistering = false;
            inProgress = false;
            final boolean isRegistered = prm.getCode() == 200 && prm.getExpiration() > 0;

            mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onAccountStateChanged != null) {
                        onAccountStateChanged.onStateChanged(SipAccount.this, isRegistered);
                    }

                    if (SipClient.this.mIsRegistered != isRegistered) {
                        SipClient.this.mIsRegistered = isRegistered;
                        if (mRegistrationStateListener != null) {
                            mRegistrationStateListener.onRegistrationStateChanged(SipClient.this.mIsRegistered);
                        }
                    }
                    // Fired on any account's result and then cleared, so a callback set for the
                    // free account can be answered by a paid account's registration.
                    if (mRegistrationCallback != null) {
                        mRegistrationCallback.onRegistration(SipClient.this.mIsRegistered);
                        mRegistrationCallback = null;
                    }
                }
            });
        }

        /**
         * cancelUnregister runs right away on the callback thread, before the posted runnable
         * builds the call, so a pending unregister does not drop the registration while the call
         * is handed over.
         */
        @Override
        public void onIncomingCall(OnIncomingCallParam prm) {
            super.onIncomingCall(prm);
            final int callId = prm.getCallId();

            mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Built here: a SipCall observes the log LiveData, which only the main thread may do.
                    final SipCall call = new SipCall(mApplicationContext, mEndpoint, SipAccount.this, callId, SipClient.this, mMainThreadHandler);
                    mIncomingCallHandler.onIncomingCall(call);
                    // Answers with the SIP 180 Ringing provisional response after the handler has
                    // received the call.
                    call.answer(180);
                }
            });
            cancelUnregister();
        }
    }

    /**
     * Receives each incoming call on the main thread, before the 180 response is sent.
     */
    public interface IncomingCallHandler {
        void onIncomingCall(SipCall sipCall);
    }

    public PaidCallSettings getPaidCallSettings() {
        return paidCallSettings;
    }
}
