/*
 * Abstract base holding the Android context, endpoint, SIP account and client that subclasses use
 * to place outgoing calls.
 */
package com.ellara.sip.factories

import android.content.Context
import com.ellara.sip_manager.SipCall
import com.ellara.sip_manager.SipCallListener
import com.ellara.sip_manager.SipClient
import com.ellara.sip_manager.ThEndPoint

abstract class CallingFactory(
    val context: Context,
    val endpoint: ThEndPoint,
    val sipAccount: SipClient.SipAccount,
    val sipClient: SipClient,
) {

    /**
     * Implementations may return null instead of a call.
     */
    abstract fun makeCall(destination: String, listener: SipCallListener): SipCall?
}
