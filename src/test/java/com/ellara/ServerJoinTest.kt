package com.ellara

import androidx.test.core.app.ApplicationProvider
import com.ellara.webservices.AccountService
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.RestAdapter
import com.ellara.webservices.TopUpService
import com.ellara.webservices.payloads.VoucherInfo
import com.ellara.xmpp.xmpp_lib.ChatMessage
import com.ellara.xmpp.xmpp_lib.MessagingServiceStateListener
import com.ellara.xmpp.xmpp_lib.XmppManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import localserver.Prosody
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * The app's one server setting (ellara.server) sends its Retrofit calls to the REST stand-in and
 * its XMPP client to prosody on this machine.
 */
@RunWith(RobolectricTestRunner::class)
// The JDK's TLS reads the trust store that the prosody launcher writes; Conscrypt's caches an earlier one.
@ConscryptMode(ConscryptMode.Mode.OFF)
class ServerJoinTest {

    /**
     * A getter, so each use fetches the Application that Robolectric created for the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()


    @Test
    fun loginConfigAndBalanceGoToTheServerAndBack() {
        val msisdn = "447700900201"
        assertTrue(Screens.signIn(msisdn).isSuccessful())
        // The signed-in account is now kept in prefs, under the number that was typed.
        assertEquals(msisdn, app.prefs.getUserAccount()?.msisdn)

        // runBlocking makes the refresh finish before config() is read below.
        runBlocking { app.configRepository.refresh() }
        assertEquals("442038080001", runBlocking { app.appConfig.config() }.getSelectedLocalNumber())

        // The balance the server computes after a voucher the same user redeemed
        val retrofit = RestAdapter.createRetrofitWithCommonHeaders(app)
        val pin = RestServer.pin(msisdn)!!
        // The top-up's response is not checked; only the balance read afterwards shows that it
        // took effect.
        retrofit.create(TopUpService::class.java).voucherTopupRequest(VoucherInfo("30000000003", msisdn, pin, "")).execute()
        val balance = Screens.answered { ApiWrapper { retrofit.create(AccountService::class.java).getBalance() }.call() }
        assertEquals("10.00", balance.result?.payload?.balance)
    }

    @Test
    fun xmppManagerLogsInToProsody() {
        val msisdn = "447700900202"
        // Prosody must be running before initializeXmpp, which connects to it.
        Prosody.start()
        Screens.signIn(msisdn)
        app.prefs.msisdn(msisdn)
        // Only onReady counts down, so an error from the client shows up only as the 20-second
        // timeout below.
        val ready = CountDownLatch(1)
        XmppManager.get().initializeXmpp(app.prefs, app, object : MessagingServiceStateListener {
            override fun onReady(instnce: XmppManager) = ready.countDown()
            override fun onError(error: String) {}
            override fun onMessageReceived(message: ChatMessage) {}
            override fun onMessageSent(message: ChatMessage) {}
            override fun onMessageSendingError(message: ChatMessage) {}
            override fun onMessageReceivedReceipt(message: ChatMessage) {}
            override fun onMessageSeenReceipt(message: ChatMessage) {}
        })
        assertTrue(ready.await(20, TimeUnit.SECONDS))
        // The connection must have negotiated TLS.
        assertTrue(XmppManager.con!!.isSecureConnection)
        assertEquals(msisdn, XmppManager.con!!.user.localpart.toString())
    }
}
