package com.ellara.mobiletopup

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.adyen.checkout.card.CardComponent
import com.ellara.ProductScreens
import com.ellara.ProductScreens.later
import com.ellara.ProductScreens.tapRow
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.call.Utils
import com.ellara.databinding.ItemPaymentMethodBinding
import com.ellara.databinding.ItemTopUpPlansBinding
import com.ellara.compose.ReceiptActivity
import com.ellara.contactsync.ContactsBaseActivity
import com.ellara.contactsync.FakeContactsProvider
import com.ellara.home.HomeActivity
import com.ellara.home.dark
import com.ellara.home.homecarousel.CircleMenuItem
import com.ellara.home.scrolledTo
import com.ellara.home.texts
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.paymentMethodsSelection.SelectPaymentMethodsActivity
import com.ellara.topup.Credit
import com.ellara.topup.TopUpByCardActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MobileTopUpTest {
    @After
    fun unpaid() {
        RestServer.billingPaid = false
        RestServer.usePay360 = null
        CardComponent.paid = false
    }

    /** What is drawn behind a view: the commonest pixel in its bounds. */
    private fun behind(drawn: Bitmap, v: View) = Rect().also(v::getGlobalVisibleRect).let { r ->
        (r.left until r.right).flatMap { x -> (r.top until r.bottom).map { drawn.getPixel(x, it) } }.groupingBy { it }.eachCount().maxBy { it.value }.key }

    /** The least contrast of the words that a list shows on what is drawn behind each, and the fill of its first card (the card's last part). */
    private fun words(list: ViewGroup): Pair<Double, Int> {
        idleUntil { list.childCount > 0 }
        val drawn = Screens.drawn(list)
        fun shown(v: View): List<TextView> = if (v is ViewGroup) v.children.flatMap(::shown).toList() else listOfNotNull((v as? TextView)?.takeIf { it.text.isNotEmpty() })
        return shown(list).filter { it.getGlobalVisibleRect(Rect()) }.minOf { ColorUtils.calculateContrast(it.currentTextColor, behind(drawn, it)) } to
            behind(drawn, (list.getChildAt(0) as ViewGroup).children.last())
    }

    /** From home's mobile top-up menu: an invalid number, and one that no operator serves, show their errors; numbers in two countries get a top-up each, paid by the saved card, up to the receipt; then one is repeated from the recent top-ups. The words on each tab's cards, on the tab labels and on the operator rows read under Light and Dark, where the popular plan's card stands apart from the plain ones and from the window. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun topUpOfNumbersInTwoCountriesReachesTheReceiptWhenPaid() {
        val user = "12015550350"
        var home = ProductScreens.start(user) as HomeActivity
        RestServer.saveCard(user, "Ann Lee", "4111111111111111", "12/30")
        RestServer.usePay360 = false
        RestServer.billingPaid = true
        CardComponent.paid = true
        for ((country, local, dial) in listOf(Triple("India", "9812345678", "+91"), Triple("Pakistan", "3001234567", "+92"))) {
            val screen = ProductScreens.open(home, "transfer") as MobileTopUpActivity
            val number = screen.supportFragmentManager.fragments.filterIsInstance<MobileTopUpFragment>().single().binding
            if (country == "India") {
                // The contact icon beside the number's field opens the contacts.
                assertTrue(Screens.touch(screen, number.ivContact, 500) is ContactsBaseActivity)
                number.etPhone.setText("123")
                Screens.touch(screen, number.btnConfirm, 500)
                assertEquals(listOf(screen.getString(R.string.please_enter_a_valid_phone_number)), texts(number.lytError).takeIf { number.lytError.isShown })
                later()
                // A number of a country where no operator serves: the plans screen says so.
                number.etPhone.setText("2015550199")
                later()
                val none = Screens.touch(screen, number.btnConfirm, 500) as MobileTopUpPlansActivity
                assertTrue(idleUntil { none.binding.lytError.isShown })
                assertEquals(screen.getString(R.string.no_product_found), texts(none.binding.lytError).first())
                later()
            }
            // The country picked in the flag's country sheet.
            number.countryFlag.performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.country_recycler) != null }
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<EditText>(R.id.contactSearchEditText).setText(country)
            val countries = sheet.findViewById<RecyclerView>(R.id.country_recycler)
            idleUntil { countries.adapter?.itemCount == 1 }
            countries.tapRow(0)
            // Typed into the field that the touch focused.
            Screens.touch(screen, number.etPhone, 0)
            (screen.window.decorView.findFocus() as EditText).setText(local)
            later()
            val plans = Screens.touch(screen, number.btnConfirm, 500) as MobileTopUpPlansActivity
            // Each tab's cards (plain top-ups, popular plans, India's plain data plans) and the operator rows stand behind
            // words that read, India's under Light, Pakistan's under Dark; the popular card's fill is neither a plain one's nor the window's.
            assertTrue(idleUntil { plans.binding.tabLayout2.tabCount > 1 })
            val fills = (plans.binding.tabLayout2.tabCount - 1 downTo 0).map { tab ->
                Screens.touch(plans, plans.binding.tabLayout2.getTabAt(tab)!!.view, 300)
                val (least, fill) = words(listOf(plans.binding.rvTopUp, plans.binding.rvPlans, plans.binding.rvData).single { it.isShown })
                assertTrue("$country tab $tab: $least", least >= 4.5)
                // The plans' strips (their words among those read above): the popular card's "Popular", India's promoted card its promotion's title.
                if (tab == 1) assertEquals(listOf(plans.getString(R.string.popular)) + listOfNotNull("Festive offer".takeIf { country == "India" }),
                    plans.binding.rvPlans.children.map { DataBindingUtil.getBinding<ItemTopUpPlansBinding>(it)!!.tvPopular }.filter { it.isShown }.map { it.text.toString() }.toList())
                fill }.reversed()
            val window = (plans.window.decorView.background as ColorDrawable).color
            assertTrue(fills[1] !in fills.filterIndexed { i, _ -> i != 1 } + window && window !in fills)
            // The tab labels (the first chosen, the others not) read on the tab bar, and the chosen one's colour is not the others'.
            val tabs = plans.binding.tabLayout2.let { t -> (0 until t.tabCount).map { (t.getTabAt(it)!!.view as ViewGroup).children.filterIsInstance<TextView>().first() } }
            val bar = Screens.drawn(plans.binding.tabLayout2)
            tabs.map { ColorUtils.calculateContrast(it.currentTextColor, behind(bar, it)) }.let { assertTrue("$country tabs: $it", it.all { c -> c >= 4.5 }) }
            assertTrue(tabs.drop(1).all { it.currentTextColor != tabs[0].currentTextColor })
            Screens.touch(plans, plans.binding.ivEditOperator, 300)
            assertTrue(words(ShadowDialog.getLatestDialog().findViewById(R.id.rv_operators)).first >= 4.5)
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textView84).let { assertTrue(ColorUtils.calculateContrast(it.currentTextColor, behind(Screens.drawn(it), it)) >= 4.5) } // the sheet's heading
            Screens.touch(plans, ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel), 300)
            // The screens started so far are not the ones that the buy opens for a result.
            shadowOf(Screens.app).clearNextStartedActivities()
            plans.binding.rvTopUp.tapRow(0, R.id.top_buy)
            val methods = Credit.opened<SelectPaymentMethodsActivity>(plans)
            idleUntil { methods.binding.rvMethod.adapter != null }
            // The card and PayPal that the server lists, and the balance that the flow adds once.
            val rows = methods.binding.rvMethod
            assertEquals(listOf(PaymentMethod.Card, PaymentMethod.Paypal, PaymentMethod.AccountBalance).map { methods.getString(Utils.getBundleMethodTitle(it.type)) },
                (0 until rows.childCount).map { DataBindingUtil.getBinding<ItemPaymentMethodBinding>(rows.getChildAt(it))!!.tvTitle.text.toString() })
            methods.performClick(PaymentMethod.Card.type)
            val card = Credit.opened<TopUpByCardActivity>(methods)
            card.binding.lytDefaultCard.performClick()
            Credit.back(methods, card)
            Credit.back(plans, methods)
            val summary = Screens.follow(plans, 500) as MobileTopUpSummaryActivity
            assertTrue(idleUntil { summary.binding.btnConfirm.isEnabled })
            Screens.touch(summary, summary.binding.btnConfirm, 500)
            val form = summary.binding.adynView
            assertTrue(idleUntil { form.visibility == View.VISIBLE && form.childCount > 0 })
            form.children.filterIsInstance<EditText>().first { it.hint == "Security code" }.setText("737")
            // The form's Pay asks the summary's total to the penny (Pakistan's 2.30 less a hair in binary).
            val pay = form.children.filterIsInstance<Button>().last()
            assertEquals(Credit.amount(summary.binding.tvTotalAmount.text), Credit.amount(pay.text), 0.001)
            val receipt = Screens.touch(summary, scrolledTo(pay)) as ReceiptActivity
            val details = receipt.intent.getSerializableExtra("orderDetails") as OrderDetails
            assertEquals(true, details.orderSuccess)
            assertEquals(dial + local, details.mobileTopupDetails!!.toMsisdn)
            later()
            if (country == "India") home = dark(home) // Pakistan's under the Dark preference, picked in Settings -> Display
        }
        // The recent top-ups list both, the latest first; repeating it opens the plans for its number.
        // Their rows look the numbers up among the device's contacts.
        FakeContactsProvider.register()
        val recent = ProductScreens.open(home, "transfer") as MobileTopUpActivity
        later()
        recent.binding.itemRecent.performClick()
        val history = { recent.findViewById<RecyclerView>(R.id.history_recycler) }
        assertTrue(idleUntil { history()?.adapter?.itemCount == 2 })
        history().tapRow(0, R.id.resend)
        val again = Screens.follow(recent, 500) as MobileTopUpPlansActivity
        assertEquals("+923001234567", again.binding.tvContact.text.toString())
    }

    /** Home's mobile top-up left by back at once, before the keyboard that its number's field asks for half a second on: the app goes on. */
    @Test
    fun topUpLeftAtOnceByBack() {
        val home = ProductScreens.start("12015550351") as HomeActivity
        val wheel = home.binding.circleLayout
        idleUntil { wheel.childCount > 0 }
        home.onItemClick(wheel.getChildAt(home.viewModel.menuItems().value!!.indexOfFirst { it.screenName == "transfer" }) as CircleMenuItem)
        val screen = Robolectric.buildActivity(MobileTopUpActivity::class.java, shadowOf(Screens.app).nextStartedActivity).setup()
        screen.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
        later()
    }
}
