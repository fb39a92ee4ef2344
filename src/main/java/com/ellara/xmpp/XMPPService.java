/*
 * Keeps one Smack XMPP connection to a fixed server alive while the app is in the foreground, and
 * drops it when the app goes to the background. Both the user name and the password come from the
 * stored MSISDN. If no MSISDN is stored yet, the service waits for the "msisdn" preference to
 * change before it builds the connection. Connect and disconnect run on AsyncTasks. Reconnection
 * and the delayed disconnect are single Runnables posted on a main-looper Handler, and each new
 * post replaces the one still pending. The connection listener logs in, registering an account if
 * SASL login fails, and after authentication sends any pending subscribe presence. Bound clients
 * reach the stored chats and XMPPClient through XMPPBinder.
 */
package com.ellara.xmpp;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.ellara.util.AppLifecycleHandler;
import com.ellara.util.StorageAdapter;
import com.ellara.util.log.Log;
import com.ellara.xmpp.db.DatabaseHelper;
import com.ellara.xmpp.db.model.Chat;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Localpart;
import org.jxmpp.stringprep.XmppStringprepException;

public class XMPPService extends Service {

    /**
     * Action handled in onStartCommand: it connects even while the app is in the background, for
     * up to 60 seconds, so a subscription can be sent to a contact who joined.
     */
    public static final String ACTION_CONNECT_IN_BACKGROUND = "com.ellara.xmpp.XMPPService.ACTION_CONNECT_IN_BACKGROUND";

    /**
     * Extra holding only the local part of the joining contact; sendPresenceRequest appends the
     * server domain.
     */
    public static final String EXTRA_CONTACT_JOINED = "com.ellara.xmpp.XMPPService.EXTRA_CONTACT_JOINED";

    /**
     * Passed to setPacketReplyTimeout in prepareConnection.
     */
    private static final int PACKET_REPLY_TIMEOUT_MILLISEC = 30000; // give 'em some time

    private static final int PING_INTERVAL_SECONDS = 1800; // 30 minutes

    /**
     * Retry delay after a failed connect or a close on error; onConnectionFailed turns it into
     * 10000 ms.
     */
    private static final int RECONNECT_INTERVAL_SECONDS = 10;

    private String TAG = XMPPService.class.getSimpleName();

    /**
     * Null or empty until an MSISDN is stored; mPassword always receives the same value.
     */
    private String mUsername;

    private String mPassword;

    /**
     * Stays null until prepareConnection succeeds; connect, disconnect and isConnected check for
     * null, so calls made before then do nothing.
     */
    private XMPPTCPConnectionFixed mXMPPConnection;

    /**
     * Built on the main looper, so every posted reconnect or disconnect runs on the main thread,
     * whichever thread scheduled it.
     */
    private Handler mHandler;

    /**
     * Created on the first background connect request and then reused, so removeCallbacks can
     * cancel the pending instance.
     */
    private Runnable mDisconnectRunnable;

    /**
     * Set from the intent extra and cleared only after a successful send, so a request made before
     * login is still sent by authenticated().
     */
    private String mContactJoined;

    /**
     * Created once and reused, which lets scheduleReconnection remove a pending post before it
     * posts again, so at most one reconnect is ever queued.
     */
    private Runnable mReconnectRunnable;

    private XMPPConnectionListener mXMPPConnectionListener = new XMPPConnectionListener();

    private AppLifecycleHandler.Listener mAppLifecycleListener;

    /**
     * Created together with the connection; the binder's message methods delegate to it, so they
     * depend on prepareConnection having succeeded.
     */
    private XMPPClient mXMPPClient;

    private XMPPBinder mXMPPBinder;

    /**
     * Non-null exactly while registered; register and unregister use null as the flag, so it is
     * registered at most once.
     */
    private NetworkChangeReceiver mNetworkChangeReceiver;

