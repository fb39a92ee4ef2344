// Stand-in for Microsoft Clarity (com.microsoft.clarity, a session-recording service, not served): nothing is
// recorded, so initialising reports that no session started.
package com.microsoft.clarity;

import android.content.Context;

public class Clarity {
    public static boolean initialize(Context context, ClarityConfig config) {
        return false;
    }
}
