package com.ellara.bundles

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellara.ProductScreens
import com.ellara.ProductScreens.later
import com.ellara.ProductScreens.tapRow
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.compose.ReceiptActivity
import com.ellara.home.HomeActivity
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.topup.Credit
import com.ellara.ui.myAccount.MyAccountActivity
import com.ellara.ui.myAccount.activeBundles.ActiveBundlesActivity
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BundlesTest {
    /**
     * Collects text depth-first in child order. Only TextView leaves (buttons included) add text,
     * and visibility is not checked.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** From home's bundles menu: the popular welcome bundle (an offer) and a monthly one bought from the balance (the summary
     * shows the balance that home shows), each charged the price that its summary showed, then listed among the account's active bundles. */
    @Test
    fun bundlesAreBoughtAndShowAmongTheActiveBundles() {
        val user = "12015550380"
        val home = ProductScreens.start(user) as HomeActivity
        // So that the balance covers both bundles.
        ProductScreens.credit(user, 10)

        // Pairs a row index with that row's buy control: row 0 uses btn_buy_now and row 1 uses
        // top_buy.
        for ((row, buy) in listOf(0 to R.id.btn_buy_now, 1 to R.id.top_buy)) {
            // Reopened each round, because the previous round ended on the receipt.
            val bundles = ProductScreens.open(home, "bundles") as BundlesActivity
            Screens.touch(bundles, bundles.binding.itemPopular, 500)
            val top = bundles.binding.topBundleRecycler
            // Waits until the adapter has at least row+1 items, so row 1 needs two.
            assertTrue(idleUntil { (top.adapter?.itemCount ?: 0) > row })
            top.tapRow(row, buy)
            val select = Screens.follow(bundles, 500) as SelectPaymentActivity
            idleUntil { select.binding.rvMethod.adapter != null }
            // Empties the queue of started activities, so the activity the payment choice opens is
            // the next one taken from it.
            shadowOf(Screens.app).clearNextStartedActivities()
            select.performClick(PaymentMethod.AccountBalance.type)
            val summary = Credit.opened<BundleSummaryActivity>(select)
            assertEquals(home.binding.tvBalance.text.toString(), summary.binding.tvAccountBalance.text.toString())
            assertTrue(idleUntil { summary.binding.btnConfirm.isEnabled })
            later()
            // Read just before confirming, so the difference below covers only this purchase.
            val balance = RestServer.balance(user)!!
            assertTrue(Screens.touch(summary, summary.binding.btnConfirm) is ReceiptActivity)
            // For example, a total of 5.00 against a balance of 20.00 must leave 15.00, within
            // 0.001.
            assertEquals(Credit.amount(summary.binding.tvTotalAmount.text), balance - RestServer.balance(user)!!, 0.001)
            shadowOf(Screens.app).clearNextStartedActivities()
            later()
        }
        val account = ProductScreens.open(home, "account") as MyAccountActivity
        val active = Screens.tap(account, account.binding.parentActiveBundles, 500) as ActiveBundlesActivity
        val list = active.binding.rvMySubscriptions
        // Exactly two, so this number must not own bundles from other tests.
        assertTrue(idleUntil { list.adapter?.itemCount == 2 })
        // A row has no view holder until it is laid out, so each position is scrolled to and
        // awaited before it is read.
        val names = (0..1).map { i -> list.scrollToPosition(i); idleUntil { list.findViewHolderForAdapterPosition(i) != null }
            // Bought from the balance: no card row.
            list.findViewHolderForAdapterPosition(i)!!.itemView.also { assertFalse(it.findViewById<View>(R.id.linearLayout).isShown) }.let(::texts) }
        // Each with its whole allowance left.
        assertTrue(names.toString(), names.any { "Nigeria" in it && "60/60" in it } && names.any { "India 500" in it && "500/500" in it })
    }
}
