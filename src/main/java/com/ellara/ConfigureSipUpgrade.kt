/*
 * Returns at once when no user account is stored; otherwise it marks the SIP upgrade as done and,
 * if the connection is not slow, registers for incoming calls and starts XMPP.
 */
package com.ellara

suspend fun App.configureSipUpgrade() {
    (prefs.getUserAccount() ?: return).apply {
        prefs.setHasUpgradedToNewSipVersion(true)
        // The flag above is already set, so a slow connection still counts as upgraded even though
        // registration is skipped.
        if (!isInternetSpeedSlow()) {
            registerForIncomingCalls(this, future = null)
            initializeXMPP()
        }
    }
}
