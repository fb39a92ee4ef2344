/*
 * Tears down any current SIP setup, then registers the given account for incoming calls again and
 * restarts XMPP.
 */
package com.ellara

import com.ellara.sip_manager.SipClient
import com.ellara.webservices.responses.login.LoginResponse
import kotlin.coroutines.Continuation

suspend fun App.initSipAfterClear(
    userAccount: LoginResponse?,
    future: Continuation<Boolean>?
) {
    SipClient.get()?.clearSIPInit()
    userAccount?.apply {
        // A null account or a slow connection skips both steps, and then future is never passed
        // on.
        if (!isInternetSpeedSlow()) {
            registerForIncomingCalls(this, future = future)
            initializeXMPP()
        }
    }
}
