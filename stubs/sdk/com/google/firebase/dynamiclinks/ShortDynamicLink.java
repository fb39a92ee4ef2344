// Stand-in for Firebase Dynamic Links' ShortDynamicLink (served 18.0.0 needs Play services; see FirebaseDynamicLinks).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
