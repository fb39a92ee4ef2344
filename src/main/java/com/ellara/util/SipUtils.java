/*
 * Decides whether a SIP status text should be shown to the user, hiding a fixed set of status
 * codes and one exact call-clearing text.
 */
package com.ellara.util;

public class SipUtils {
    private static String TAG = SipUtils.class.getSimpleName();

    /**
     * Null shows. Otherwise the text is trimmed and then matched. For example, " 486 Busy Here" is
     * hidden and "408 Request Timeout" is shown. A 503 text is hidden only when it equals "503 /
     * Normal call clearing", ignoring case.
     */
    public static boolean shouldDisplaySipMessage(String message) {
        if (message != null) {
            message = message.trim();

            if (message.equalsIgnoreCase("503 / Normal call clearing")
                    || message.startsWith("487")
                    || message.startsWith("404")
                    || message.startsWith("603")
                    || message.startsWith("486") //Busy Here
                    || message.startsWith("480") //Temporarily Unavailable
                    || message.startsWith("481") // Call/Transaction Does Not Exist
                    || message.startsWith("407") // Proxy Authentication Required
                    || message.startsWith("403") // forbidden
            ) {
                return false;
            }
        }
        return true;
    }
}
