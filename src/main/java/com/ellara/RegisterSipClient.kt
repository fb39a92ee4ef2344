/*
 * Prepares and starts the SIP client for the given account, loading the native pjsua2 library
 * first whenever SipClient reports that it is not yet initialized.
 */
package com.ellara

import android.text.TextUtils
import com.ellara.sip_manager.SipClient
import com.ellara.utils.Logger
import com.ellara.webservices.responses.login.LoginResponse
import kotlin.coroutines.Continuation

fun App.registerSipClient(
    msisdn: String?,
    userAccount: LoginResponse?,
    future: Continuation<Boolean>?
) {
    // A non-empty msisdn switches the ready callback on; nothing in this function ever switches it
    // back off.
    if (!TextUtils.isEmpty(msisdn)) this.shouldSendReadyCallback = true
    if (!SipClient.isInitialized(true)) {
        Logger.e("new_logs", "loading pjsua2")
        System.loadLibrary("pjsua2")
    }
    // This becomes null when there is no account, and it must be set before initSipClient runs.
    App.paidCallSettings = userAccount?.paidCallSettings
    initSipClient(userAccount, future)
}
