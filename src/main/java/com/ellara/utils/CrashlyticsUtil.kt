package com.ellara.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsUtil {

    fun enableCrashlytics(enable: Boolean) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enable)
    }

    /**
     * Records a caught exception; a fatal one (the process is about to exit) is sent at once.
     */
    fun logException(throwable: Throwable, isFatal: Boolean = false) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        if (isFatal) FirebaseCrashlytics.getInstance().sendUnsentReports()
    }
}
