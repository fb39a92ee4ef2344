/*
 * Checks the rates screens against the server's data: first the popular tab's two rows, then a
 * search in the bundles tab that opens one destination's details.
 */
package com.ellara.rates

import android.widget.TextView
import com.ellara.ProductScreens
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.data.entities.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatesTest {
    /** The popular tab shows the server's top destinations with their mobile rates; a searched destination opens its rates. */
    @Test
    fun ratesShowTheServersRatesForEachDestination() {
        val rates = ProductScreens.open("12015550390", "rates") as RatesActivity
        Screens.touch(rates, rates.binding.itemPopular, 300)
        val top = rates.binding.topBundleRecycler
        assertTrue(idleUntil { (top.adapter?.itemCount ?: 0) == 2 })
        // Not asserted: the adapter count was already checked, so this only gives the rows time to
        // be laid out before they are read.
        idleUntil { top.childCount == 2 }
        // In each row, children 1 and 2 hold the name and the rate, such as United Kingdom and
        // 1.5p; child 0 is skipped.
        val rows = (0..1).map { i -> (top.getChildAt(i) as android.view.ViewGroup).let { r -> (1..2).map { (r.getChildAt(it) as TextView).text.toString() } } }
        assertEquals(listOf(listOf("United Kingdom", "1.5p"), listOf("India", "1p")), rows)

        Screens.touch(rates, rates.binding.itemBundles, 300)
        rates.binding.etSearch.setText("Pak")
        assertTrue(idleUntil { rates.binding.destinationRecycler.adapter?.itemCount == 1 })
        idleUntil { rates.binding.destinationRecycler.childCount == 1 }
        val details = Screens.touch(rates, rates.binding.destinationRecycler.getChildAt(0), 500) as RatesDetailsActivity
        // The details screen gets the picked Destination as a parcelable extra, so its name and
        // mobile rate are read from the intent.
        val destination = details.intent.getParcelableExtra<Destination>("destination")!!
        assertEquals("Pakistan", destination.name)
        assertEquals("3p", destination.getMobile())
        // The screen names the destination above its list.
        val name = (details.binding.rvSuggested.parent as android.view.ViewGroup).getChildAt(0) as TextView
        assertTrue(name.isShown && name.text.toString() == "Pakistan")
    }
}
