/*
 * Clears the SIP setup of the current client, or does nothing when there is none.
 */
package com.ellara

import com.ellara.sip_manager.SipClient

fun logOutClearSip() {
    SipClient.get()?.clearSIPInit()
}
