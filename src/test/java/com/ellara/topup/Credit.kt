package com.ellara.topup

import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.ellara.analyitics.firebase.FirebaseAnalyticsTracker
import com.ellara.commons.UrlLoaderActivity
import com.ellara.compose.ReceiptActivity
import com.ellara.databinding.ItemPaymentHistoryBinding
import com.ellara.ui.payments.history.PaymentHistoryActivity
import com.ellara.webservices.responses.OrderDetails
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.topup.topupnew.TopUpPaymentMethodActivity
import com.ellara.topup.topupsummary.TopUpSummaryActivity
import com.ellara.utils.CryptoUtils
import com.ellara.webservices.responses.login.LoginResponse
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import localserver.RestServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The credit jobs' way through the screens: a user signed in, the screens that one opens for a
 * result and the result handed back, and requests to the REST stand-in that set up what a test
 * then reads through the app.
 */
object Credit {

    /**
     * A new user signed up and logged in at the REST stand-in as the start does it (the pre-auth
     * token proven with the app's CryptoUtils, the PIN that the sign-in stand-in sent), the login
     * kept in the app's prefs; returns the number.
     */
    fun signIn(msisdn: String): String {
        val token = payload(post("Auth/PreAuth", """{"msisdn":"$msisdn"}""")).get("token_tx").asString.split(".")
        val authTx = CryptoUtils.encrypt(textToEncrypt = token[0] + token[1] + msisdn, secretKey = token[4])
        post("useraccount/pre-auth", """{"msisdn":"$msisdn","authTx":"$authTx"}""")
        val pin = RestServer.pin(msisdn)!!
        val login = payload(post("useraccount/login", """{"msisdn":"$msisdn","AuthTx":"$pin"}"""))
        val prefs = EllaraPrefsImpl.getEllaRaPrefs()
        prefs.setUserAccount(Gson().fromJson(login, LoginResponse::class.java))
        prefs.msisdn(msisdn)
        prefs.setPin(pin)
        return msisdn
    }

    private fun payload(answer: String) = JsonParser.parseString(answer).asJsonObject.getAsJsonObject("payload")

    /** The screen that from started for a result, opened. */
    inline fun <reified A : Activity> opened(from: Activity): A {
        idleUntil { shadowOf(from).peekNextStartedActivityForResult() != null }
        val started = shadowOf(from).nextStartedActivityForResult.intent
        shadowOf(Screens.app).clearNextStartedActivities()
        return Robolectric.buildActivity(A::class.java, started).setup().get()
    }

    /** Hands a finished screen's result back to the screen that opened it. */
    fun back(to: Activity, from: Activity) {
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idleUntil(500)
    }

    /** The saved (default) card picked for an amount (a Pay360 card with its security code), up to the order summary. */
    fun summaryWithSavedCard(amount: TopUpAmountActivity = Robolectric.buildActivity(TopUpAmountActivity::class.java).setup().get()): TopUpSummaryActivity {
        val method = methods(amount)
        method.performClick(PaymentMethod.Card.type)
        val card = opened<TopUpByCardActivity>(method)
        card.binding.lytDefaultCard.performClick()
        if (card.data.isPay360) { card.binding.etCcv.setText("123"); card.binding.btnPayment.performClick() }
        back(method, card)
        back(amount, method)
        return Screens.follow(amount) as TopUpSummaryActivity
    }

    /** The amount's payment methods, listed. */
    fun methods(amount: TopUpAmountActivity): TopUpPaymentMethodActivity {
        idleUntil { amount.responseData != null }
        amount.binding.btnContinue.performClick()
        val method = opened<TopUpPaymentMethodActivity>(amount)
        idleUntil { method.binding.rvMethod.adapter != null }
        return method
    }

    /** The browser's part, which a WebView under Robolectric leaves out: the page that the screen loaded (its html, or
     * the page at its address, fetched as a browser does) runs its script, which hands the order's result to the
     * interface that the app registered; then the screen that this opens. */
    fun runPage(loader: UrlLoaderActivity): Activity {
        val web = shadowOf(loader.webView)
        val html = web.lastLoadDataWithBaseURL?.data ?: URL(web.lastLoadedUrl).readText()
        val result = Regex("var result = (.*);").find(html)!!.groupValues[1]
        (web.getJavascriptInterface("AnalyticsWebInterface") as FirebaseAnalyticsTracker).logEvent("order_app_details", result)
        return Screens.follow(loader, 500)
    }

    /** The amount that a price text shows ("£9.00", "+£2"). */
    fun amount(text: CharSequence) = text.filter { it.isDigit() || it == '.' }.toString().toDouble()

    /** The receipt's order: whether it was paid, and what was charged. */
    fun order(receipt: Activity) = (receipt as ReceiptActivity).intent.getSerializableExtra("orderDetails") as OrderDetails

    /** What the payment history says each payment, the latest first, was paid by ("via"). */
    fun paidBy(): List<String> {
        val rows = Robolectric.buildActivity(PaymentHistoryActivity::class.java).setup().get().binding.rvPaymentHistory
        idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        return (0 until rows.adapter!!.itemCount).map { i ->
            rows.scrollToPosition(i)
            idleUntil { rows.findViewHolderForAdapterPosition(i) != null }
            DataBindingUtil.getBinding<ItemPaymentHistoryBinding>(rows.findViewHolderForAdapterPosition(i)!!.itemView)!!.tvTransactionId.text.toString().substringAfterLast(": ")
        }
    }

    /** Credit of 10 paid by a saved card, and a bundle paid from the balance, on the server. */
    fun creditAndBundle(msisdn: String) {
        val card = RestServer.saveCard(msisdn, "Ann Lee", "4111111111111111", "12/30")
        RestServer.billingPaid = true
        buy("""{"productType":1,"productId":"10","paymentMethod":2}""", "Card", ""","existingCardDetails":{"cardToken":"$card"}""")
        RestServer.billingPaid = false
        buy("""{"productType":2,"productId":"B100","paymentMethod":3}""", "Wallet")
    }

    private fun buy(order: String, payment: String, details: String = "") {
        val id = Regex("\"orderId\":(\\d+)").find(post("api/Order/checkout", order))!!.groupValues[1]
        post("api/OrderPayment/$payment", """{"orderId":$id$details}""")
    }

    /** A request to the REST stand-in as the signed-in user; returns the answer's text. */
    fun post(path: String, json: String): String {
        val http = URL(RestServer.url() + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.jwt?.token?.let { http.setRequestProperty("Authorization", "Bearer $it") }
        http.outputStream.use { it.write(json.toByteArray()) }
        return http.inputStream.bufferedReader().readText()
    }
}
