package com.ellara

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ellara.home.HomeActivity
import com.ellara.home.homecarousel.CircleMenuItem
import com.ellara.topup.Credit
import com.ellara.data.prefs.EllaraPrefsImpl
import localserver.RestServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The products jobs' start: a user signed in, the app started from its launcher to home, then a home menu's screen. */
object ProductScreens {
    /** A user signed in with an e-mail and the app started (by the link, if one is given): home, or the link's screen. */
    fun start(msisdn: String, link: String? = null): Activity {
        Screens.signedIn(msisdn)
        return Screens.launch(link?.let(Uri::parse))
    }

    /** Home's wheel item for the menu's screen name tapped: the screen that it opens. */
    fun open(msisdn: String, screenName: String): Activity = open(start(msisdn) as HomeActivity, screenName)

    fun open(home: HomeActivity, screenName: String): Activity {
        val wheel = home.binding.circleLayout
        Screens.idleUntil { wheel.childCount > 0 }
        val at = home.viewModel.menuItems().value!!.indexOfFirst { it.screenName == screenName }
        home.onItemClick(wheel.getChildAt(at) as CircleMenuItem)
        return Screens.follow(home, 500)
    }

    /** Credit of amount paid by a saved card at the REST stand-in (billing set to paid for it), for the balance that a test spends. */
    fun credit(msisdn: String, amount: Int) {
        val card = RestServer.saveCard(msisdn, "Ann Lee", "4111111111111111", "12/30")
        RestServer.billingPaid = true
        val order = Regex("\"orderId\":(\\d+)").find(Credit.post("api/Order/checkout", """{"productType":1,"productId":"$amount","paymentMethod":2}"""))!!.groupValues[1]
        Credit.post("api/OrderPayment/Card", """{"orderId":$order,"existingCardDetails":{"cardToken":"$card"}}""")
        RestServer.billingPaid = false
    }

    /** Lets the 2 s that the app's single-click guards wait pass on the main looper's clock. */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))

    /** The REST stand-in's answer to a GET as the signed-in user (what the app itself does not show). */
    fun server(path: String): JsonObject {
        val http = URL(RestServer.url() + path).openConnection() as HttpURLConnection
        http.setRequestProperty("Authorization", "Bearer " + EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()!!.jwt!!.token)
        return JsonParser.parseString(http.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** Taps the view with that id in the list's row at position, waiting for the row. */
    fun RecyclerView.tapRow(position: Int, id: Int = View.NO_ID) {
        scrollToPosition(position)
        Screens.idleUntil { findViewHolderForAdapterPosition(position) != null }
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
    }
}
