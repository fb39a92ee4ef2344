package com.ellara

import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ellara.Screens.app
import com.ellara.Screens.idleUntil
import com.ellara.brdetails.BundleRatesActivity
import com.ellara.data.entities.Destination
import com.ellara.databinding.ItemCardAddedBinding
import com.ellara.plusone.PlusOneActivity
import com.ellara.topup.Credit
import com.ellara.ui.payments.methods.PaymentMethodsActivity
import com.ellara.utils.extensionfunctions.CustomTypefaceSpan
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The resources that the code reaches at run time, on the screens that use them: no one screen uses
 * all four, so the rates, refer-a-friend and saved-cards screens share this test. Native graphics: the
 * legacy shadows drop a paint's typeface when text is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResourcesTest {

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** A flag found by name and a formatted string (rates), a font (refer a friend), a theme attr (saved cards). */
    @Test
    fun flagFontThemeAttrAndFormattedStringShow() {
        val msisdn = Credit.signIn("12015550170")
        RestServer.saveCard(msisdn, "Ann Lee", "4111111111111111", "12/30")

        val rates = Robolectric.buildActivity(BundleRatesActivity::class.java,
            BundleRatesActivity.createIntent(app, Destination(name = "India", isoCode = "IN", rates = null))).setup().get()
        assertNotEquals(0, rates.resources.getIdentifier("flag_in", "drawable", rates.packageName))
        assertNotNull(rates.binding.ivFlag.drawable)
        val points = rates.getString(R.string.point_value, "50")
        val list = rates.binding.brRecycler
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) == 3 })
        list.scrollToPosition(1)
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(1)?.itemView?.let(::texts)?.any { it.trim() == points } == true })

        val refer = Robolectric.buildActivity(PlusOneActivity::class.java).setup().get()
        val invite = refer.binding.textView76.text as Spanned
        // makeSomeTextBold spans the bonus only with a font that R.font.poppins_bold loaded.
        val bold = invite.getSpans(0, invite.length, CustomTypefaceSpan::class.java).single()
        val bonus = String.format(refer.getString(R.string.getABonus), refer.getUserCurrency())
        assertEquals(bonus, invite.substring(invite.getSpanStart(bold), invite.getSpanEnd(bold)))
        val paint = TextPaint(refer.binding.textView76.paint)
        bold.updateDrawState(paint)
        assertNotNull(refer.binding.textView76.typeface)
        assertNotEquals(refer.binding.textView76.typeface, paint.typeface)

        val cards = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()
        val rows = cards.binding.rvPaymentMethods
        assertTrue(idleUntil { rows.childCount == 1 })
        val row = DataBindingUtil.getBinding<ItemCardAddedBinding>(rows.getChildAt(0))!!
        assertEquals(ContextCompat.getColor(cards, R.color.blue_light), (row.subCons.background as ColorDrawable).color)
    }
}
