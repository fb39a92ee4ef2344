/*
 * Builds a bare BaseActivity, checks that both view model lookups return one instance, then signs
 * a user in, stores a card on the local server and fetches cards through the view model. It polls
 * the view model's status until it changes, expecting no error and the stored card. The server
 * starts once, before any test in the class.
 */
package com.ellara.commons

import android.os.Looper
import com.ellara.Screens
import com.ellara.topup.TopUpByCardViewModel
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * BaseActivity hands out view models from the Dagger map; one of them reaches the server
 * stand-in through the graph's Retrofit, whose interceptors add the signed-in user's token.
 */
@RunWith(RobolectricTestRunner::class)
class SharedPartTest {

    class Probe : BaseActivity()

    @Test
    fun viewModelsFromBaseActivityCallTheServerWithTheUsersToken() {
        val activity = Robolectric.buildActivity(Probe::class.java).create().get()
        val viewModel = activity.getViewModel(TopUpByCardViewModel::class.java)
        /**
         * The one-argument and two-argument getViewModel must hand back the very same object.
         */
        assertSame(viewModel, activity.getViewModel(activity, TopUpByCardViewModel::class.java))

        val msisdn = "447700900123"
        Screens.signIn(msisdn)
        /**
         * Saved before fetchCards, so the response holds exactly this card, which single() below
         * requires.
         */
        RestServer.saveCard(msisdn, "A Holder", "4111111111111111", "12/30")

        viewModel.fetchCards()
        val status = awaitChange(viewModel.apiStatus.value) { viewModel.apiStatus.value }
        assertEquals(null, status?.error)
        assertEquals("1111", status?.data?.paymentMethodResponses?.single()?.card?.maskedPan?.takeLast(4))
    }

    /**
     * Compares by identity, so any new status object counts as a change; after 100 rounds of about
     * 50 ms it returns whatever read gives, possibly still the old value.
     */
    private fun <T> awaitChange(before: T, read: () -> T): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            read().let { if (it !== before) return it }
            Thread.sleep(50)
        }
        return read()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            RestServer.start()
        }
    }
}
