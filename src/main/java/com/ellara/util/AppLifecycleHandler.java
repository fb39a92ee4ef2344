/*
 * Tracks whether the app is in the foreground from activity resume and pause callbacks. A resume
 * marks foreground at once and notifies listeners only on a change from background. A pause
 * schedules a check after CHECK_DELAY that reports background only if no resume came in the
 * meantime, so moving between activities never reports background. Broadcasts with the two action
 * strings drive the same resume and pause paths. There is one instance, and it must be created
 * through init or a parameterised get before get() is used.
 */
package com.ellara.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.ellara.util.log.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// It is a class provided by the Android framework since API 14.
@TargetApi(14)
public class AppLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "AppLifecycleHandler";

    // To broad cast the call when activity is resumed.
    public static String ACTION_THA_ACTIVITY_RESUME = "action_tha_activity_resume";
    
    // To broad cast the call when activity is paused.
    public static String ACTION_THA_ACTIVITY_PAUSE = "action_tha_activity_pause";

    public interface Listener {
        public void onBecameForeground();
        public void onBecameBackground();
    }

    private static AppLifecycleHandler instance;

    /**
     * Create an instance and bind the lifecycle.
     */
    public static AppLifecycleHandler init(Application application) {
        // Registration happens only when the instance is first created, so repeated init calls
        // never register the callbacks or receivers twice.
        if (instance == null) {
            instance = new AppLifecycleHandler();
            application.registerActivityLifecycleCallbacks(instance);
            // Sending an intent with either action to the application reaches the same logic as a
            // real activity resume or pause.
            application.registerReceiver(instance.activityResumed, new IntentFilter(ACTION_THA_ACTIVITY_RESUME));
            application.registerReceiver(instance.activityPaused, new IntentFilter(ACTION_THA_ACTIVITY_PAUSE));
        }
        return instance;
    }

    public static AppLifecycleHandler get(Application application) {
        if (instance == null) {
            init(application);
        }
        return instance;
    }

    /**
     * Initialises only when the application context is an Application; otherwise an uninitialised
     * handler throws.
     */
    public static AppLifecycleHandler get(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                return init((Application)appContext);
            }
            throw new IllegalStateException("AppLifecycleHandler is not initialised and cannot obtain the Application object");
        }
        return instance;
    }

    public static AppLifecycleHandler get() {
        if (instance == null) {
            throw new IllegalStateException("AppLifecycleHandler is not initialised - invoke "
                    + "at least once with parameterised init/get");
        }
        return instance;
    }

    public static boolean isInit() {
        return instance != null;
    }

    private BroadcastReceiver activityResumed = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The activity argument is never read, so passing null is harmless.
            onActivityResumed(null);
        }
    };
    
    private BroadcastReceiver activityPaused = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onActivityPaused(null);
        }
    };

    /**
     * foreground starts false so the first resume counts as a change and notifies listeners;
     * paused starts true.
     */
    private boolean foreground = false, paused = true;
    /**
     * The Handler binds to the looper of the thread that constructs the instance, and background
     * checks run there.
     */
    private Handler handler = new Handler();
    /**
     * A copy-on-write list lets listeners add or remove themselves during notification without
     * breaking the loop.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    private Runnable check;

    /** Delay after a pause before the app is reported as gone to background. */
    public static final long CHECK_DELAY = 500;

    public boolean isForeground() {
        return foreground;
    }

    public boolean isBackground() {
        return !foreground;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;
        // Cancelling the pending check makes a quick pause-resume invisible. For a pause at 0 ms
        // and a resume at 200 ms, the 500 ms check is removed and listeners hear nothing.
        if (check != null)
            handler.removeCallbacks(check);
        if (wasBackground) {
            Log.i(TAG, "went foreground");
            for (Listener l : listeners) {
                // Each listener's exception is logged, so one failing listener does not stop the
                // rest.
                try {
                    l.onBecameForeground();
                } catch (Exception e) {
                    Log.e(TAG, "Listener threw exception!", e);
                }
            }
        } else {
            Log.i(TAG, "still foreground");
        }
    }


    @Override
    public void onActivityPaused(Activity activity) {
        // Each pause replaces any pending check, so only the timer from the latest pause can fire.
        paused = true;
        if (check != null)
            handler.removeCallbacks(check);
        handler.postDelayed(check = new Runnable(){
            @Override
            public void run() {
                // Reports background only if the app was foreground and is still paused once the
                // delay ends.
                if (foreground && paused) {
                    foreground = false;
                    Log.i(TAG, "went background");
                    for (Listener l : listeners) {
                        try {
                            l.onBecameBackground();
                        } catch (Exception e) {
                            Log.e(TAG, "Listener threw exception!", e);
                        }
                    }
                } else {
                    Log.i(TAG, "still foreground");
                }
            }
        }, CHECK_DELAY);
    }

    /**
     * Only resume and pause affect state; the other callbacks are empty.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
