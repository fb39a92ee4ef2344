/*
 * Decides whether the installed app version must or may be upgraded, and announces the result with
 * a broadcast. check() fetches the version lists from the server at most once every 12 hours and
 * otherwise reuses the copy saved in internal storage. Both the network callback and the cached
 * path end in processJson, which compares the app's versionName with the disabled and upgrade
 * lists. A successful network parse stores the JSON and the check time, so later calls within 12
 * hours stay offline. Results go out as ACTION_UPGRADE_CHECK broadcasts carrying the UpgradeType
 * ordinal and, for upgrades, a localized message.
 */
package com.ellara.sip;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ellara.R;
import com.ellara.sip_manager.InternalStorage;
import com.ellara.utils.BuildUtils;
import com.ellara.webservices.ConfigService;
import com.ellara.webservices.RestAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpgradeCheck {
    /**
     * Receivers get this type as ordinal(), an int, so reordering these constants changes what
     * every receiver decodes.
     */
    public enum UpgradeType {
        MANDATORY,
        OPTIONAL,
        NO_UPGRADE_REQUIRED
    }

    public static String ACTION_UPGRADE_CHECK = "com.ellara.upgrade.check";
    public static String EXTRA_UPGRADE_TYPE = "com.ellara.upgrade.type";
    public static String EXTRA_UPGRADE_DIALOG_MESSAGE = "com.ellara.upgrade.message";

    private String TAG = "UpgradeCheck";

    /**
     * Default shared preference holding the epoch millis of the last stored network check; when it
     * is absent, check() treats the app as never checked.
     */
    private String KEY_LAST_UPGRADE_CHECK_TIME = "key_last_upgade_check";

    /**
     * Internal-storage file name for the cached JSON; storeUpgradeCheckData writes it and
     * processOldJson reads it.
     */
    private String upgrdeFilename = "upgrade.json";

    private Context context;

    private UpgradeCheck(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on every call rather than a shared one; a null context fails here at
     * once instead of later inside the network callback.
     */
    public static UpgradeCheck get(Context context) {
        if (context == null) {
            throw new NullPointerException("Context reference is null.");
        }
        return new UpgradeCheck(context);
    }

    public static void check(Context context) {
        get(context).check();
    }

    public void check() {
        com.ellara.utils.Log.i(TAG, "check()");

        SharedPreferences sharedPrefs =
                PreferenceManager.getDefaultSharedPreferences(this.context);

        /*
         * When the first upgrade check is performed, KEY_LAST_UPGRADE_CHECK_TIME preference
         * does not exist and its value will be -1
         */
        long lastCheckTime = sharedPrefs.getLong(KEY_LAST_UPGRADE_CHECK_TIME, -1L);

        //For First time, lastCheckTime will be -1
        if (lastCheckTime == -1) {
            //Get Json and process it
            com.ellara.utils.Log.i(TAG, "Fetching upgade json for first time");
            fetchUpgradeJson();
        } else {
            //Check if time has elapsed
            long now = System.currentTimeMillis();
            // Integer division truncates, so 11 h 59 min gives timeDiffInHours 11 and keeps the
            // cached path until a full 12 hours pass; a clock set back before the stored time
            // gives a negative value and also stays cached.
            long timeDiffInSeconds = (now - lastCheckTime) / 1000;

            long timeDiffInHours = timeDiffInSeconds / 3600;

            if (timeDiffInHours >= 12) {
                com.ellara.utils.Log.i(TAG, "Fetching upgade json since upgrade check time has elapsed.");
                fetchUpgradeJson();
            } else {
                com.ellara.utils.Log.i(TAG, "Upgrade check time has not elapsed, so checking old json");

                //Check if there is an old json lying on the filesystem whose version
                //requires upgrade. If yes, alert the user.
                if (!processOldJson()) {
                    // Reached when there is no cached file or it could not be read, so receivers
                    // still get an answer.
                    broadcastNoUpgrade();
                }
            }
        }
    }


    /**
     * The disabled list is checked first, so a version in both lists yields MANDATORY. The
     * optional branch needs fresh network data, so cached JSON can only produce MANDATORY or
     * no-upgrade. If the matching message map has neither the app language nor "en", no broadcast
     * is sent for that case.
     */
    private void processJson(String strJson, boolean fromInternet) {
        UpgradeJson upgradeJson = new GsonBuilder().create().fromJson(strJson, UpgradeJson.class);
        if (upgradeJson != null) {
            if (requiresUpgrade(upgradeJson.disabledVersionsAndroid)) {
                com.ellara.utils.Log.i(TAG, "App requires Mandatory Upgrade.");

                String msg = getLocalizedMessage(upgradeJson.disabledMessage);
                if (msg != null) {
                    broadcastUpgrade(UpgradeType.MANDATORY, msg);
                }
            } else if (requiresUpgrade(upgradeJson.upgradeVersionsAndroid) && fromInternet == true) {
                com.ellara.utils.Log.i(TAG, "App requires Optional Upgrade.");

                String msg = getLocalizedMessage(upgradeJson.upgradeMessage);
                if (msg != null) {
                    broadcastUpgrade(UpgradeType.OPTIONAL, msg);
                }
            } else {
                broadcastNoUpgrade();
            }

            // Only network JSON that parsed is saved; unparseable server data leaves the old
            // timestamp, so the next check() fetches again.
            if (fromInternet == true) {
                storeUpgradeCheckData(strJson);
            }
        } else {
            //Could not parse JSON
            broadcastNoUpgrade();
        }
    }


    /**
     * True means a cached file was read and processJson already broadcast a result; false tells
     * the caller it must broadcast no-upgrade itself.
     */
    private boolean processOldJson() {
        com.ellara.utils.Log.i(TAG, "processOldJson()");

        boolean processed = false;
        if (InternalStorage.resourceExistsInternalStorage(this.context, upgrdeFilename)) {

            String jsonText = InternalStorage.readContentsFromFile(this.context, upgrdeFilename);
            com.ellara.utils.Log.i(TAG, "Old json:" + jsonText);
            if (jsonText != null) {
                com.ellara.utils.Log.i(TAG, "Processing old json found from storage.");
                processJson(jsonText, false);
                processed = true;
            }
        }
        return processed;
    }

    private void storeUpgradeCheckData(String jsonText) {
        com.ellara.utils.Log.i(TAG, "Storing upgrade json and timestamp.");

        SharedPreferences sharedPrefs =
                PreferenceManager.getDefaultSharedPreferences(this.context);

        // Writing the timestamp only here, after a successful fetch and parse, means failed
        // fetches are retried on the next check().
        sharedPrefs.edit()
                .putLong(KEY_LAST_UPGRADE_CHECK_TIME, System.currentTimeMillis())
                .apply();

        //Store json for offline operation
        InternalStorage.writeBytesToFile(this.context, jsonText.getBytes(), upgrdeFilename);
    }


    private void broadcastNoUpgrade() {
        com.ellara.utils.Log.i(TAG, "broadcastNoUpgrade()");
        //Send Broadcast
        Intent intent = new Intent(ACTION_UPGRADE_CHECK);
        intent.putExtra(EXTRA_UPGRADE_TYPE, UpgradeType.NO_UPGRADE_REQUIRED.ordinal());
        this.context.sendBroadcast(intent);
    }


    private void broadcastUpgrade(UpgradeType upgradeType, String msg) {
        com.ellara.utils.Log.i(TAG, "broadcastUpgrade()");
        //Send Broadcast
        Intent intent = new Intent(ACTION_UPGRADE_CHECK);
        intent.putExtra(EXTRA_UPGRADE_TYPE, upgradeType.ordinal());
        // The message extra is present only on upgrade broadcasts, never on no-upgrade ones.
        intent.putExtra(EXTRA_UPGRADE_DIALOG_MESSAGE, msg);
        this.context.sendBroadcast(intent);
    }


    /**
     * Looks up the map under the app_lang string resource, for example "de", and falls back to
     * "en". Returns null when the map is null or neither key is present.
     */
    private String getLocalizedMessage(HashMap<String, Object> map) {
        String msg = null;
        if (map != null) {
            String lang = context.getString(R.string.app_lang);
            msg = (String) map.get(lang);
            if (msg == null && !lang.equalsIgnoreCase("en")) {
                msg = (String) map.get("en");
            }
        }
        return msg;
    }


    /**
     * Asynchronous: the result arrives in getUpgradeJsonCallback, so on the network paths check()
     * returns before any broadcast is sent.
     */
    private void fetchUpgradeJson() {
        RestAdapter.INSTANCE.createRetrofitWithCommonHeaders(this.context, BuildUtils.INSTANCE.getBaseUrl())
                .create(ConfigService.class)
                .getAppVersions().enqueue(getUpgradeJsonCallback);
    }


    private Callback<Object> getUpgradeJsonCallback = new Callback<Object>() {
        @Override
        public void onResponse(Call<Object> call, Response<Object> response) {
            // Non-2xx codes and empty bodies take the same cached-JSON fallback as network errors.
            if (!response.isSuccessful() || response.body() == null) {
                onFailure(call, new Exception("HTTP " + response.code()));
                return;
            }
            // The body arrives as a generic Object tree. Serializing it back to a string gives
            // processJson something to parse into UpgradeJson and gives storeUpgradeCheckData the
            // offline copy.
            String json = new Gson().toJson(response.body());
            com.ellara.utils.Log.i(TAG, "Received upgrade json:" + json);
            processJson(json, true);
        }

        @Override
        public void onFailure(Call<Object> call, Throwable t) {
            com.ellara.utils.Log.i(TAG, "Failure receiving upgrade json:" + t.getMessage());

            //Before broadcasting "No upgrade", first check if old json can be processed...
            if (!processOldJson()) {
                broadcastNoUpgrade();
            }
        }
    };


    /**
     * Exact string comparison with versionName, so "3.2.1" does not match an entry "3.2"; a null
     * list means no upgrade.
     */
    private boolean requiresUpgrade(List<String> versions) {
        boolean upgradeNecessary = false;

        if (versions != null) {
            String appVersion = getAppVersion();
            com.ellara.utils.Log.i(TAG, "App Version:" + appVersion);

            for (String version : versions) {
                if (version.equals(appVersion)) {
                    upgradeNecessary = true;
                    break;
                }
            }
        }

        return upgradeNecessary;
    }


    /**
     * Returns "" when the package lookup fails, which matches no list entry unless the server
     * lists an empty string.
     */
    private String getAppVersion() {
        String versionName = "";
        try {
            versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            com.ellara.utils.Log.e(TAG, e.getMessage(), e);
        }
        return versionName;
    }
}
