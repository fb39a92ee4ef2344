/*
 * Writes debug lines tagged "XmppLogger" in the form "<class simple name> - > <message>", ignoring
 * any exception raised while logging.
 */
package com.ellara.xmpp;

import com.ellara.util.log.Log;

public final class XmppLogger {

    private static final String TAG = "XmppLogger";

    public static void log(Class<?> clazz, String message) {
        try {
            Log.d(TAG, clazz.getSimpleName() + " - > " + message);
        } catch (Exception e) {
            //Ignore
        }
    }
}
