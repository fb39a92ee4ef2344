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

    /** Job 36 from home's cart: of two top-ups in the cart, one is removed and the other checked out from the balance to the receipt. */
    @Test
    fun cartItemIsRemovedAndTheOtherCheckedOut() {
        val user = "12015550360"
        val home = ProductScreens.start(user) as HomeActivity
        Credit.post("api/shoppingcart/addorupdateitem", """{"productType":3,"productId":1101,"mobileTopupDetails":{"toMsisdn":"+919812345678"}}""")
        Credit.post("api/shoppingcart/addorupdateitem", """{"productType":3,"productId":2101,"mobileTopupDetails":{"toMsisdn":"+923001234567"}}""")
        val cart = Screens.tap(home, home.binding.ivCart, 500) as CartActivity
        assertTrue(idleUntil { cart.binding.rvCart.adapter?.itemCount == 2 })

        cart.binding.rvCart.tapRow(1, R.id.iv_delete)
        assertTrue(idleUntil { cart.binding.rvCart.adapter?.itemCount == 1 })
        assertEquals(listOf("+919812345678"), cart())

        val balance = RestServer.balance(user)!!
        later()
        shadowOf(Screens.app).clearNextStartedActivities()
        cart.binding.rvCart.tapRow(0, R.id.btn_buy)
        val methods = Credit.opened<SelectPaymentMethodsActivity>(cart)
        idleUntil { methods.binding.rvMethod.adapter != null }
        methods.performClick(PaymentMethod.AccountBalance.type)
        Credit.back(cart, methods)
        val summary = Screens.follow(cart, 500) as MobileTopUpSummaryActivity
        assertTrue(idleUntil { summary.binding.btnConfirm.isEnabled })
        summary.binding.btnConfirm.performClick()
        assertTrue(idleUntil { shadowOf(Screens.app).peekNextStartedActivity()?.component?.className == ReceiptActivity::class.java.name })
        // The top-up's 1.50 less the promotion the summary applies (10 %), and the service fee of 0.50.
        assertEquals(balance - 1.85, RestServer.balance(user)!!, 0.001)
        assertEquals(emptyList<String>(), cart())
    }
}
