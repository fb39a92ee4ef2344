package com.ellara.cart

import com.ellara.ProductScreens
import com.ellara.ProductScreens.later
import com.ellara.ProductScreens.tapRow
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.compose.ReceiptActivity
import com.ellara.home.HomeActivity
import com.ellara.mobiletopup.MobileTopUpSummaryActivity
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.paymentMethodsSelection.SelectPaymentMethodsActivity
import com.ellara.topup.Credit
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartTest {
    private fun cart() = ProductScreens.server("api/shoppingcart/GetAllItems?inclusionType=mobiletopup,giftcard")["payload"].asJsonObject["items"].asJsonArray
        .map { it.asJsonObject["mobileTopupDetails"].asJsonObject["toMsisdn"].asString }

    /** Home's cart, opened from home, holding a plan (India) and a top-up (Pakistan), with credit for the plan. */
    private fun cartWithPlanAndTopUp(user: String): CartActivity {
        // Credit for the plan, in the balance that the app reads when it starts.
        Screens.signedIn(user)
        ProductScreens.credit(user, 10)
        val home = Screens.launch() as HomeActivity
        Credit.post("api/shoppingcart/addorupdateitem", """{"productType":3,"productId":1202,"mobileTopupDetails":{"toMsisdn":"+919170123456"}}""")
        Credit.post("api/shoppingcart/addorupdateitem", """{"productType":3,"productId":2101,"mobileTopupDetails":{"toMsisdn":"+923001234567"}}""")
        val cart = Screens.tap(home, home.binding.ivCart, 500) as CartActivity
        assertTrue(idleUntil { cart.binding.rvCart.adapter?.itemCount == 2 })
        return cart
    }

    /** Buy on the cart's row, the balance picked as the payment method: the summary that follows. */
    private fun buyFromBalance(cart: CartActivity, row: Int): MobileTopUpSummaryActivity {
        shadowOf(Screens.app).clearNextStartedActivities()
        cart.binding.rvCart.tapRow(row, R.id.btn_buy)
        val methods = Credit.opened<SelectPaymentMethodsActivity>(cart)
        idleUntil { methods.binding.rvMethod.adapter != null }
        methods.performClick(PaymentMethod.AccountBalance.type)
        Credit.back(cart, methods)
        return Screens.follow(cart, 500) as MobileTopUpSummaryActivity
    }

    /** From home's cart: of a plan and a top-up in the cart, the top-up is removed and the plan checked out from the balance to
     * the receipt, its summary naming the plan that the receiver gets and its validity. */
    @Test
    fun cartItemIsRemovedAndTheOtherCheckedOut() {
        val user = "12015550360"
        val cart = cartWithPlanAndTopUp(user)

        cart.binding.rvCart.tapRow(1, R.id.iv_delete)
        assertTrue(idleUntil { cart.binding.rvCart.adapter?.itemCount == 1 })
        assertEquals(listOf("+919170123456"), cart())

        val balance = RestServer.balance(user)!!
        later()
        val summary = buyFromBalance(cart, 0)
        assertTrue(idleUntil { summary.binding.btnConfirm.isEnabled })
        assertEquals("Receiver gets Unlimited 84 days", summary.binding.tvLocalAmount.text.toString())
        assertEquals("Valid for 84 days", summary.binding.tvValidity.text.toString())
        assertTrue(Screens.touch(summary, summary.binding.btnConfirm) is ReceiptActivity)
        // The plan's 8.00 less the promotion the summary applies (10 %), and the service fee of 0.50.
        assertEquals(balance - 7.70, RestServer.balance(user)!!, 0.001)
        assertEquals(emptyList<String>(), cart())
    }

    /** From home's cart: a top-up bought after a plan from the same cart is summed up as a top-up, with what the receiver gets. */
    @Test
    fun topUpBoughtAfterAPlanShowsWhatTheReceiverGets() {
        val cart = cartWithPlanAndTopUp("12015550361")
        later()
        val plan = buyFromBalance(cart, 0)
        plan.onBackPressedDispatcher.onBackPressed()
        later()
        cart.binding.rvCart.tapRow(1, R.id.btn_buy)
        val summary = Screens.follow(cart, 500) as MobileTopUpSummaryActivity
        assertEquals("Receiver gets 500 PKR", summary.binding.tvLocalAmount.text.toString())
    }
}
