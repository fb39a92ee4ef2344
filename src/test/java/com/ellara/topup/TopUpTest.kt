package com.ellara.topup

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import com.adyen.checkout.card.CardComponent
import androidx.databinding.DataBindingUtil
import com.ellara.ProductScreens
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.commons.UrlLoaderActivity
import com.ellara.compose.ReceiptActivity
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.databinding.ItemPaymentMethodBinding
import com.ellara.databinding.ItemTopupCardBinding
import com.ellara.home.HomeActivity
import com.ellara.home.dark
import com.ellara.home.scrolledTo
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.topup.topupnew.PaypalPaymentMethodsActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.topup.topupsummary.TopUpSummaryActivity
import com.ellara.webservices.responses.OrderDetails
import localserver.RestServer
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Account credit bought from home's top-up with a saved card or PayPal, and a voucher redeemed. */
@RunWith(RobolectricTestRunner::class)
class TopUpTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun unpaid() {
        RestServer.billingPaid = false
        RestServer.usePay360 = null
        CardComponent.paid = false
    }

    private fun topUp(home: HomeActivity) = ProductScreens.open(home, "topup") as TopUpAmountActivity

    /** The Adyen card is refused while billing is unpaid, and the receipt shows once it is paid; the history names it a card. */
    @Test
    fun savedCardTopUpReachesTheReceiptOnlyWhenPaid() {
        val msisdn = "12015550130"
        val home = ProductScreens.start(msisdn) as HomeActivity
        RestServer.saveCard(msisdn, "Ann Lee", "4111111111111111", "12/30")
        RestServer.usePay360 = false
        CardComponent.paid = true
        val summary = Credit.summaryWithSavedCard(topUp(home))
        pay(summary)
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text == "Payment declined" })

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        RestServer.billingPaid = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100)) // past the button's 2 s single-click window
        assertEquals(true, Credit.order(pay(summary)).orderSuccess)
        assertEquals(listOf("Card"), Credit.paidBy())
    }

    /** By a Pay360 card, for a user who came with a friend's code: the card's result page declines while billing is
     * unpaid and reaches the paid receipt once it is paid; the amount, the referral bonus and the auto top-up that the
     * summary showed are applied, and the inviter gets the bonus too. */
    @Test
    fun pay360CardPaysWithTheReferralBonusAndAutoTopUpThatTheSummaryShowed() {
        val inviter = Credit.signIn("12015550137")
        val code = ProductScreens.server("v2/Voucherify/invite")["payload"].asJsonObject["referralCode"].asString
        val user = "12015550138"
        Screens.signedIn(user)
        // The invite link's code, kept as the splash keeps it; home has the server check it.
        EllaraPrefsImpl.getEllaRaPrefs().run { setReferToFriendCode(code); setReferralVerified(false) }
        val home = Screens.launch() as HomeActivity
        assertTrue(idleUntil(15_000) { EllaraPrefsImpl.getEllaRaPrefs().getFriendReferelVerified() })
        RestServer.saveCard(user, "Ann Lee", "4111111111111111", "12/30")
        val before = RestServer.balance(user)!! to RestServer.balance(inviter)!!
        // The banner's info icon opens a dialog that names the banner's bonus.
        val amount = topUp(home)
        Screens.touch(amount, amount.binding.lytRefers.infoBtn, 500)
        assertEquals(amount.binding.lytRefers.tvDes.text.toString(), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.desc).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        val summary = Credit.summaryWithSavedCard(amount)
        val order = declinedThenPaid(summary)
        val bonus = Credit.amount(summary.binding.tvReferalAmount.text)
        assertEquals(before.first + order.amount!! + bonus, RestServer.balance(user)!!, 0.001)
        assertEquals(before.second + bonus, RestServer.balance(inviter)!!, 0.001)
        val auto = ProductScreens.server("useraccount/getautotopup")["payload"].asJsonObject["userAutoTopup"].asJsonObject
        assertTrue(auto["status"].asBoolean)
        val shown = Regex("[0-9]+(\\.[0-9]+)?").findAll(summary.binding.tvEnableSwitch.text).map { it.value.toDouble() }.toList()
        assertEquals(shown, listOf(auto["topupAmount"].asDouble, auto["threshold"].asDouble))
    }

    /** By PayPal, among the credit's methods (only those that its flow pays): a new PayPal account pays on the
     * PayPal page when billing is paid, then again by its stored account; the history names PayPal. */
    @Test
    fun payPalPaysOnItsPageWhenPaidAndThenByTheStoredAccount() {
        val user = "12015550139"
        val home = ProductScreens.start(user) as HomeActivity
        // The method screen keeps stored PayPal accounts beside Adyen cards only.
        RestServer.usePay360 = false
        val summary = { stored: Boolean ->
            val amount = topUp(home)
            val method = Credit.methods(amount)
            val rows = method.binding.rvMethod
            assertEquals(listOf(R.string.top_up_by_card, R.string.top_up_by_paypal).map(method::getString),
                (0 until rows.childCount).map { DataBindingUtil.getBinding<ItemPaymentMethodBinding>(rows.getChildAt(it))!!.tvTitle.text.toString() })
            method.performClick(PaymentMethod.Paypal.type)
            if (stored) {
                val accounts = Credit.opened<PaypalPaymentMethodsActivity>(method)
                accounts.binding.rvMethod.getChildAt(0).performClick()
                Credit.back(method, accounts)
            }
            Credit.back(amount, method)
            Screens.follow(amount) as TopUpSummaryActivity
        }
        val first = summary(false)
        val order = declinedThenPaid(first)

        val again = summary(true)
        assertEquals(true, Credit.order(Screens.touch(again, again.binding.btnConfirm)).orderSuccess)
        assertEquals(listOf("Paypal", "Paypal"), Credit.paidBy())
    }

    /** By a new Pay360 card: its form, filled and sent by touch, is refused while the card number is empty, then hands
     * the card on to the summary, which pays it on the card's result page. */
    @Test
    fun newPay360CardIsAddedOnItsFormAndPays() {
        val home = ProductScreens.start("12015550140") as HomeActivity
        val amount = topUp(home)
        val method = Credit.methods(amount)
        method.performClick(PaymentMethod.Card.type)
        // With no saved card the card list opens the add-card form at once.
        val cards = Credit.opened<TopUpByCardActivity>(method)
        val form = Credit.opened<AddCardActivity>(cards)
        form.binding.run {
            editCardName.setText("Ann Lee"); editExpiryDate.setText("12/30")
            editCvv.setText("123"); editAddressLineOne.setText("1 Main St"); editCity.setText("Newark"); etPostCode.setText("07102")
            checkboxDefault.isChecked = true
        }
        Screens.touch(form, scrolledTo(form.binding.btnMakePayment), 500)
        assertFalse(form.isFinishing)
        ProductScreens.later()
        form.binding.editCardNumber.setText("4111 1111 1111 1111")
        Screens.touch(form, scrolledTo(form.binding.btnMakePayment), 500)
        Credit.back(cards, form)
        Credit.back(method, cards)
        Credit.back(amount, method)
        val summary = Screens.follow(amount) as TopUpSummaryActivity
        RestServer.billingPaid = true
        assertEquals(true, Credit.order(Credit.runPage(Screens.touch(summary, summary.binding.btnConfirm) as UrlLoaderActivity)).orderSuccess)
    }

    /** Confirms the summary while billing is unpaid (its result page declines), then once paid: the paid order, charged what the summary showed. */
    private fun declinedThenPaid(summary: TopUpSummaryActivity): OrderDetails {
        assertEquals(false, Credit.order(Credit.runPage(Screens.touch(summary, summary.binding.btnConfirm) as UrlLoaderActivity)).orderSuccess)

        RestServer.billingPaid = true
        ProductScreens.later()
        val order = Credit.order(Credit.runPage(Screens.touch(summary, summary.binding.btnConfirm) as UrlLoaderActivity))
        assertEquals(true, order.orderSuccess)
        assertEquals(Credit.amount(summary.binding.tvTotalAmount.text), order.amount!!, 0.001)
        return order
    }

    /** The summary confirmed, then its Adyen card form sent without the saved card's security code, which the form refuses
     * on its field, and with it: the screen that opens. */
    private fun pay(summary: TopUpSummaryActivity): android.app.Activity {
        Screens.touch(summary, summary.binding.btnConfirm, 500)
        val form = summary.binding.adynView
        idleUntil { form.visibility == View.VISIBLE && form.childCount > 0 }
        val code = form.children.filterIsInstance<EditText>().first { it.hint == "Security code" }
        Screens.touch(summary, scrolledTo(form.children.filterIsInstance<Button>().last()), 500)
        assertTrue(form.isShown && ShadowDialog.getLatestDialog()?.isShowing != true)
        assertEquals("Enter the security code", code.error?.toString())
        code.setText("737")
        return Screens.touch(summary, scrolledTo(form.children.filterIsInstance<Button>().last()))
    }

    /** The summary's coupon: an unknown code shows the server's message, a known one is applied. */
    @Test
    fun couponOnTheSummaryIsCheckedByTheServer() {
        RestServer.saveCard(Credit.signIn("12015550136"), "Ann Lee", "4111111111111111", "12/30")
        RestServer.usePay360 = false
        val summary = Credit.summaryWithSavedCard()
        val message = summary.binding.topUpSummaryAddCouponErrorMessaege
        Screens.touch(summary, scrolledTo(summary.binding.topUpSummaryHaveCouponAddBtn), 500)
        summary.binding.topUpSummaryCouponEditText.setText("NOPE")
        Screens.touch(summary, scrolledTo(summary.binding.topUpSummaryApplyCouponBtn), 500)
        assertTrue(idleUntil { message.text == "Invalid discount code" })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100)) // past the button's 2 s single-click window
        summary.binding.topUpSummaryCouponEditText.setText("TWOOFF")
        Screens.touch(summary, scrolledTo(summary.binding.topUpSummaryApplyCouponBtn), 500)
        assertTrue(idleUntil { message.text == summary.getString(R.string.coupon_code_applied) })
        assertEquals("TWOOFF", summary.binding.topUpSummaryDiscountNumber.text.toString())
    }

    /** On home's top-up, its voucher tab: a wrong code shows the code's own error; a good one raises the balance and opens the receipt. */
    @Test
    fun voucherRaisesTheBalanceAndAWrongCodeShowsItsError() {
        val msisdn = "12015550131"
        val screen = topUp(ProductScreens.start(msisdn) as HomeActivity)
        val before = RestServer.balance(msisdn)!!
        idleUntil { screen.responseData != null }
        val tabs = screen.binding.tabLayout
        assertEquals(listOf(R.string.topup, R.string.voucher).map(screen::getString), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        Screens.touch(screen, tabs.getTabAt(1)!!.view, 500)
        // The voucher tab's groups show its field and hide the amounts; Continue reads Apply.
        assertTrue(screen.binding.voucherCode.isShown && !screen.binding.rvRates.isShown)
        assertEquals(screen.getString(R.string.apply), screen.binding.btnContinue.text.toString())
        screen.binding.voucherCode.setText("99999999999")
        Screens.touch(screen, screen.binding.btnContinue, 500)
        assertTrue(idleUntil { screen.binding.tvError.visibility == View.VISIBLE })
        assertEquals(screen.getString(R.string.please_enter_a_valid_voucher_number), screen.binding.tvError.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100)) // past the button's 2 s single-click window
        screen.binding.voucherCode.setText("10000000001")
        assertTrue(Screens.touch(screen, screen.binding.btnContinue) is ReceiptActivity)
        assertEquals(before + 5.0, RestServer.balance(msisdn)!!, 0.001)
    }

    /** From the voucher link's own screen: a good voucher's receipt reads success; its Done is yellow, its label readable on it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun voucherScreenReceiptShowsSuccess() {
        val voucher = ProductScreens.start("12015550132", "https://app.example/tha/topup/voucher") as VoucherTopUpActivity
        voucher.binding.voucherCode.setText("30000000003")
        val receipt = Screens.touch(voucher, voucher.binding.topup) as ReceiptActivity
        compose.waitUntil(10_000) { compose.onAllNodesWithText(receipt.getString(R.string.success)).fetchSemanticsNodes().isNotEmpty() }
        val done = compose.onNodeWithText(receipt.getString(R.string.done)).fetchSemanticsNode().boundsInWindow
        assertTrue(ColorUtils.calculateContrast(receipt.getColor(R.color.black), Screens.drawn(receipt.window.decorView).getPixel(done.left.toInt() + 8, done.center.y.toInt())) >= 4.5)
        // Back on the voucher screen, whose code field lies under the header: the header's back arrow closes it.
        Screens.touch(voucher, voucher.binding.lytCommon.ivBackArrow, 300)
        assertTrue(voucher.isFinishing)
    }

    /** The chosen amount and the chosen saved card (the default one, then another) stand apart from the
     * unchosen ones, and the words of both read on what is drawn beside them, under Light and then Dark (picked in Settings);
     * so do the chosen and the other tab's label. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chosenAmountAndCardReadUnderBothPreferences() {
        val user = "12015550141"
        var home = ProductScreens.start(user) as HomeActivity
        RestServer.saveCard(user, "Ann Lee", "4111111111111111", "12/30"); RestServer.saveCard(user, "Ann Lee", "5555555555554444", "11/29")
        RestServer.usePay360 = true
        // A word's contrast with what is drawn just before and just past it, at its middle; a row's pixel right of its words.
        val read = { t: TextView -> val at = IntArray(2).also(t::getLocationInWindow); val drawn = Screens.drawn(t)
            listOf(t.layout.getLineLeft(0) - 2, t.layout.getLineRight(0) + 2).minOf { ColorUtils.calculateContrast(t.currentTextColor, drawn.getPixel(maxOf(0, at[0] + it.toInt()), at[1] + t.height / 2)) } }
        val fill = { v: View -> val at = IntArray(2).also(v::getLocationInWindow); Screens.drawn(v).getPixel(at[0] + v.width * 3 / 4, at[1] + v.height / 2) }
        for (light in listOf(true, false)) {
            if (!light) home = dark(home)
            val amount = topUp(home)
            idleUntil { amount.responseData != null }
            val rates = amount.binding.rvRates // the second amount starts chosen, the first not
            (0..1).forEach { assertTrue(read(rates.getChildAt(it).findViewById(R.id.tvAmount)) >= 4.5) }
            assertNotEquals(fill(rates.getChildAt(0)), fill(rates.getChildAt(1)))
            // The tab labels (TOP UP chosen, VOUCHER not) read on the tab bar and differ.
            val tabs = (0..1).map { (amount.binding.tabLayout.getTabAt(it)!!.view as ViewGroup).children.filterIsInstance<TextView>().first() }
            tabs.map(read).let { assertTrue("$light tabs: $it", it.all { c -> c >= 4.5 }) }
            assertNotEquals(tabs[0].currentTextColor, tabs[1].currentTextColor)
            val method = Credit.methods(amount)
            method.performClick(PaymentMethod.Card.type)
            val cards = Credit.opened<TopUpByCardActivity>(method)
            val other = DataBindingUtil.getBinding<ItemTopupCardBinding>(cards.binding.rvOtherCards.getChildAt(0))!!
            val rows = listOf(cards.binding.run { lytDefaultCard to listOf(tvCardType, tvMaskedPan, tvExpiry) }, other.run { lytRoot to listOf(textView36, textView37, textView38) })
            for ((row, _) in rows) {
                Screens.touch(cards, row, 500) // this row chosen, the other not
                rows.forEach { it.second.forEach { w -> assertTrue(read(w) >= 4.5) } }
            }
            assertNotEquals(fill(cards.binding.lytDefaultCard), fill(other.lytRoot)) // the other row chosen, the default not
            listOf(cards, method, amount).forEach { it.finish() }
        }
    }
}
