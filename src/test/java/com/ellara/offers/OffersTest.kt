package com.ellara.offers

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ellara.ProductScreens
import com.ellara.ProductScreens.later
import com.ellara.ProductScreens.tapRow
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class OffersTest {
    /** From home's offers menu, the offers of the user's own country first (the UK has none, which the screen says);
     * then a price alert set for two countries picked in the country sheet, as the server then holds them; the header's
     * back arrow, which the content leaves uncovered, closes the screen. Each active offer shown reads "Valid from" on or
     * before today; Pakistan's upcoming offer, picked last, reads a date after today. */
    @Test
    fun priceAlertIsSetForEachChosenCountry() {
        val offers = ProductScreens.open("447400123400", "promotions") as OffersActivity
        assertTrue(idleUntil { offers.viewModel.apiStatus.value?.data != null })
        assertTrue(idleUntil { offers.binding.countryFilter.text == "United Kingdom" })
        assertTrue(idleUntil { offers.binding.emptyMessage.isShown && offers.binding.emptyMessage.text.toString() == "No All promotions found" })
        val day = SimpleDateFormat("E, dd MMM yyyy", Locale.getDefault())
        val today = day.parse(day.format(Date()))!!
        fun validFrom(name: String): Date {
            val row = { (offers.binding.promoRecyclerView.findViewHolderForAdapterPosition(0) as OffersAdapter.OfferVh?)?.binding }
            assertTrue(idleUntil { row()?.countryName?.text?.toString() == name && row()!!.textView35.isShown && row()!!.textView35.text.isNotEmpty() })
            return day.parse(row()!!.textView35.text.toString())!!
        }
        for ((row, name) in listOf(1 to "India", 3 to "Nigeria")) {
            later()
            Screens.touch(offers, offers.binding.lytSearch, 300)
            ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_countries).tapRow(row)
            assertTrue(idleUntil { offers.binding.countryFilter.text == name && offers.binding.notifSwitch.visibility == View.VISIBLE })
            assertTrue(validFrom(name) <= today)
            // The switch turns on at the end of its animation, then asks to confirm.
            offers.binding.notifSwitch.isChecked = true
            assertTrue(idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(idleUntil { offers.viewModel.activationStatus.value?.msg == "Alerts activated against $name" })
        }
        later()
        Screens.touch(offers, offers.binding.lytSearch, 300)
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_countries).tapRow(2)
        assertTrue(validFrom("Pakistan") > today)
        val countries = ProductScreens.server("useraccount/promotions")["payload"].asJsonObject["country"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("IN", "NG"), countries.filter { it["isActive"].asBoolean }.map { it["countryCode"].asString })
        Screens.touch(offers, offers.binding.lytCommon.ivBackArrow, 300)
        assertTrue(offers.isFinishing)
    }
}
