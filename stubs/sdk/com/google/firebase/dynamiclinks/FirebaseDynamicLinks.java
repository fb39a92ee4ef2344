// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): the served 18.0.0 needs Google Play
// services ("DynamicLinks.API is not available on this device" under Robolectric) and the service has been shut
// down. Links are built here in the service's long form, <domainUriPrefix>/?link=<deep link>&apn=...&ibi=...&isi=...,
// and a link opened with the app gives its deep link back.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static synchronized FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * The deep link carried by the link that opened the app, or a null result when there is none.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
