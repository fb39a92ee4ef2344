/*
 * Exercises the payments area against the local REST server and the card component. It covers auto
 * top-up set and cleared from My subscriptions and from recent top-ups, the low-balance alert, and
 * saved cards made default, removed and kept apart. It also covers a new card saved with its brand
 * and expiry, bundles renewed by a stored card, and the payment history with its filter and
 * gift-card PIN. Some tests set flags on RestServer and CardComponent so payments succeed on a
 * chosen path; the After method puts them back. The helpers subscriptions, row and confirm hold
 * the waits that My subscriptions, its single row and the yes dialog need before they are touched.
 */
package com.ellara.ui.payments

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import com.adyen.checkout.card.CardComponent
import com.ellara.ProductScreens
import com.ellara.compose.ReceiptActivity
import com.ellara.databinding.ItemMySubscriptionsBinding
import com.ellara.databinding.ItemRecentTopUpBinding
import com.ellara.ui.myAccount.MyAccountActivity
import com.ellara.ui.myAccount.activeBundles.ActiveBundlesActivity
import com.ellara.ui.myAccount.recentTopups.RecentTopUpsActivity
import org.junit.After
import com.ellara.home.HomeActivity
import com.ellara.home.scrolledTo
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.settings.SettingsNewActivity
import com.ellara.topup.topupnew.TopUpPaymentMethodActivity
import com.ellara.topup.topupsummary.TopUpSummaryActivity
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.commons.UrlLoaderActivity
import com.ellara.databinding.ItemCardAddedBinding
import com.ellara.databinding.ItemPaymentHistoryBinding
import com.ellara.topup.Credit
import com.ellara.topup.TopUpByCardActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.ui.payments.history.PaymentHistoryActivity
import com.ellara.ui.payments.methods.PaymentMethodsActivity
import com.ellara.ui.payments.subscriptions.MySubscriptionsActivity
import com.ellara.ui.payments.threshold.BalanceThresholdActivity
import com.ellara.data.prefs.EllaraPrefsImpl
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** From the payments hub: auto top-up and the low-balance alert, saved cards, history and subscriptions. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {

    /**
     * JUnit runs this after each test, passed or failed, so a later test never inherits the paid
     * state or the chosen card path.
     */
    @After
    fun unpaid() {
        // Resets the billing flag some tests turn on.
        RestServer.billingPaid = false
        // Resets the card-path choice to null.
        RestServer.usePay360 = null
        // Resets the card component's paid flag.
        CardComponent.paid = false
    }

    /**
     * Builds My subscriptions afresh and waits for its auto top-up response before callers read or
     * set the switch. The results of the waits are ignored, so the screen is returned even if the
     * response never came.
     */
    private fun subscriptions(): MySubscriptionsActivity {
        val screen = Robolectric.buildActivity(MySubscriptionsActivity::class.java).setup().get()
        // The switch is meaningful only once this response has arrived.
        idleUntil { screen.autoTopUpResponse != null }
        // Idles once more after the response so the switch reflects it.
        idleUntil(1_000)
        // The screen is handed back whether or not the waits succeeded.
        return screen
    }

    /** Auto top-up set with the saved card and switched off, as the server then holds it; the alert level kept. */
    @Test
    fun autoTopUpSetAndSwitchedOffAndTheAlertLevelKept() {
        val msisdn = Credit.signIn("12015550132")
        RestServer.saveCard(msisdn, "Ann Lee", "4111111111111111", "12/30")
        val screen = subscriptions()
        // Setting the switch in code, not by touch, is enough to open the auto top-up dialog,
        // which is continued with its defaults.
        screen.binding.topupSwitch.isChecked = true
        // The dialog shows asynchronously, so the test waits for it before continuing.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Its continue button is pressed with the defaults left in place.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_continue).performClick()
        // follow returns the screen that was started from My subscriptions.
        val card = Screens.follow(screen) as TopUpByCardActivity
        card.binding.etCcv.setText("123")
        // Paying with the code must lead to the URL loader.
        assertTrue(Screens.touch(card, card.binding.btnPayment) is UrlLoaderActivity)
        // A fresh screen must then find auto top-up on.
        val on = subscriptions()
        // The switch is read from the newly built screen.
        assertTrue(on.binding.topupSwitch.isChecked)

        // Clearing the switch in code sends the switch-off.
        on.binding.topupSwitch.isChecked = false
        // The bar must first show and then hide, so the wait covers the server call rather than
        // ending before it began.
        idleUntil { on.binding.lytCommon.progressBar.visibility == View.VISIBLE }
        idleUntil { on.binding.lytCommon.progressBar.visibility != View.VISIBLE }
        // A newly built screen, reading from the server, confirms the switch-off was stored.
        assertFalse(subscriptions().binding.topupSwitch.isChecked)

        val alert = Robolectric.buildActivity(BalanceThresholdActivity::class.java).setup().get()
        alert.binding.switchBalanceThreshold.isChecked = true
        // One click of tvAdd with the switch on must leave the stored level at 2 and the
        // falls-below flag set.
        alert.binding.tvAdd.performClick()
        assertEquals("2", EllaraPrefsImpl.getEllaRaPrefs().getSettingsScreenBalance())
        assertTrue(EllaraPrefsImpl.getEllaRaPrefs().isBalanceFallBelow())
    }

    /** With an Adyen card: auto top-up set up from My subscriptions charges the chosen amount (not the threshold)
     * and is on; the recent top-ups' switch, which sends only its state, turns it off and on keeping both amounts. */
    @Test
    fun autoTopUpWithAnAdyenCardChargesTheChosenAmountAndTheRecentSwitchKeepsIt() {
        val msisdn = "12015550139"
        ProductScreens.start(msisdn)
        RestServer.saveCard(msisdn, "Ann Lee", "4111111111111111", "12/30")
        // These flags choose the card path and make billing and the card component report a
        // payment, so the form's submit completes.
        RestServer.usePay360 = false
        RestServer.billingPaid = true
        CardComponent.paid = true
        // The starting balance is kept to check the charge against.
        val before = RestServer.balance(msisdn)!!
        val screen = subscriptions()
        screen.binding.topupSwitch.isChecked = true
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The second entry of each spinner is chosen for threshold and amount.
        dialog.findViewById<Spinner>(R.id.spinner_thr_hold).setSelection(1)
        dialog.findViewById<Spinner>(R.id.spinner_amount).setSelection(1)
        dialog.findViewById<View>(R.id.btn_continue).performClick()
        val card = Screens.follow(screen) as TopUpByCardActivity
        card.binding.lytDefaultCard.performClick()
        val form = card.binding.adynView
        assertTrue(idleUntil { form.visibility == View.VISIBLE && form.childCount > 0 })
        // Fields are found by hint; the one labelled Security code gets 737.
        form.children.filterIsInstance<EditText>().first { it.hint == "Security code" }.setText("737")
        assertTrue(Screens.touch(card, scrolledTo(form.children.filterIsInstance<Button>().last())) is ReceiptActivity)
        // The amounts are read back from the card screen, so the assertions follow whatever the
        // spinners gave rather than fixed numbers.
        val chosen = card.data.topUpAmount to card.data.thrAmount
        val auto = { ProductScreens.server("useraccount/getautotopup")["payload"].asJsonObject["userAutoTopup"].asJsonObject }
        // The server's record must be on, with topupAmount matching topUpAmount and threshold
        // matching thrAmount.
        assertEquals(true to chosen, auto().let { it["status"].asBoolean to (it["topupAmount"].asDouble to it["threshold"].asDouble) })
        // Compared within 0.001 as doubles: with a threshold of 5 and an amount of 20, the balance
        // must rise by 20.
        assertEquals(before + chosen.first, RestServer.balance(msisdn)!!, 0.001)

        val recent = Robolectric.buildActivity(RecentTopUpsActivity::class.java).setup().get()
        assertTrue(idleUntil { recent.binding.rvPaymentHistory.childCount == 1 })
        val row = DataBindingUtil.getBinding<ItemRecentTopUpBinding>(recent.binding.rvPaymentHistory.getChildAt(0))!!
        // Off, then on: each change of the recent row's switch must reach the server's status
        // before the next one.
        for (on in listOf(false, true)) {
            row.switchAutoRenew.isChecked = on
            assertTrue(idleUntil { auto()["status"].asBoolean == on })
        }
        // Both amounts must survive the off and on round trip unchanged.
        assertEquals(chosen, auto().let { it["topupAmount"].asDouble to it["threshold"].asDouble })
    }

    /** From the hub, the second card made default and the first removed, the list reloaded from the server each time. */
    @Test
    fun cardMadeDefaultAndRemoved() {
        val msisdn = Credit.signIn("12015550133")
        RestServer.saveCard(msisdn, "Ann Lee", "4111111111111111", "12/30")
        RestServer.saveCard(msisdn, "Ann Lee", "5555555555554444", "11/29")
        val hub = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        val screen = Screens.tap(hub, hub.binding.paymentMethods) as PaymentMethodsActivity
        val list = screen.binding.rvPaymentMethods
        // The list scrolls: a row is the card at that position, scrolled into the list's window.
        val row = { i: Int -> list.scrollToPosition(i); idleUntil { list.findViewHolderForAdapterPosition(i) != null }
            DataBindingUtil.getBinding<ItemCardAddedBinding>(list.findViewHolderForAdapterPosition(i)!!.itemView)!! }
        // Both saved cards must be listed before any row is touched.
        idleUntil { list.adapter?.itemCount == 2 }

        row(1).btnMakeCardAsDefault.performClick()
        row(1).etCcv.setText("123")
        row(1).btnMakeCardAsDefault.performClick()
        confirm()
        // Reloaded at two items, the second card's make-default button must be gone.
        idleUntil { list.adapter?.itemCount == 2 && row(1).btnMakeCardAsDefault.visibility == View.GONE }
        // The first card's make-default button must show again.
        assertEquals(View.VISIBLE, row(0).btnMakeCardAsDefault.visibility)

        row(0).btnRemoveCard.performClick()
        confirm()
        // Removing the first card must leave one row.
        assertTrue(idleUntil { list.adapter?.itemCount == 1 })
        // The remaining row must be the second card, the one ending in 4444.
        assertTrue(row(0).tvCardNumber.text.endsWith("4444"))
    }

    /** With seven saved cards: the security code typed for the second one shows on no other card's row as the list scrolls. */
    @Test
    fun aSecurityCodeTypedForOneCardShowsOnNoOtherCard() {
        val msisdn = Credit.signIn("12015550138")
        // The numbers end in 1111 up to 1117, so each row's last four digits name its card.
        for (last in 1..7) RestServer.saveCard(msisdn, "Ann Lee", "411111111111111$last", "12/30")
        val list = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get().binding.rvPaymentMethods
        // Waits for all seven cards and for more than one row laid out.
        assertTrue(idleUntil { list.adapter?.itemCount == 7 && list.childCount > 1 })
        val second = DataBindingUtil.getBinding<ItemCardAddedBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!
        second.btnMakeCardAsDefault.performClick()
        second.etCcv.setText("123")
        // Positions 2 to 6 are scrolled to in turn; at each, the last four digits of every bound
        // child whose code field shows are collected.
        val others = (2..6).flatMap { list.scrollToPosition(it); idleUntil(300)
            list.children.map { DataBindingUtil.getBinding<ItemCardAddedBinding>(it)!! }.filter { it.lytCcv.isShown }.map { it.tvCardNumber.text.takeLast(4).toString() }.toList() }
        // Only the second card, 1112, may show its code field; any other number means another row
        // showed the open field.
        assertEquals(emptyList<String>(), others.filter { it != "1112" })
    }

    /** From home's top-up, a new Mastercard paid with through the Adyen form is saved with its brand and expiry, as the saved cards show it. */
    @Test
    fun newCardIsSavedWithTheBrandAndExpirySent() {
        val home = ProductScreens.start("12015550137") as HomeActivity
        RestServer.usePay360 = false
        RestServer.billingPaid = true
        CardComponent.paid = true
        val amount = ProductScreens.open(home, "topup") as TopUpAmountActivity
        // The amount screen's data must arrive before Continue is pressed.
        idleUntil { amount.responseData != null }
        amount.binding.btnContinue.performClick()
        val method = Credit.opened<TopUpPaymentMethodActivity>(amount)
        // The method list needs its adapter before a method can be clicked.
        idleUntil { method.binding.rvMethod.adapter != null }
        method.performClick(PaymentMethod.Card.type)
        // With no saved card the card list hands back a new Adyen card at once.
        val card = Credit.opened<TopUpByCardActivity>(method)
        assertTrue(idleUntil { card.isFinishing })
        // Each finished screen is taken back to the one that started it: card to method, then
        // method to amount.
        Credit.back(method, card)
        Credit.back(amount, method)
        // Only then is the summary followed from the amount screen.
        val summary = Screens.follow(amount) as TopUpSummaryActivity
        Screens.touch(summary, summary.binding.btnConfirm, 500)
        val form = summary.binding.adynView
        assertTrue(idleUntil { form.visibility == View.VISIBLE && form.childCount > 0 })
        // Values keyed by field hint; any field whose hint is missing from the map is left
        // untouched.
        val typed = mapOf("Card number" to "5454545454545454", "Expiry month (MM)" to "06", "Expiry year (YYYY)" to "2031", "Security code" to "737", "Name on card" to "Ann Lee")
        form.children.filterIsInstance<EditText>().forEach { field -> typed[field.hint.toString()]?.let(field::setText) }
        assertTrue(Screens.touch(summary, scrolledTo(form.children.filterIsInstance<Button>().last())) is ReceiptActivity)

        val settings = Screens.tap(home, home.binding.ivCardMenu) as SettingsNewActivity
        val hub = Screens.tap(settings, settings.findViewById(R.id.llPayments)) as PaymentsActivity
        val list = (Screens.tap(hub, hub.binding.paymentMethods) as PaymentMethodsActivity).binding.rvPaymentMethods
        assertTrue(idleUntil { list.childCount == 1 })
        val saved = DataBindingUtil.getBinding<ItemCardAddedBinding>(list.getChildAt(0))!!
        // The saved card must name its brand.
        assertEquals("Mastercard", saved.tvCardProviderName.text.toString())
        // The expiry shows the month and four-digit year as typed, after the localised exp label.
        assertEquals(hub.getString(R.string.exp) + ": 06/2031", saved.tvCardExpiryDate.text.toString())
    }

    /** A renewal: from home through the payments hub, a monthly bundle renewed from My subscriptions (the pencil by
     * its card) with the stored Adyen card; the renewed bundle names that card. */
    @Test
    fun bundleRenewedWithAStoredAdyenCardNamesTheCard() {
        val msisdn = "12015550136"
        val home = ProductScreens.start(msisdn) as HomeActivity
        Credit.creditAndBundle(msisdn)
        RestServer.usePay360 = false
        RestServer.billingPaid = true
        CardComponent.paid = true
        val settings = Screens.touch(home, home.binding.ivCardMenu) as SettingsNewActivity
        val hub = Screens.touch(settings, settings.findViewById(R.id.llPayments)) as PaymentsActivity
        val screen = Screens.touch(hub, hub.binding.mySubscriptions) as MySubscriptionsActivity
        // The pencil beside the bundle's card opens the card payment screen for the renewal.
        val card = Screens.touch(screen, scrolledTo(row(screen).ivEditAmount)) as TopUpByCardActivity
        // The default card is chosen by touch.
        Screens.touch(card, card.binding.lytDefaultCard, 0)
        val form = card.binding.adynView
        // The card form must be visible and filled with fields before they are used.
        assertTrue(idleUntil { form.visibility == View.VISIBLE && form.childCount > 0 })
        form.children.filterIsInstance<EditText>().first { it.hint == "Security code" }.setText("737")
        assertTrue(Screens.touch(card, scrolledTo(form.children.filterIsInstance<Button>().last())) is ReceiptActivity)

        val renewed = row(Screens.touch(hub, hub.binding.mySubscriptions) as MySubscriptionsActivity)
        // The stored card 4111111111111111 is masked in groups, leaving 1111, after the localised
        // credit-card label.
        assertEquals(hub.getString(R.string.credit_card) + ": **** **** **** 1111", renewed.tvPaymentInfo.text.toString())
        // My account's Active bundles names it too (bought from the balance before, it showed no card).
        val account = ProductScreens.open(home, "account") as MyAccountActivity
        val active = (Screens.touch(account, scrolledTo(account.binding.parentActiveBundles), 500) as ActiveBundlesActivity).binding.rvMySubscriptions
        assertTrue(idleUntil { active.childCount == 1 })
        // The text counts only while shown: when hidden, takeIf gives null, the text reads null,
        // and the comparison fails.
        assertEquals(renewed.tvPaymentInfo.text.toString(), active.getChildAt(0).findViewById<TextView>(R.id.tv_payment_info).takeIf { it.isShown }?.text.toString())
    }

    /** From home's payments: a pay-as-you-go bundle's renewal switched on in My subscriptions is paid by the saved
     * Pay360 card, and the bundle then renews by that card. */
    @Test
    fun bundleRenewalIsPaidByTheSavedCard() {
        val msisdn = "12015550135"
        val home = ProductScreens.start(msisdn) as HomeActivity
        ProductScreens.credit(msisdn, 10)
        // A checkout of product B200 with payment method 3 returns JSON whose orderId digits are
        // captured, then paid from the wallet credited above.
        val order = Regex("\"orderId\":(\\d+)").find(Credit.post("api/Order/checkout", """{"productType":2,"productId":"B200","paymentMethod":3}"""))!!.groupValues[1]
        Credit.post("api/OrderPayment/Wallet", """{"orderId":$order}""")
        val settings = Screens.touch(home, home.binding.ivCardMenu) as SettingsNewActivity
        val hub = Screens.touch(settings, settings.findViewById(R.id.llPayments)) as PaymentsActivity
        val screen = Screens.touch(hub, hub.binding.mySubscriptions) as MySubscriptionsActivity
        // Bought from the wallet, the bundle starts with auto-renew off.
        assertFalse(row(screen).switchAutoRenew.isChecked)
        // A healthy bundle shows no failed-renewal box.
        assertFalse(row(screen).lytRetry.isShown) // a healthy bundle: no failed-renewal box
        // Touching the auto-renew switch must open the card screen instead of flipping the switch.
        val card = Screens.touch(screen, scrolledTo(row(screen).switchAutoRenew)) as TopUpByCardActivity
        // The saved card's expiry 12/30 shows once its details load.
        assertTrue(idleUntil { card.binding.tvExpiry.text.endsWith("12/30") })
        // The default card is chosen before its code is typed.
        Screens.touch(card, scrolledTo(card.binding.lytDefaultCard), 500)
        card.binding.etCcv.setText("123")
        // Paying with the code must lead to the URL loader.
        assertTrue(Screens.touch(card, card.binding.btnPayment) is UrlLoaderActivity)
        // The hub's subscriptions, opened again, show the state the server now holds.
        val renewed = row(Screens.touch(hub, hub.binding.mySubscriptions) as MySubscriptionsActivity)
        // After the card payment, auto-renew must be on.
        assertTrue(renewed.switchAutoRenew.isChecked)
        // The renewed bundle must name the card ending in 1111.
        assertTrue(renewed.tvPaymentInfo.text.endsWith("1111"))
    }

    /** The one bundle's row of My subscriptions, once laid out. */
    private fun row(screen: MySubscriptionsActivity): ItemMySubscriptionsBinding {
        // A single child with a height above zero means the row is laid out and can be touched.
        assertTrue(idleUntil { screen.binding.rvMySubscriptions.run { childCount == 1 && getChildAt(0).height > 0 } })
        // The row's binding is taken from that single child.
        return DataBindingUtil.getBinding(screen.binding.rvMySubscriptions.getChildAt(0))!!
    }

    /**
     * Waits for a dialog to show and presses its yes option; it serves both making a card default
     * and removing one.
     */
    private fun confirm() {
        // The yes dialog shows asynchronously, so the helper waits for it.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's yes option is then pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYesOption).performClick()
    }

    /** History and subscriptions list the credit and the bundle that the server holds; repeat opens the top-up. */
    @Test
    fun historyAndSubscriptionsListWhatTheServerHoldsAndRepeatTopsUp() {
        Credit.creditAndBundle(Credit.signIn("12015550134"))
        val screen = Robolectric.buildActivity(PaymentHistoryActivity::class.java).setup()
        val history = screen.get()
        val rows = history.binding.rvPaymentHistory
        // The credit and the bundle give two history rows.
        assertTrue(idleUntil { rows.adapter?.itemCount == 2 })
        // Each position is scrolled into view before its holder is read, because an off-screen
        // position has none.
        val items = (0..1).map { rows.scrollToPosition(it); idleUntil(300); DataBindingUtil.getBinding<ItemPaymentHistoryBinding>(rows.findViewHolderForAdapterPosition(it)!!.itemView)!! }
        // One row must be headed top-up and the other bundle.
        assertEquals(setOf(history.getString(R.string.topup), history.getString(R.string.bundle)), items.map { it.tvHeading.text.toString() }.toSet())
        // single fails unless exactly one row is headed top-up.
        val topUp = items.single { it.tvHeading.text == history.getString(R.string.topup) }
        // Repeat on the top-up row must open the top-up amount screen.
        assertTrue(Screens.tap(history, topUp.btnApplyPaymentAgain) is TopUpAmountActivity)
        // In the filter sheet, account top-ups unticked and applied by touch: the bundle alone is listed.
        Screens.touch(history, history.binding.llFilterView, 300)
        val filter = ShadowDialog.getLatestDialog()
        Screens.touch(history, filter.findViewById(R.id.checkBoxTopUps), 0)
        Screens.touch(history, filter.findViewById(R.id.btnApplyFilterPaymentHistory), 0)
        // With top-ups unticked and applied, only the bundle may remain.
        assertTrue(idleUntil { rows.adapter?.itemCount == 1 })
        // Left (as for the top-up) and come back to: the list keeps the filter that the next sheet shows.
        screen.pause().stop().restart().start().resume()
        // assertFalse needs the count never to leave one item while the list is watched.
        assertFalse(idleUntil(1_000) { rows.adapter?.itemCount != 1 })

        val subscriptions = subscriptions()
        // My subscriptions must list the one bundle.
        assertTrue(idleUntil { subscriptions.binding.rvMySubscriptions.adapter?.itemCount == 1 })
    }

    /** The history with a gift card (its PIN on its row) above six mobile top-ups: scrolled through, no top-up row shows a PIN. */
    @Test
    fun historyShowsTheGiftCardsPinOnItsRowAlone() {
        val msisdn = Credit.signIn("12015550140")
        ProductScreens.credit(msisdn, 50)
        // Six checkouts of product 1101 and one of variation 310110, all paid from the 50
        // credited; the history must then list eight rows.
        for (product in List(6) { "\"productId\":\"1101\"" } + "\"variationId\":\"310110\"") {
            // Each order's id is captured from the checkout reply before it is paid from the
            // wallet.
            val order = Regex("\"orderId\":(\\d+)").find(Credit.post("api/Order/checkout", """{$product,"paymentMethod":3}"""))!!.groupValues[1]
            Credit.post("api/OrderPayment/Wallet", """{"orderId":$order}""")
        }
        val rows = Robolectric.buildActivity(PaymentHistoryActivity::class.java).setup().get().binding.rvPaymentHistory
        // The history must hold all eight rows before it is scrolled.
        assertTrue(idleUntil { rows.adapter?.itemCount == 8 })
        // All eight positions are scrolled through, collecting the heading of each bound row whose
        // PIN view shows.
        val pins = (0..7).flatMap { rows.scrollToPosition(it); idleUntil(300)
            rows.children.map { DataBindingUtil.getBinding<ItemPaymentHistoryBinding>(it)!! }.filter { it.tvPin.isShown }.map { it.tvHeading.text.toString() }.toList() }
        // Only the gift-card heading may appear, however many times it was seen.
        assertEquals(setOf(Screens.app.getString(R.string.gift_Card)), pins.toSet())
    }
}
