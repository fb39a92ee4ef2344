package com.ellara.topup

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.adyen.checkout.card.CardComponent
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.compose.ReceiptActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.topup.topupsummary.TopUpSummaryActivity
import com.ellara.webservices.responses.OrderDetails
import localserver.RestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 30 and 31: account credit bought with a saved card, and a voucher redeemed. */
@RunWith(RobolectricTestRunner::class)
class TopUpTest {

    @After
    fun unpaid() {
        RestServer.billingPaid = false
        RestServer.usePay360 = null
        CardComponent.paid = false
    }

    /** Job 30: the card is refused while billing is unpaid, and the receipt shows once it is paid. */
    @Test
    fun savedCardTopUpReachesTheReceiptOnlyWhenPaid() {
        val msisdn = Credit.signIn("12015550130")
        RestServer.saveCard(msisdn, "Ann Lee", "4111111111111111", "12/30")
        RestServer.usePay360 = false
        CardComponent.paid = true
        val summary = Credit.summaryWithSavedCard()
        pay(summary)
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text == "Payment declined" })

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        RestServer.billingPaid = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100)) // past the button's 2 s single-click window
        pay(summary)
        val receipt = Screens.follow(summary) as ReceiptActivity
        val details = receipt.intent.getSerializableExtra("orderDetails") as OrderDetails
        assertEquals(true, details.orderSuccess)
    }

    /** The Adyen card form of the summary, filled with the saved card's security code and sent. */
    private fun pay(summary: TopUpSummaryActivity) {
        summary.binding.btnConfirm.performClick()
        val form = summary.binding.adynView
        idleUntil { form.visibility == View.VISIBLE && form.childCount > 0 }
        form.children.filterIsInstance<EditText>().first { it.hint == "Security code" }.setText("737")
        form.children.filterIsInstance<Button>().last().performClick()
    }

    /** The summary's coupon: an unknown code shows the server's message, a known one is applied. */
    @Test
    fun couponOnTheSummaryIsCheckedByTheServer() {
        RestServer.saveCard(Credit.signIn("12015550136"), "Ann Lee", "4111111111111111", "12/30")
        RestServer.usePay360 = false
        val summary = Credit.summaryWithSavedCard()
        val message = summary.binding.topUpSummaryAddCouponErrorMessaege
        summary.binding.topUpSummaryHaveCouponAddBtn.performClick()
        summary.binding.topUpSummaryCouponEditText.setText("NOPE")
        summary.binding.topUpSummaryApplyCouponBtn.performClick()
        assertTrue(idleUntil { message.text == "Invalid discount code" })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100)) // past the button's 2 s single-click window
        summary.binding.topUpSummaryCouponEditText.setText("TWOOFF")
        summary.binding.topUpSummaryApplyCouponBtn.performClick()
        assertTrue(idleUntil { message.text == summary.getString(R.string.coupon_code_applied) })
        assertEquals("TWOOFF", summary.binding.topUpSummaryDiscountNumber.text.toString())
    }

    /** Job 31: a wrong code shows the code's own error; a good one raises the balance and opens the receipt. */
    @Test
    fun voucherRaisesTheBalanceAndAWrongCodeShowsItsError() {
        val msisdn = Credit.signIn("12015550131")
        val before = RestServer.balance(msisdn)!!
        val intent = TopUpAmountActivity.createIntent(Screens.app, TopUpAmountActivity.Companion.Argument(TopUpAmountActivity.VOUCHER))
        val screen = Robolectric.buildActivity(TopUpAmountActivity::class.java, intent).setup().get()
        screen.binding.voucherCode.setText("99999999999")
        screen.binding.btnContinue.performClick()
        assertTrue(idleUntil { screen.binding.tvError.visibility == View.VISIBLE })
        assertEquals(screen.getString(R.string.please_enter_a_valid_voucher_number), screen.binding.tvError.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100)) // past the button's 2 s single-click window
        screen.binding.voucherCode.setText("10000000001")
        screen.binding.btnContinue.performClick()
        assertTrue(Screens.follow(screen) is ReceiptActivity)
        assertEquals(before + 5.0, RestServer.balance(msisdn)!!, 0.001)
    }
}
