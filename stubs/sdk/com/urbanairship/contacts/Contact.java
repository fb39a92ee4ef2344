// Stand-in for Urban Airship's Contact (not served).
package com.urbanairship.contacts;

import android.util.Log;

public class Contact {
    public void identify(String namedUserId) {
        Log.d("UAirship", "named user " + namedUserId);
    }
}
