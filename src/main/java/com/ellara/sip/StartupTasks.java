package com.ellara.sip;

import android.content.Context;

import com.ellara.data.prefs.EllaraPrefs;
import com.ellara.data.prefs.EllaraPrefsImpl;
import com.ellara.data.prefs.SharedPrefStore;
import com.ellara.sip_manager.InternalStorage;

/**
 * This class provides helper methods to perform tasks when app is first launched.
 */
public class StartupTasks {

    private String TAG = StartupTasks.class.getSimpleName();
    public Context mContext;
    private EllaraPrefs mStorageAdapter;

    /**
     * Private; instances come only from get().
     */
    private StartupTasks(Context context) {
        mContext = context;
        mStorageAdapter = new EllaraPrefsImpl(new SharedPrefStore(mContext));
    }

    /**
     * Each call builds a new instance; nothing is cached.
     */
    public static StartupTasks get(Context context) {
        if (context == null) {
            throw new NullPointerException("Context reference is null.");
        }
        return new StartupTasks(context);
    }

    /**
     * Copies the SIP certificates first, then stores the default settings. Returns
     * this so further tasks can be chained.
     */
    public StartupTasks performFirstTimeStartupTasks() {
        saveSipCerts();
        mStorageAdapter.saveUseBluetoothHeadset("ON");
        mStorageAdapter.setHasUpgradedToNewSipVersion(true);
        return this;
    }

    public static StartupTasks performFirstTimeStartupTasks(Context context) {
        return get(context).performFirstTimeStartupTasks();
    }

    public void saveSipCerts() {
        InternalStorage.loadCerts(mContext);
    }

    public void pushTags() {
    }
}
