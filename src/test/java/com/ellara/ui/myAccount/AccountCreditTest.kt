package com.ellara.ui.myAccount

import androidx.databinding.DataBindingUtil
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.databinding.ItemRecentTopUpBinding
import com.ellara.topup.Credit
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.ui.myAccount.activeBundles.ActiveBundlesActivity
import com.ellara.ui.myAccount.recentTopups.RecentTopUpsActivity
import java.net.URI
import localserver.RestServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** From my account: the active bundle and the last top-up that the server holds; repeat opens the top-up. */
@RunWith(RobolectricTestRunner::class)
class AccountCreditTest {

    @Test
    fun activeBundleAndLastTopUpListWhatTheServerHolds() {
        Credit.creditAndBundle(Credit.signIn("12015550135"))
        val bundles = Robolectric.buildActivity(ActiveBundlesActivity::class.java).setup().get()
        assertTrue(idleUntil { bundles.binding.rvMySubscriptions.adapter?.itemCount == 1 })

        val recent = Robolectric.buildActivity(RecentTopUpsActivity::class.java).setup().get()
        assertTrue(idleUntil { recent.binding.rvPaymentHistory.childCount == 1 })
        val row = DataBindingUtil.getBinding<ItemRecentTopUpBinding>(recent.binding.rvPaymentHistory.getChildAt(0))!!
        assertTrue(row.tvTopUpAmount.text.contains("10"))
        assertTrue(Screens.tap(recent, row.btnApplyPaymentAgain) is TopUpAmountActivity)
    }

    /** With the server out of reach, the last top-up ends in its message, not in a spinner that turns for ever. */
    @Test
    fun lastTopUpOutOfReachEndsInItsMessage() {
        Credit.signIn("12015550149")
        val port = URI(RestServer.url()).port
        RestServer.stop()
        try {
            val recent = Robolectric.buildActivity(RecentTopUpsActivity::class.java).setup().get()
            assertTrue(idleUntil { recent.binding.emptyMessage.isShown && !recent.binding.lytCommon.progressBar.isShown })
        } finally {
            RestServer.start(port)
        }
    }
}
