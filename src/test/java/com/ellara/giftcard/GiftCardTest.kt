package com.ellara.giftcard

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.adyen.checkout.card.CardComponent
import com.ellara.ProductScreens
import com.ellara.R
import com.ellara.Screens
import com.ellara.compose.ReceiptActivity
import com.ellara.home.HomeActivity
import com.ellara.webservices.responses.OrderDetails
import localserver.RestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiftCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun unpaid() {
        RestServer.billingPaid = false
        RestServer.usePay360 = null
        CardComponent.paid = false
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Job 37 from home's gift cards menu: two gift cards, each picked, given an amount and a recipient, paid by the saved
     * (Adyen) card, the only processor of the flow, that with PayPal is all it lists, to the receipt with its code, charged
     * what the summary showed under the server's promotion. */
    @Test
    fun giftCardsAreBoughtThroughTheirScreens() {
        val user = "447911123370"
        val home = ProductScreens.start(user) as HomeActivity
        RestServer.saveCard(user, "Ann Lee", "4111111111111111", "12/30")
        RestServer.billingPaid = true
        CardComponent.paid = true
        for ((operator, product, amount, pay) in listOf(listOf("Shopmart", "Shopmart card", "£10.0", "Pay GBP 9"), listOf("Gamehub", "Gamehub credit", "£15.0", "Pay GBP 13.5"))) {
            val gifts = ProductScreens.open(home, "giftcard") as GiftCardsActivity
            waitFor(operator)
            compose.onNodeWithText(operator).performClick()
            val choose = hasClickAction() and hasAnyDescendant(hasText("Select product"))
            compose.waitUntil(10_000) { compose.onAllNodes(choose).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(choose).performClick()
            waitFor(product)
            compose.onAllNodesWithText(product).onLast().performClick()
            waitFor(amount)
            compose.onNodeWithText(amount, useUnmergedTree = true).performClick()
            compose.onNode(hasSetTextAction()).performTextReplacement("friend@mail.example")
            compose.onNodeWithText("Buy").performScrollTo().performClick()
            waitFor("Let's select a payment method")
            assertTrue(compose.onAllNodesWithText(gifts.getString(R.string.paypal)).fetchSemanticsNodes().isNotEmpty())
            assertTrue(compose.onAllNodesWithText(gifts.getString(R.string.balance)).fetchSemanticsNodes().isEmpty())
            // Below the small test screen's edge: the row's click action, as a tap does.
            compose.onNode(hasClickAction() and hasAnyDescendant(hasText("Card")), useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
            // The saved card.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("1111", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("1111", substring = true).onLast().performSemanticsAction(SemanticsActions.OnClick)
            // The summary applies the server's promotion (10 % off).
            waitFor(pay)
            // The pay button lies below the small test screen's edge: its click action, as a tap does.
            compose.onNodeWithText(pay).performSemanticsAction(SemanticsActions.OnClick)
            // The card form of the Adyen stand-in, given the saved card's security code.
            val form = { views(gifts.window.decorView) }
            assertTrue(Screens.idleUntil { compose.waitForIdle(); form().any { it is EditText && it.hint == "Security code" } })
            form().filterIsInstance<EditText>().first { it.hint == "Security code" }.setText("737")
            form().filterIsInstance<Button>().last().performClick()
            assertTrue(Screens.idleUntil { shadowOf(Screens.app).peekNextStartedActivity()?.component?.className == ReceiptActivity::class.java.name })
            val receipt = Screens.follow(gifts, 500) as ReceiptActivity
            val details = receipt.intent.getSerializableExtra("orderDetails") as OrderDetails
            assertEquals(true, details.orderSuccess)
            assertEquals(12, details.giftCardDetails!!.pinCode!!.length)
            assertEquals(pay.substringAfter("GBP ").toDouble(), details.amount!!, 0.001)
        }
    }
}
