package com.ellara.giftcard

import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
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
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.ColorUtils
import com.adyen.checkout.card.CardComponent
import com.ellara.ProductScreens
import com.ellara.R
import com.ellara.Screens
import com.ellara.compose.ReceiptActivity
import com.ellara.home.HomeActivity
import com.ellara.home.dark
import com.ellara.topup.Credit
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** A person's tap on the node: scrolled into view where its screen scrolls, then touched, the whole node in its window
     * (Compose's touch also reaches a node cut by the window's edge, by the strip that shows). */
    private fun tap(node: SemanticsNodeInteraction): SemanticsNodeInteraction {
        if (hasAnyAncestor(hasScrollAction()).matches(node.fetchSemanticsNode())) node.performScrollTo()
        val shown = node.fetchSemanticsNode()
        val window = (shown.root as ViewRootForTest).view.rootView
        val (x, y) = shown.positionInWindow
        assertTrue("${shown.size} at $x,$y off the window", x >= 0 && y >= 0 && x + shown.size.width <= window.width && y + shown.size.height <= window.height)
        return node.performClick()
    }

    /** A real touch on a view of the Adyen card form, which shows whole in the window. */
    private fun touch(screen: Activity, view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        assertTrue("$view at ${at[1]} off the window", at[1] >= 0 && at[1] + view.height <= view.rootView.height)
        Screens.touch(screen, view, 0)
    }

    /** The contrast of a text as drawn on the screen: its pixel farthest from the most common one, that it stands on. */
    private fun contrast(screen: Activity, text: String): Double {
        val at = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).onLast().fetchSemanticsNode().boundsInWindow
        val drawn = Screens.drawn(screen.window.decorView)
        val px = (at.left.toInt() until at.right.toInt()).flatMap { x -> (at.top.toInt() until at.bottom.toInt()).map { drawn.getPixel(x, it) } }
        val card = px.groupingBy { it }.eachCount().maxBy { it.value }.key
        return px.maxOf { ColorUtils.calculateContrast(it, card) }
    }

    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** From home's gift cards menu by touch: two gift cards, each picked, given an amount and a recipient, paid by
     * Adyen card, the only processor of the flow, that with PayPal is all it lists (the first by the saved card, the second
     * by a new one, whose form is taller than the window), to the receipt with its code, charged what the summary showed
     * under the server's promotion. */
    @Test
    fun giftCardsAreBoughtThroughTheirScreens() {
        val user = "447911123370"
        var home = ProductScreens.start(user) as HomeActivity
        RestServer.saveCard(user, "Ann Lee", "4111111111111111", "12/30")
        CardComponent.paid = true
        for ((operator, product, amount, pay, card) in listOf(listOf("Shopmart", "Shopmart card", "£10.0", "Pay GBP 9", "1111"), listOf("Gamehub", "Gamehub credit", "£15.0", "Pay GBP 13.5", "+ Add a new card"))) {
            if (operator == "Gamehub") home = dark(home) // the second under the Dark preference, picked in Settings -> Display
            val gifts = ProductScreens.open(home, "giftcard") as GiftCardsActivity
            waitFor(operator)
            tap(compose.onAllNodesWithText(operator)[0])
            val choose = hasClickAction() and hasAnyDescendant(hasText("Select product"))
            compose.waitUntil(10_000) { compose.onAllNodes(choose).fetchSemanticsNodes().isNotEmpty() }
            tap(compose.onNode(choose))
            waitFor(product)
            tap(compose.onAllNodesWithText(product).onLast())
            waitFor(amount)
            compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(amount))).performScrollTo() // the row of amounts
            tap(compose.onNodeWithText(amount, useUnmergedTree = true))
            tap(compose.onNode(hasSetTextAction())).performTextReplacement("friend@mail.example")
            tap(compose.onNodeWithText("Buy"))
            waitFor("Let's select a payment method")
            assertTrue(compose.onAllNodesWithText(gifts.getString(R.string.paypal)).fetchSemanticsNodes().isNotEmpty())
            assertTrue(compose.onAllNodesWithText(gifts.getString(R.string.balance)).fetchSemanticsNodes().isEmpty())
            tap(compose.onNode(hasClickAction() and hasAnyDescendant(hasText("Card")), useUnmergedTree = true))
            // The saved card, or a new one.
            compose.waitUntil(10_000) { compose.onAllNodesWithText(card, substring = true).fetchSemanticsNodes().isNotEmpty() }
            tap(compose.onAllNodesWithText(card, substring = true).onLast())
            // The summary applies the server's promotion (10 % off); its pay button lies below the window's edge until scrolled to.
            waitFor(pay)
            assertTrue(listOf("Discount", "- GBP", "GBP £").all { contrast(gifts, it) >= 4.5 }) // readable under Light and Dark
            compose.onNodeWithText(if (card == "1111") "****$card" else gifts.getString(R.string.new_card)).assertExists() // the method it pays by
            tap(compose.onNodeWithText(pay))
            // The card form of the Adyen stand-in in the summary: a new card's details typed, the security code touched and
            // typed, and the summary swiped up to the form's pay button (the form's views lie in a Compose scroll, which
            // their requestRectangleOnScreen does not reach).
            val form = { views(gifts.window.decorView) }
            assertTrue(Screens.idleUntil { compose.waitForIdle(); form().any { it is EditText && it.hint == "Security code" } })
            val typed = mapOf("Card number" to "5454545454545454", "Expiry month (MM)" to "06", "Expiry year (YYYY)" to "2031", "Name on card" to "Ann Lee")
            form().filterIsInstance<EditText>().forEach { field -> typed[field.hint.toString()]?.let(field::setText) }
            val code = form().filterIsInstance<EditText>().first { it.hint == "Security code" }
            touch(gifts, code)
            assertTrue(code.isFocused)
            code.setText("737")
            // The form's typed words and hints read on the card drawn under it (white under Light, light blue under Dark).
            val field = form().filterIsInstance<EditText>().first()
            val under = IntArray(2).also(field::getLocationInWindow).let { Screens.drawn(field).getPixel(it[0] + 3, it[1] + field.height / 2) }
            assertTrue(listOf(field.currentTextColor, field.currentHintTextColor).all { ColorUtils.calculateContrast(it, under) >= 4.5 })
            // The form's Pay asks the summary's total, which the receipt below says was charged.
            assertEquals(Credit.amount(pay), Credit.amount(form().filterIsInstance<Button>().last().text), 0.001)
            compose.onNode(hasScrollAction() and hasAnyDescendant(hasText(pay))).performTouchInput { swipeUp() }
            compose.waitForIdle() // the fling ends (a touch during it only stops it)
            touch(gifts, form().filterIsInstance<Button>().last())
            if (!RestServer.billingPaid) {
                // The saved card declined by billing: the summary says so and nothing is charged; once paid, Pay pays.
                assertTrue(Screens.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text == "Payment declined" })
                assertEquals(0, ProductScreens.server("useraccount/getEntirePaymentHistory")["payload"].asJsonObject["paymentHistory"].asJsonArray.size())
                Screens.touch(gifts, ShadowDialog.getLatestDialog().findViewById(R.id.ok), 0)
                RestServer.billingPaid = true
                touch(gifts, form().filterIsInstance<Button>().last())
            }
            assertTrue(Screens.idleUntil { shadowOf(Screens.app).peekNextStartedActivity()?.component?.className == ReceiptActivity::class.java.name })
            val receipt = Screens.follow(gifts, 500) as ReceiptActivity
            val details = receipt.intent.getSerializableExtra("orderDetails") as OrderDetails
            assertEquals(true, details.orderSuccess)
            // The receipt shows the PIN that the server's order holds (a touch copies it) and opens the gift card's redeem dialog.
            val pin = ProductScreens.server("useraccount/getEntirePaymentHistory")["payload"].asJsonObject["paymentHistory"].asJsonArray[0].asJsonObject["pinCode"].asString
            tap(compose.onNodeWithText("PIN: $pin"))
            assertEquals(pin, receipt.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
            // The redeem button shows its whole label, and its dialog loads the operator's own redemption text.
            val redeem = hasText(receipt.getString(R.string.recipient_can_redeem_their_gift_in_a_few_easy_ways)) and hasAnyAncestor(hasAnyDescendant(hasText("PIN: $pin")))
            compose.onNode(redeem, useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { get ->
                assertTrue(mutableListOf<TextLayoutResult>().also { get(it) }.none { it.hasVisualOverflow }) }
            tap(compose.onNode(redeem))
            assertEquals("How do I redeem a $operator voucher?", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogTitle).text)
            assertTrue(shadowOf(ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.web_desc)).lastLoadDataWithBaseURL.data.contains(operator))
            assertEquals(pay.substringAfter("GBP ").toDouble(), details.amount!!, 0.001)
        }
    }
}
