/*
 * Sets up Crashlytics reporting and sends Answers custom events. Call initCrashlytics once at
 * startup, before any event is logged. It starts Fabric, tags crash reports with the stored msisdn
 * (or the device id), app language and device locale, and registers a preferences listener that
 * keeps the user identifier in step with later msisdn changes. addEvent is the single route by
 * which CrashlyticsEvents turns an Event plus EventAttribute pairs into an Answers CustomEvent.
 */
package com.ellara.util.log.crashlytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.core.CrashlyticsCore;
import com.ellara.util.DeviceUtils;
import com.ellara.util.StorageAdapter;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

public class CrashlyticsEventHandler {

    // Held here because preferences keep only a weak reference to registered listeners.
    private static SharedPreferences.OnSharedPreferenceChangeListener sMsisdnListener;

    /**
     * Must run before any Crashlytics or Answers call in this package, since they rely on the kit
     * that Fabric.with registers here.
     */
    public static void initCrashlytics(final Context context) {

        // Builds the core kit with reporting explicitly enabled and passes it into the Crashlytics
        // kit.
        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        Fabric.with(context, new Crashlytics.Builder().core(crashlyticsCore).build());

        //attach last log in number (or device id) to crash reports
        SharedPreferences sharedPreferences = StorageAdapter.get(context).getSharedPreferences();
        // When no "msisdn" is stored yet, the device id from DeviceUtils is used as the identifier
        // until a number is saved.
        Crashlytics.setUserIdentifier(sharedPreferences.getString("msisdn", DeviceUtils.getDeviceUniqueId(context)));

        // Attach app language and device locale to crash reports.
        Crashlytics.setString("AppLanguage", DeviceUtils.getAppLanguage(context));
        Crashlytics.setString("DeviceLocale", DeviceUtils.getDeviceLocale());

        // Only changes to the "msisdn" key are handled; every other preference change is ignored.
        sMsisdnListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                if ("msisdn".equals(key)) {
                    // If the key was removed, getString returns null here and the identifier is
                    // set to null, not back to the device id.
                    Crashlytics.setUserIdentifier(prefs.getString(key, null));
                }
            }
        };
        // Registration ties the listener to this preferences instance, so identifier updates only
        // follow writes made through StorageAdapter's preferences.
        sharedPreferences.registerOnSharedPreferenceChangeListener(sMsisdnListener);
    }

    /**
     * Add custom event with listed attributes to crashlytics
     *
     * @param evt   valid {@link Event}
     * @param attrib valid {@link EventAttribute}
     */
    static void addEvent(final Event evt, final EventAttribute attrib) {
        // A null event is dropped silently and nothing is logged.
        if (evt == null) {
            return;
        }

        // The event name is the enum constant's name, for example Event.CALL is sent as "CALL".
        CustomEvent crashlyticsEvent = new CustomEvent(evt.toString());

        // A null attrib, or one that never accepted a pair, still logs the event, just without
        // custom attributes.
        if (attrib != null && attrib.getAttributes() != null) {
            HashMap<String, String> attribs = attrib.getAttributes();
            // Keys are copied into an array first, and each value is then looked up and attached
            // under its key.
            String[] keys = new String[attribs.size()];
            keys = attribs.keySet().toArray(keys);
            for (String key : keys) {
                crashlyticsEvent.putCustomAttribute(key, attribs.get(key));
            }
        }
        Answers.getInstance().logCustom(crashlyticsEvent);
    }

    /**
     * Crashlytics Events
     */
    public enum Event {
        /**
         * Renaming a constant changes the event name reported to Answers, because addEvent uses
         * toString() as the name.
         */
        SIGNUP,
        CALL, TOPUP,
        MESSAGE,
        SCREEN_VIEW,
        FORGOT_PIN_REQUEST,
        INVALID_NUMBER,
        CALL_ENDED,
        BUNDLE
    }

}
