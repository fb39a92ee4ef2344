/*
 * Application subclass that, on start, sets up crash reporting, logging, Realm storage and
 * analytics, then starts SIP setup and watches connectivity. SIP setup runs only for a logged-in
 * user; if the stored account has not moved to the new SIP version, it waits for a REST account
 * refresh to succeed first. A connectivity receiver compares each newly connected network with the
 * last one seen and asks the SIP client to recreate transports only when they differ. Incoming
 * calls are put in a cache and opened in CallActivity. Recent calls are read from a call-log
 * cursor on a background task, kept in memory, and reached by static helpers through the
 * application context.
 */
package com.ellara;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.provider.CallLog;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.facebook.stetho.Stetho;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ellara.call.CallAdapter;
import com.ellara.comm.RestAdapter;
import com.ellara.db.DBAdapter;
import com.ellara.sip.SipCall;
import com.ellara.sip.SipClient;
import com.ellara.ui.CallActivity;
import com.ellara.ui.RecentsFragment;
import com.ellara.util.AppLifecycleHandler;
import com.ellara.util.Logger;
import com.ellara.util.StorageAdapter;
import com.ellara.util.StorageUtils;
import com.ellara.util.log.Log;
import com.ellara.util.log.crashlytics.CrashlyticsEventHandler;
import com.ellara.util.log.firebaseAnalytics.FirebaseAnalyticsTracker;
import com.ellara.util.log.ga.GATracker;
import com.ellara.xmpp.XMPPService;
import com.ellara.xmpp.db.model.Buddy;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EllaRaApplication extends MultiDexApplication {

    private static String TAG = "EllaRaApplication";

    private StorageAdapter mStorageAdapter;
    private SipClient mSipClient;

    /**
     * Stays null until the first load task finishes, then holds the cached list; addRecant and
     * removeRecant expect a load to have completed.
     */
    private List<RecentsFragment.RecentModel> recants = null;

    public static Map<String, Buddy> buddyContacts = new HashMap<>();

    /**
     * Only set and logged in this class; setIsCalling is the only writer.
     */
    private boolean isCalling = false;
    private boolean isInitializingLib = false;

    private String destroyTag = "DestroyTag";

    /**
     * Logs the new value under the destroyTag prefix before storing it.
     */
    public void setIsCalling(boolean calling) {
        Logger.d(this, destroyTag + ": %s", calling);
        isCalling = calling;
    }

    /**
     * Static nested task, so it keeps no reference to the application instance; it reads rows on a
     * worker thread and hands the list to the listener.
     */
    private static class LoadRecentTask extends AsyncTask<Void, Void, List<RecentsFragment.RecentModel>> {

        private Context context;
        private OnLoadListener onLoaded;

        LoadRecentTask(Context context, OnLoadListener onLoaded) {
            // Keeps the application context rather than the caller's, so a passed activity is not
            // held while the task runs.
            this.context = context.getApplicationContext();
            this.onLoaded = onLoaded;
        }

        @Override
        protected List<RecentsFragment.RecentModel> doInBackground(Void... params) {

            List<RecentsFragment.RecentModel> recents = new ArrayList<>();
            /*
            * Convert cursor to objects
            * */
            Cursor cursor = new DBAdapter(context).getCallLogsCursor();
            // A null cursor yields an empty list, so the listener still receives a non-null list.
            if (cursor == null) return recents;

            // An empty cursor fails moveToFirst, skips the loop and returns an empty list.
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex(CallLog.Calls._ID));
                    long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                    int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                    String callNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));

                    // Duration is read and stored as text, not as a number.
                    String duration = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DURATION));
                    String callerName =
                            cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));

                    RecentsFragment.RecentModel recent = new RecentsFragment.RecentModel();
                    recent.setCachedName(callerName);
                    recent.setPhone(callNumber);
                    recent.setType(type);
                    recent.setDuration(duration);
                    recent.setDate(date);
                    recent.setCallId(id);
                    recents.add(recent);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return recents;
        }

        @Override
        protected void onPostExecute(List<RecentsFragment.RecentModel> recants) {
            // Runs on the main thread; a null listener means the result is dropped here, though
            // the wrapping listener in loadRecants has already cached it.
            if (onLoaded != null) onLoaded.onListLoaded(recants);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        CrashlyticsEventHandler.initCrashlytics(this);
        // With a null listener the instance method never takes the cached path, so this always
        // starts a task whose result only fills the cache.
        loadRecants(this, null); // Preload recents to list on app start.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        Stetho.initializeWithDefaults(this);

        Log.init(getBaseContext());

        Log.d("EllaRa-Haris", "ellara - system restarted -EllaraApplication class");

        MultiDex.install(this);
        AppLifecycleHandler.init(this);
        Realm.init(this);
        // The database file is named ellara.realm, and any schema change that needs migration
        // wipes it instead of migrating stored data.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("ellara.realm")
                .deleteRealmIfMigrationNeeded()
                .build());

        mStorageAdapter = StorageAdapter.get(this);

        // Initialize GATracker

        GATracker.initialise(this);
        FirebaseAnalyticsTracker.initialise(this);

        // SIP setup starts before the receiver is registered, so the client may still be null when
        // a broadcast arrives; the receiver checks for that.
        initSip();

        // Records the network active at startup, so a broadcast for that same network does not
        // recreate transports.
        mActiveConnectedNetworkInfo = ((ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        ConnectivityManager cm = (ConnectivityManager) context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);

                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                        // Disconnect broadcasts are ignored and the last connected network is
                        // kept, so reconnecting to that same network is also ignored.
                        if (activeNetwork != null && activeNetwork.isConnected()){
                            if (mActiveConnectedNetworkInfo != null &&
                                    TextUtils.equals(mActiveConnectedNetworkInfo.toString(),activeNetwork.toString())) {
                                return;
                            }
                            if (mSipClient != null) {
                                mSipClient.reCreateTransports();
                            }

                            // Updated even when there is no SIP client yet, so a later broadcast
                            // for this network will not recreate transports.
                            mActiveConnectedNetworkInfo = activeNetwork;
                        }
                    }
                }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        );
    }

    private NetworkInfo mActiveConnectedNetworkInfo;

    /**
     * Calls setRegistration with false; any exception is printed and swallowed so the caller
     * carries on.
     */
    private void register(SipClient.SipAccount account) {
        try {
            account.setRegistration(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Callback fired once an account's registration has been handled.
     */
    interface Cb {
        void onRegister();
    }

    /**
     * If registration is inactive it calls register and fires cb on the next state change,
     * whatever isRegistered says; if already active, or on any exception, cb fires at once.
     */
    private void registerAccount(SipClient.SipAccount account, final Cb cb) {
        try {
            if (!account.getInfo().getRegIsActive()) {
                register(account);
                account.setOnAccountStateChanged(new SipClient.OnAccountStateChanged() {
                    @Override
                    public void onStateChanged(SipClient.SipAccount account, boolean isRegistered) {
                        // Clears the listener so later state changes do not fire cb a second time.
                        account.setOnAccountStateChanged(null);
                        if (cb != null) {
                            cb.onRegister();
                        }
                    }
                });
            } else if (cb != null) {
                cb.onRegister();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (cb != null) {
                cb.onRegister();
            }
        }
    }

    /**
     * Set before the service starts and never reset, so initXmpp does its work once per process.
     */
    private boolean hasSyncedXmpp = false;

    public void initXmpp() {
        if (!hasSyncedXmpp) {
            hasSyncedXmpp = true;
            Intent intent = new Intent(this, XMPPService.class);
            // The action tells XMPPService to connect in the background.
            intent.setAction("com.ellara.xmpp.XMPPService.ACTION_CONNECT_IN_BACKGROUND");
            startService(intent);

            startContactService();
        }
    }

    /**
     * Does nothing when the application context is not an EllaRaApplication.
     */
    public static void syncContacts(Context context) {
        Context applicationContext = context.getApplicationContext();
        // No-op when the application object is not a EllaRaApplication.
        if (applicationContext instanceof EllaRaApplication) {
            EllaRaApplication app = (EllaRaApplication) applicationContext;
            app.startContactService();
        }
    }

    private void startContactService() {
    }

    /*Function for initializing sip account*/
    public void registerForIncomingCalls() {
        // Only the first call creates a client; while mSipClient is non-null, later calls do
        // nothing. The handler passed in routes incoming calls to CallActivity.
        if (mSipClient == null) {
            mSipClient = CallAdapter.get(EllaRaApplication.this)
                    .initSipWith2Accounts(mIncomingCallHandler, new CallAdapter.IsCompletedReg(){

                        @Override
                        public void onComplete() {
                            Logger.d(this, destroyTag + ": Initialization completed. . %s", isCalling);
                            // Cleared when CallAdapter reports that initialization finished.
                            isInitializingLib = false;
                        }
                    });
        }
    }

    /**
     * True once a client object exists, which does not mean registration succeeded.
     */
    public boolean isRegisteredForIncomingCalls() {
        return mSipClient != null;
    }

    /**
     * Use this method to return current instance of this App.
     * */
    public static EllaRaApplication get(Context context){
        // Throws ClassCastException if the application context is not a EllaRaApplication.
        return (EllaRaApplication) context.getApplicationContext();
    }

    private FirebaseAnalytics mFirebaseAnalytics;


    /*Functions for initializing SIP account*/
    /**
     * Initialize the sip and login to last account.
     */
    private void initSip() {
        // Marks the library as initializing; the completion callback in registerForIncomingCalls
        // clears it.
        isInitializingLib = true;
        StorageAdapter storage = StorageAdapter.get(this);
        // When not logged in, no SIP client is created here.
        if (storage.isLoggedIn()) {
            Log.i(TAG, "Already logged in");
            if (!storage.hasUpgradedToNewSipVersion()) {
                // if user is not on the new sip version, wait for his account details to be fetched.
                final RestAdapter restAdapter = RestAdapter.get(getApplicationContext());
                Log.i(TAG, "User has just upgraded to new sip implementation build. Updating account details...");
                restAdapter.silentUpdateUserAccountDetails(new RestAdapter.SilentCallback<Boolean>() {
                    @Override
                    public void callback(Boolean value) {
                        // If the update fails, no client is created and
                        // isRegisteredForIncomingCalls stays false.
                        if (value){
                            // user details updated successfully - create sip accounts
                            registerForIncomingCalls();
                        }
                    }
                });
            } else {
                // connect
                Log.i(TAG, "User is on updated sip impl.");
                registerForIncomingCalls();
            }
        }
    }

    /**
     * Caches the call under a fixed key, then opens CallActivity with an extra marking it
     * incoming. NEW_TASK is needed because this starts from the application context, and
     * SINGLE_TOP reuses a CallActivity already on top.
     */
    private SipClient.IncomingCallHandler mIncomingCallHandler = new SipClient.IncomingCallHandler() {

        @Override
        public void onIncomingCall(SipCall call) {
            StorageUtils.addObjectToCache("cache_key_incoming_call", call);
            Intent intent = new Intent(getApplicationContext(), CallActivity.class);
            intent.putExtra("extra_is_incoming_call", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    };

    /**
     * Loads recants from recants list or recent logs database and calls the defined callback.
     * In every area of the app, except for change caused by a new call, recents must be loaded
     * using this function.
     * */
    private void loadRecants(@Nullable final OnLoadListener loadListener) {
        // The cache is used only when a listener is given; for example, a call made while the
        // first task is still running sees null and starts a second task.
        if (recants != null && loadListener != null) {
            // Recants are already loaded. Return those recants.
            Logger.d(this, "Recants already loaded. Returning cached recants. Size = %s", recants.size());
            loadListener.onListLoaded(recants);
            return;
        }

        new LoadRecentTask(this, new OnLoadListener() {
            @Override
            public void onListLoaded(@NonNull List<RecentsFragment.RecentModel> recants) {
                // Replaces the cache with the freshly read list before notifying the caller.
                EllaRaApplication.this.recants = recants;
                Logger.d(this, "Recants not cached. Loading from database. Size = %s", EllaRaApplication.this.recants.size());
                if(loadListener != null) {
                    loadListener.onListLoaded(EllaRaApplication.this.recants);
                }
            }
        }).execute();
    }

    private void addRecant(RecentsFragment.RecentModel recant) {
        // Duplicates, as judged by RecentModel.equals, are skipped; new entries go to index 0 so
        // the newest is first.
        if (recants.contains(recant)) return;
        Logger.d(this, "Adding recant: %s", recant);
        recants.add(0, recant);
    }

    private void removeRecant(RecentsFragment.RecentModel recant) {
        // The static removeRecant passes a RecentModel built from only an id, so a match depends
        // on how RecentModel.equals treats that id.
        if (!recants.contains(recant)) return;
        Logger.d(this, "Removing recant: %s", recant.toString());
        recants.remove(recant);
    }

    /**
     * A null context, or an application context that is not an EllaRaApplication, makes this a
     * silent no-op and the listener is never called.
     */
    public static void loadRecants(@Nullable Context context, @Nullable OnLoadListener listener) {
        if (context == null) {
            return;
        }
        Context c = context.getApplicationContext();
        if (c instanceof EllaRaApplication) {
            ((EllaRaApplication) c).loadRecants(listener);
        }
    }

    public static void addRecant(@Nullable Context context, RecentsFragment.RecentModel recant) {
        if (context == null) {
            return;
        }
        Context c = context.getApplicationContext();
        if (c instanceof EllaRaApplication) {
            ((EllaRaApplication) c).addRecant(recant);
        }
    }

    public static void removeRecant(@Nullable Context context, int id) {
        if (context == null) {
            return;
        }
        Context c = context.getApplicationContext();
        if (c instanceof EllaRaApplication) {
            ((EllaRaApplication) c).removeRecant(new RecentsFragment.RecentModel(id));
        }
    }

    /**
     * Called either synchronously from loadRecants with the cached list or from onPostExecute on
     * the main thread.
     */
    public interface OnLoadListener {
        void onListLoaded(@NonNull List<RecentsFragment.RecentModel> recents);
    }
}
