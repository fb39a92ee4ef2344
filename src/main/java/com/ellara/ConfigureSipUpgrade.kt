package com.ellara

suspend fun App.configureSipUpgrade() {
    (prefs.userAccount ?: return).apply {
        // The upgrade flag is set even when slow internet skips registration.
        prefs.hasUpgradedToNewSipVersion = true
        if (!isInternetSpeedSlow()) {
            registerForIncomingCalls(this, future = null)
            initializeXMPP()
        }
    }
}