    /**
     * Non-null only while waiting for the first MSISDN; onDestroy unregisters it if it is still
     * set.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener mSharedPreferenceChangeListener;

    public XMPPService() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // One binder instance is created lazily and returned to every client.
        if (mXMPPBinder == null) {
            mXMPPBinder = new XMPPBinder();
        }
        return mXMPPBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        StorageAdapter storageAdapter = StorageAdapter.get(getApplicationContext());

        // Get login details from shared preferences
        mUsername = mPassword = storageAdapter.getUserMsisdn();

        // Both fields hold the same value, so these two checks test the same string.
        if (TextUtils.isEmpty(mUsername) || TextUtils.isEmpty(mPassword)) {
            // If username and password haven't been set,
            // register a change listener and wait until
            // username and password have been set.
            mSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Only the "msisdn" key counts; changes to other keys leave the listener
                    // registered and waiting.
                    if (key.equals("msisdn")) {
                        mUsername = mPassword = sharedPreferences.getString(key, null);

                        // Unregistering before connecting makes this run once; a later MSISDN
                        // change does not rebuild the connection.
                        sharedPreferences.unregisterOnSharedPreferenceChangeListener(mSharedPreferenceChangeListener);
                        mSharedPreferenceChangeListener = null;

                        // Must come before scheduling, because connect returns early while
                        // mXMPPConnection is null.
                        prepareConnection();

                        // start connecting
                        scheduleReconnection(TimeUnit.SECONDS.toMillis(1));
                    }
                }
            };
            storageAdapter.getSharedPreferences().registerOnSharedPreferenceChangeListener(mSharedPreferenceChangeListener);
        } else {
            // Username and password have been set.
            prepareConnection();
        }

        // Connect/Disconnect to/from XMPP server depending on app lifecycle
        AppLifecycleHandler.get().addListener(mAppLifecycleListener = new AppLifecycleHandler.Listener() {
            @Override
            public void onBecameForeground() {
                // The 1 s delayed runnable calls connect(false), which does nothing if the app has
                // gone back to the background by then.
                scheduleReconnection(TimeUnit.SECONDS.toMillis(1));
            }

            @Override
            public void onBecameBackground() {
                // Drops any pending 60 s background disconnect, since disconnecting happens right
                // away here.
                if (mDisconnectRunnable != null) {
                    mHandler.removeCallbacks(mDisconnectRunnable);
                }
                cancelReconnection();
                // Tears down the contact observer and network receiver, then closes the connection
                // off the main thread.
                disconnect();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Any other action, or a null intent, leaves the connection untouched.
        if (intent != null && TextUtils.equals(intent.getAction(), ACTION_CONNECT_IN_BACKGROUND)) {
            mContactJoined = intent.getStringExtra(EXTRA_CONTACT_JOINED);

            // Already authenticated, so the subscribe is sent now and the disconnect timer is left
            // alone.
            if (isConnected()) {
                sendPresenceRequest();
            } else {
                // Passing true bypasses the background check; authenticated() then sends the
                // subscribe because mContactJoined is set.
                connect(true);

                // Disconnect after 60 seconds
                if (mDisconnectRunnable == null) {
                    mDisconnectRunnable = new Runnable() {
                        @Override
                        public void run() {
                            disconnect();
                        }
                    };
                } else {
                    // A repeated request restarts the full window, e.g. requests at t=0 s and t=40
                    // s lead to a disconnect at t=100 s.
                    mHandler.removeCallbacks(mDisconnectRunnable);
                }
                mHandler.postDelayed(mDisconnectRunnable, TimeUnit.SECONDS.toMillis(60));
            }
        }

        // The system will not recreate the service after killing it, so no restart arrives with a
        // null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removed first so lifecycle callbacks no longer reach this destroyed service.
        AppLifecycleHandler.get().removeListener(mAppLifecycleListener);
        mAppLifecycleListener = null;

        if (mSharedPreferenceChangeListener != null) {
            StorageAdapter.get(getApplicationContext()).getSharedPreferences().unregisterOnSharedPreferenceChangeListener(mSharedPreferenceChangeListener);
            mSharedPreferenceChangeListener = null;
        }

        if (mDisconnectRunnable != null) {
            mHandler.removeCallbacks(mDisconnectRunnable);
        }

        disconnect();
    }

    /**
     * Set up XMPP connection and connection listener.
     */
    private void prepareConnection() {
        try {
            // Used only for versionName in the resource string below.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();

            builder.setUsernameAndPassword(mUsername, mPassword);
            // The resource combines the app version name, the device manufacturer and model, and
            // the Android release.
            builder.setResource(String.format("EllaRa/%s (%s %s; Android %s)",
                    packageInfo.versionName,
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.RELEASE));

            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");

                // Use the platform's default trust managers
                sslContext.init(null, null, null);

                builder.setCustomSSLContext(sslContext);
                // A host is accepted only if it equals the fixed server name and the platform's
                // default HTTPS verifier also accepts the session.
                builder.setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return TextUtils.equals(s, "xmpp.chat.example")
                                && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                });
                builder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
            } catch (Exception e) {
                // If the custom SSL context cannot be set up, the builder keeps its default
                // context but still requires encryption.
                builder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
            }

            // The XMPP domain and the TCP host are the same fixed name, so no DNS SRV lookup picks
            // the host.
            builder.setXmppDomain(JidCreate.domainBareFrom("xmpp.chat.example"));
            builder.setHost("xmpp.chat.example");
            builder.setDebuggerEnabled(false);

            /*
             * If the enabled SASL mechanisms can't be read, enable every
             * registered mechanism that isn't blacklisted
             */
            XMPPTCPConnectionConfiguration configuration = builder.build();
            try {
                // Called only to see whether it throws; the result is discarded.
                configuration.getEnabledSaslMechanisms();
            } catch (RuntimeException e) {
                Set<String> blacklistedSaslMechanisms = SASLAuthentication.getBlacklistedSASLMechanisms();
                Collection<String> registerdSASLMechanisms = SASLAuthentication.getRegisterdSASLMechanisms().values();
                for (String saslMechanism : registerdSASLMechanisms) {
                    if (!blacklistedSaslMechanisms.contains(saslMechanism)) {
                        // Only registered mechanisms that are not blacklisted are enabled.
                        builder.addEnabledSaslMechanism(saslMechanism);
                    }
                }
            }
            // Rebuilt so the mechanisms added above take effect; an exception from the check on
            // the next line is not caught here.
            configuration = builder.build();
            configuration.getEnabledSaslMechanisms();

            // Setup the connection
            mXMPPConnection = new XMPPTCPConnectionFixed(configuration);
            // Smack uses this as the wait limit for replies such as login and registration
            // results.
            mXMPPConnection.setPacketReplyTimeout(PACKET_REPLY_TIMEOUT_MILLISEC);

            mXMPPConnection.setUseStreamManagement(true);

            // Stream management with resumption lets a dropped stream be resumed; authenticated()
            // then receives resumed as true.
            mXMPPConnection.setUseStreamManagementResumption(true);

            // Create an instance of XMPPClient
            mXMPPClient = new XMPPClient(getApplicationContext(), mXMPPConnection);

            // Add connection listener
            mXMPPConnection.addConnectionListener(mXMPPConnectionListener);
        } catch (PackageManager.NameNotFoundException | IOException e) {
            // On failure the fields keep their previous values, null on the first call, so later
            // connect calls return early.
            e.printStackTrace();
        }
    }

    /**
     * Connect to the EllaRa XMPP server.
     *
     * @param ignoreIfBackground Whether to connect even if the app is in the background.
     */
    public void connect(boolean ignoreIfBackground) {
        // cancel scheduled disconnection (if any)
        if (mDisconnectRunnable != null) {
            mHandler.removeCallbacks(mDisconnectRunnable);
        }

        // cancel scheduled reconnection (if any)
        if (mReconnectRunnable != null) {
            mHandler.removeCallbacks(mReconnectRunnable);
        }

        // Don't continue if already connected
        if (isConnected()) {
            return;
        }

        // if connection info is not prepared yet, don't continue.
        if (mXMPPConnection == null) {
            return;
        }

        boolean isInBackground = AppLifecycleHandler.get().isBackground();

        // Don't continue if app is in the background and ignoreIfBackground is false
        if (!ignoreIfBackground && isInBackground) {
            return;
        }

        // The blocking connect must not run on the main thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Registered before the attempt so network changes during or after it can
                    // schedule a retry.
                    registerNetworkChangeReceiver();

                    // A successful connect fires the listener's connected(), which performs the
                    // login.
                    mXMPPConnection.connect();
                } catch (SmackException | IOException | XMPPException | InterruptedException e) {
                    e.printStackTrace();
                    // Schedules a retry only while the app is in the foreground.
                    onConnectionFailed();
                }
                return null;
            }
        }.execute();
    }

    /**
     * Database calls run directly on the caller's thread; the message calls go through
     * mXMPPClient, which is null until prepareConnection succeeds.
     */
    public class XMPPBinder extends Binder {

        DatabaseHelper mDatabaseHelper;

        public XMPPBinder() {
            mDatabaseHelper = new DatabaseHelper(getApplicationContext());
        }

        public List<Chat> getLastMessageOfAllRecipients() {
            return mDatabaseHelper.getLastMessageOfAllRecipients();
        }

        public void deleteMessageHistory(String jid) {
            mDatabaseHelper.deleteMessageHistory(jid);
        }

        public int getUnreadMessageCount(String jid) {
            return mDatabaseHelper.getUnreadMessageCount(jid);
        }

        public void setMessageStatusAsDisplayed(String uniqueId) {
            mXMPPClient.setMessageStatusAsDisplayed(uniqueId);
        }

        /**
         * Send message to a recipient.
         *
         * @param recipientJid The message recipient's jid.
         * @param body         The message body.
         * @param uniqueId     The message id or the outgoing message's unique id.
         */
        public void sendMessage(String recipientJid, String body, String uniqueId) {
            mXMPPClient.sendMessage(recipientJid, body, uniqueId);
        }

        /**
         * Save a sent or a received SMS.
         *
         * @param recipientOrSender The recipient or sender MSISDN
         * @param messageBody       The SMS body.
         */
        public void saveSMS(String recipientOrSender, String messageBody) {
            mDatabaseHelper.saveSMS(recipientOrSender, messageBody);
        }

        /**
         * Stop the 'New Message' push notification for a particular
         * recipient JID.
         *
         * @param jid The recipient jid.
         */
        public void stopNewMessagePushNotification(String jid, boolean clearPublicNotifications) {
            mXMPPClient.stopNewMessagePushNotification(jid, clearPublicNotifications);
        }
    }

    /**
     * Smack calls these methods on the connection it was added to in prepareConnection.
     */
    private class XMPPConnectionListener implements ConnectionListener {

        @Override
        public void connected(XMPPConnection connection) {
            Log.v(TAG, "connected()");

            // A connection that is already authenticated skips login.
            if (!connection.isAuthenticated()) {
                try {
                    mXMPPConnection.login(mUsername, mPassword);
                    Log.i(TAG, "Logged in on first attempt");
                } catch (SASLErrorException e) {
                    try {
                        Log.i(TAG, "First login failed, attempting to register a new account...");

                        AccountManager accountManager = AccountManager.getInstance(mXMPPConnection);
                        accountManager.createAccount(Localpart.from(mUsername), mPassword);
                    } catch (Exception e1) {
                        Log.e(TAG, "Account registration failed", e1);
                        // Without an account there is no second login, and any pending presence
                        // request stays queued.
                        return;
                    }

                    try {
                        Log.i(TAG, "New account registered, logging in...");

                        // Resets the SASL state left by the failed attempt so a second login can
                        // run on the same connection.
                        mXMPPConnection.resetSASLAuthentication();
                        mXMPPConnection.login(mUsername, mPassword);
                    } catch (Exception e1) {
                        Log.e(TAG, "Login failed", e1);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Login failed", e);
                }
            }
        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
            Log.v(TAG, "Logged in successfully on XMPP server");

            // Set by onStartCommand; sent once login completes, including after a resumed stream.
            if (mContactJoined != null) {
                sendPresenceRequest();
            }
        }

        /**
         * A normal close, such as one from disconnect(), schedules no reconnection.
         */
        @Override
        public void connectionClosed() {
            Log.v(TAG, "Connection closed.");
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            // Only an error close leads to a retry, and only if the app is in the foreground.
            Log.v(TAG, String.format("Connection closed on error. %s", e.getMessage()));

            // Re-connect if connection failed
            onConnectionFailed();
        }

        @Override
        public void reconnectionSuccessful() {
            Log.v(TAG, "Re-connection successful.");
        }

        @Override
        public void reconnectingIn(int seconds) {
            Log.v(TAG, String.format("Re-connecting in %s", seconds));
        }

        @Override
        public void reconnectionFailed(Exception e) {
            Log.v(TAG, String.format("Re-connection failed. %s", e.getMessage()));
        }
    }

    /**
     * Disconnect from the EllaRa XMPP server.
     */
    private void disconnect() {
        // cancel scheduled disconnection (if any)
        if (mDisconnectRunnable != null) {
            mHandler.removeCallbacks(mDisconnectRunnable);
        }

        // cancel scheduled reconnection (if any)
        if (mReconnectRunnable != null) {
            mHandler.removeCallbacks(mReconnectRunnable);
        }

        if (mXMPPClient != null)
            mXMPPClient.unregisterContactObserver();

        // Removed before closing, so network changes after a disconnect do not schedule a new
        // connect.
        unregisterNetworkChangeReceiver();

        if (mXMPPConnection == null) {
            return;
        }

        // The blocking close runs off the main thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                mXMPPConnection.disconnect();

                return null;
            }
        }.execute();
    }

    /**
     * A connected but unauthenticated connection counts as not connected, so connect proceeds in
     * that state.
     */
    private boolean isConnected() {
        return mXMPPConnection != null
                && mXMPPConnection.isConnected()
                && mXMPPConnection.isAuthenticated();
    }

    /**
     * Send a presence request to the entity joining the network.
     */
    private void sendPresenceRequest() {
        try {
            Presence presence = new Presence(Presence.Type.subscribe);

            // The bare JID is the local part plus the fixed domain, e.g. "12345" becomes "12345@"
            // followed by the server name.
            presence.setTo(JidCreate.bareFrom(mContactJoined + "@xmpp.chat.example"));
            mXMPPConnection.sendStanza(presence);

            // Cleared only after a successful send, so a failed send is retried at the next
            // authentication.
            mContactJoined = null;
        } catch (InterruptedException | SmackException.NotConnectedException | XmppStringprepException e) {
            Log.e(TAG, "Error while sending presence request", e);
        }
    }

    private void onConnectionFailed() {
        if (shouldReconnect()) {
            scheduleReconnection(TimeUnit.SECONDS.toMillis(RECONNECT_INTERVAL_SECONDS));
        }
    }

    private boolean shouldReconnect() {
        return AppLifecycleHandler.get().isForeground();
    }

    /**
     * Each call replaces the pending run, e.g. calling with 1000 ms and then 10000 ms leaves only
     * the 10000 ms run.
     */
    private void scheduleReconnection(long millisSeconds) {
        Log.v(TAG, "Scheduling reconnection in " + millisSeconds + " milliseconds");

        // cancel previously scheduled reconnection (if any)
        if (mReconnectRunnable == null) {
            mReconnectRunnable = new Runnable() {
                @Override
                public void run() {
                    Log.v(TAG, "Re-connecting...");
                    connect(false);
                }
            };
        } else {
            mHandler.removeCallbacks(mReconnectRunnable);
        }

        mHandler.postDelayed(mReconnectRunnable, millisSeconds);
    }

    private void cancelReconnection() {
        if (mReconnectRunnable != null) {
            mHandler.removeCallbacks(mReconnectRunnable);
        }
    }

    private void registerNetworkChangeReceiver() {
        if (mNetworkChangeReceiver == null) {
            mNetworkChangeReceiver = new NetworkChangeReceiver(getApplicationContext());
            // The active network is captured in the constructor as a baseline, so a broadcast for
            // that same network does not reconnect.
            getApplicationContext().registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void unregisterNetworkChangeReceiver() {
        if (mNetworkChangeReceiver != null) {
            try {
                // Any exception, such as the receiver not being registered, is ignored, and the
                // field is cleared either way so the next connect registers again.
                getApplicationContext().unregisterReceiver(mNetworkChangeReceiver);
            } catch (Exception e) {

            }
            mNetworkChangeReceiver = null;
        }
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {

        private ConnectivityManager mConnectivityManager;

        private NetworkInfo mActiveConnectedNetworkInfo;

        private NetworkChangeReceiver(Context context) {
            mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            mActiveConnectedNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            Log.i(TAG, String.format("NetworkChangeReceiver: %s", intent.getAction()));

            // Networks are compared by their toString text, so any difference in the described
            // fields counts as a change.
            NetworkInfo activeNetworkInfo = mConnectivityManager.getActiveNetworkInfo();

            Log.i(TAG, String.format("NetworkChangeReceiver: activeNetworkInfo = %s", String.valueOf((activeNetworkInfo == null ? "null" : activeNetworkInfo.toString()))));

            // If there is an active connected network then..
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // Check if network changed
                if (mActiveConnectedNetworkInfo == null || !TextUtils.equals(mActiveConnectedNetworkInfo.toString(), activeNetworkInfo.toString())) {
                    Log.i(TAG, "NetworkChangeReceiver: network changed, Re-connecting...");

                    // attempt to reconnect
                    scheduleReconnection(TimeUnit.SECONDS.toMillis(1));

                    // set the new active network
                    mActiveConnectedNetworkInfo = activeNetworkInfo;
                } else {
                    Log.i(TAG, "NetworkChangeReceiver: active connected network has not changed");
                }
            } else {
                Log.i(TAG, "NetworkChangeReceiver: not connected");

                // Null makes the next connected network count as a change and trigger a reconnect.
                mActiveConnectedNetworkInfo = null;
                // A pending retry is pointless while offline; the next connected network schedules
                // a new one.
                cancelReconnection();
            }
        }
    }
}
