package com.ellara.sip_manager

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.pjsip_inv_state
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A call through SipClient on the pjsua2 stand-in. */
@RunWith(RobolectricTestRunner::class)
class SipClientStandInTest {
    /** The stand-in answers on its own thread; the main looper runs what it posts. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun callThroughSipClientIsConfirmedThenDisconnected() {
        SipClient.get()?.clearSIPInit() // one that an earlier test of this JVM left
        idleUntil { !SipClient.isInitialized(true) }
        val config = SipConfig().apply { username = "447700900001"; password = "1234"; domain = "localhost"; userAgent = "test" }
        SipClient.init(ApplicationProvider.getApplicationContext(), null, config, config.copy(), null, {}, {})
        // The call is placed on the free account, so the test waits until init has created it.
        idleUntil { SipClient.get()?.freeAccount != null }
        val endCodes = ArrayList<Int>()
        val call = SipClient.get().makeFreeCall("447700900002", object : SipCallListener {
            override fun onCalling(call: SipCall?) {}
            override fun onRingingBack(call: SipCall?) {}
            override fun onCallEstablished(call: SipCall?) {}
            override fun onCallEnded(call: SipCall?, statistics: String?, code: Int, reason: String?) { endCodes += code }
            override fun onSipRegistrationChanged(isRegistered: Boolean?) {}
            override fun onCallMosValue(mos: Float) {}
            override fun onCallCodec(codec: String?) {}
        })
        idleUntil { call.isCallConnected }
        assertEquals(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, call.mInviteState)
        call.doHangUp()
        idleUntil { endCodes.isNotEmpty() }
        assertEquals(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, call.mInviteState)
        // A list rather than a flag, so that a second end callback or any other code fails the
        // test.
        assertEquals(listOf(200), endCodes)
        // Clears the client again, so a later test in this JVM starts uninitialized.
        SipClient.get().clearSIPInit()
        idleUntil { !SipClient.isInitialized(true) }
    }
}
