package com.ellara

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.view.children
import com.ellara.Screens.idleUntil
import com.ellara.topup.Credit
import localserver.RestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The jobs' answers from the stand-ins of stubs/, reached through the app's own code. */
@RunWith(RobolectricTestRunner::class)
class StandInsTest {

    @After
    fun serverDefaults() {
        RestServer.usePay360 = null
    }

    /** The Adyen stand-in refuses the saved card of the credit summary as unpaid: the form stays and nothing is charged. */
    @Test
    fun adyenAnswersUnpaid() {
        val msisdn = Credit.signIn("12015550160")
        RestServer.saveCard(msisdn, "Ann Lee", "4111111111111111", "12/30")
        RestServer.usePay360 = false
        val before = RestServer.balance(msisdn)
        val summary = Credit.summaryWithSavedCard()
        summary.binding.btnConfirm.performClick()
        val form = summary.binding.adynView
        assertTrue(idleUntil { form.visibility == View.VISIBLE && form.childCount > 0 })
        form.children.filterIsInstance<EditText>().first { it.hint == "Security code" }.setText("737")
        form.children.filterIsInstance<Button>().last().performClick()
        idleUntil(500)
        assertEquals(View.VISIBLE, form.visibility)
        assertEquals(View.GONE, summary.binding.btnConfirm.visibility)
        assertEquals(before, RestServer.balance(msisdn))
    }
}
