/*
 * Uploads crash reports that Crashlytics has stored but not yet sent.
 */
package com.ellara.home

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal fun sendUnsentCrashReports() {
    FirebaseCrashlytics.getInstance().sendUnsentReports()
}
