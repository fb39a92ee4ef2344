// Stand-in for Urban Airship's AirshipFirebaseIntegration (not served): the app's own pushes carry no Airship payload,
// so a message needs nothing; the token is only logged.
package com.urbanairship.push.fcm;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

public class AirshipFirebaseIntegration {
    public static void processNewToken(Context context, String token) {
        Log.d("UAirship", "push token " + token);
    }

    public static void processMessageSync(Context context, RemoteMessage message) {
    }
}
