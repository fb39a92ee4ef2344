// Stand-in for Urban Airship's PushManager (not served).
package com.urbanairship.push;

import android.util.Log;

public class PushManager {
    public void setUserNotificationsEnabled(boolean enabled) {
        Log.d("UAirship", "user notifications enabled " + enabled);
    }
}
