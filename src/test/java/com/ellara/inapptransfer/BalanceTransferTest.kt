package com.ellara.inapptransfer

import android.content.Intent
import android.widget.TextView
import com.ellara.ProductScreens
import com.ellara.ProductScreens.later
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.home.HomeActivity
import com.ellara.transfer.inapp.BalanceTransferActivity
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BalanceTransferTest {
    /** The transfer screen as the in-app transfer screen opens it for a picked contact. */
    private fun transferTo(from: InAppTransferActivity, name: String, number: String) = Robolectric.buildActivity(BalanceTransferActivity::class.java,
        Intent(from, BalanceTransferActivity::class.java).putExtra("name", name).putExtra("number", number)).setup().get()

    private fun ok() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ok).performClick()

    /** Job 41 from home's send-credit menu: an invalid number shows its error; credit moves on the server to two other users. */
    @Test
    fun balanceMovesFromTheSenderToEachReceiver() {
        val receivers = listOf("447911123412", "919812345678")
        receivers.forEach { Screens.signIn(it) }
        val sender = "12015550410"
        val inApp = ProductScreens.open(ProductScreens.start(sender) as HomeActivity, "inapptransfer") as InAppTransferActivity
        val start = RestServer.balance(sender)!!

        val invalid = transferTo(inApp, "", "12")
        invalid.binding.transferAmount.setText("1")
        invalid.binding.transferBtn.performClick()
        assertEquals(invalid.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast())
        assertNull(invalid.viewModel.transferStatus.value)

        receivers.forEachIndexed { i, receiver ->
            val before = RestServer.balance(receiver)!!
            val screen = transferTo(inApp, "Friend $i", "+$receiver")
            later()
            screen.binding.transferAmount.setText("1.50")
            screen.binding.transferBtn.performClick()
            assertTrue(idleUntil { screen.viewModel.transferStatus.value?.balanceTransferPayload != null })
            ok()
            assertTrue(idleUntil { RestServer.balance(receiver)!! > before })
            assertEquals(before + 1.5, RestServer.balance(receiver)!!, 0.001)
            assertEquals(start - 1.5 * (i + 1), RestServer.balance(sender)!!, 0.001)
        }
    }
}
