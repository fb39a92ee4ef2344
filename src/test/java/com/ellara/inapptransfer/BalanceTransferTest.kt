/*
 * Runs the in-app credit transfer flow from contacts kept in a fake contacts provider, checking
 * each outcome either by the text of the latest dialog or by balances read back from the local
 * REST server. The first test reopens the send-credit screen from home for each contact. An
 * invalid number ends at an error dialog that is dismissed. A valid one goes through
 * BalanceTransferActivity's amount and confirmation, after which both sides' balances are
 * compared. The second test recreates the screen and then looks up the new resumed instance before
 * touching a row.
 */
package com.ellara.inapptransfer

import android.content.ContentValues
import android.provider.ContactsContract
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.ellara.ProductScreens
import com.ellara.ProductScreens.later
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.contactsync.ContactsFragment
import com.ellara.contactsync.FakeContactsProvider
import com.ellara.home.HomeActivity
import com.ellara.home.scrolledTo
import com.ellara.transfer.inapp.BalanceTransferActivity
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BalanceTransferTest {
    /**
     * Returns null while no dialog has been shown or the latest one lacks the id, so the idleUntil
     * polls below just keep waiting.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)

    /** From home's send-credit menu: a contact with an invalid number shows its error; credit sent to three contacts, each
     * confirmed on the question that names the amount and the contact (also one saved with brackets and a dash), moves on the server. */
    @Test
    fun balanceMovesFromTheSenderToEachPickedContact() {
        // Numbers are kept without a plus sign; the confirmation text expects "+" before them, and
        // RestServer.balance is read with them as given.
        val receivers = mapOf("Ann Friend" to "447911123412", "Raj Friend" to "919812345678", "Lee Brackets" to "13125550284")
        // Only this contact is saved in national form; the others get "+" and the full number at
        // the next lines. Its confirmation still expects +13125550284.
        val written = mapOf("Lee Brackets" to "(312) 555-0284") // as saved on the device, in its national form
        // Signed in up front, since the loop later reads each receiver's balance with a non-null
        // assertion.
        receivers.values.forEach { Screens.signIn(it) }
        FakeContactsProvider.register()
        receivers.forEach { (name, number) -> FakeContactsProvider.addContact(Screens.app.contentResolver, name, written[name] ?: "+$number") }
        FakeContactsProvider.addContact(Screens.app.contentResolver, "Bad Number", "12")
        // A contact with two numbers, one of them invalid, lists its numbers once its row is touched.
        val two = FakeContactsProvider.addContact(Screens.app.contentResolver, "Two Numbers", "+447911123499")
        // Takes the first column of the raw contact row for "Two Numbers", so the phone row
        // inserted next joins the same contact as its second number.
        val raw = Screens.app.contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, null, "contact_id = $two", null, null)!!.use { it.moveToNext(); it.getLong(0) }
        Screens.app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put("raw_contact_id", raw); put("contact_id", two); put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE); put("data1", "13") })
        val sender = "12015550410"
        val home = ProductScreens.start(sender) as HomeActivity
        // Captured once: sent grows by 1.5 per completed transfer, so after the three receivers
        // the sender must hold start minus 4.5.
        val start = RestServer.balance(sender)!!
        var sent = 0.0
        // The two invalid contacts come first, then the three receivers; each pass opens a fresh
        // send-credit screen from home.
        for (name in listOf("Bad Number", "Two Numbers") + receivers.keys) {
            val inApp = ProductScreens.open(home, "inapptransfer") as InAppTransferActivity
            val list = inApp.supportFragmentManager.fragments.filterIsInstance<ContactsFragment>().single().binding.contactDisplayRecyclerView
            // The contact's row, scrolled into the list's window as a person scrolls to it.
            val row = { (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i -> list.scrollToPosition(i); idleUntil(1_000) { list.findViewHolderForAdapterPosition(i) != null }
                (list.findViewHolderForAdapterPosition(i) as? ContactsFilteringAdapter.ViewHolder)?.takeIf { it.binding.contactName.text == name } } }
            // row() walks every adapter position, scrolling each into view because only bound rows
            // have holders, and matches the holder by its shown name.
            assertTrue(idleUntil { row() != null })
            later()
            if (name == "Bad Number") {
                Screens.touch(inApp, row()!!.itemView, 0)
                assertTrue(idleUntil { dialogText(R.id.message)?.text == "12 is not a valid phone number" })
                dialogText(R.id.ok)!!.performClick()
                continue
            }
            if (name == "Two Numbers") {
                Screens.touch(inApp, row()!!.itemView, 0)
                // Looks through the first two rows of the touched contact's own number list for a
                // shown one reading "13".
                val bad = { (0..1).firstNotNullOfOrNull { i -> row()!!.binding.numberRecyclerView.findViewHolderForAdapterPosition(i)?.itemView
                    ?.takeIf { it.isShown && it.findViewById<TextView>(R.id.contact_number)?.text == "13" } } }
                assertTrue(idleUntil { bad() != null })
                Screens.touch(inApp, bad()!!, 0)
                assertTrue(idleUntil { dialogText(R.id.message)?.text == "13 is not a valid phone number" })
                dialogText(R.id.ok)!!.performClick()
                continue
            }
            // A contact with a valid number opens the transfer screen directly.
            val screen = Screens.touch(inApp, row()!!.itemView, 500) as BalanceTransferActivity
            val receiver = receivers.getValue(name)
            val before = RestServer.balance(receiver)!!
            screen.binding.transferAmount.setText("1.50")
            Screens.touch(screen, scrolledTo(screen.binding.transferBtn), 500)
            // The amount typed as "1.50" must come back in pounds with two decimals, next to the
            // name and the number with "+".
            assertTrue(idleUntil { dialogText(R.id.message)?.text == "Transfer £1.50 to $name (+$receiver)?" })
            dialogText(R.id.ok)!!.performClick()
            // The exact balance checks run only once the receiver's balance has risen, so they do
            // not read it before the transfer lands.
            assertTrue(idleUntil { RestServer.balance(receiver)!! > before })
            sent += 1.5
            assertEquals(before + 1.5, RestServer.balance(receiver)!!, 0.001)
            assertEquals(start - sent, RestServer.balance(sender)!!, 0.001)
        }
    }

    /** The screen recreated, as when the device is turned: a contact touched still opens the transfer to it. */
    @Test
    fun aContactTouchedAfterTheScreenIsRecreatedOpensTheTransfer() {
        FakeContactsProvider.register()
        FakeContactsProvider.addContact(Screens.app.contentResolver, "Ann Friend", "+447911123412")
        (ProductScreens.open("12015550411", "inapptransfer") as InAppTransferActivity).recreate()
        later() // the recreation is posted to the main looper
        // recreate() leaves a new instance, so the one touched is the activity now in the RESUMED
        // stage, not the reference returned by open.
        val inApp = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<InAppTransferActivity>().single()
        val list = inApp.supportFragmentManager.fragments.filterIsInstance<ContactsFragment>().single().binding.contactDisplayRecyclerView
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        later()
        assertTrue(Screens.touch(inApp, list.findViewHolderForAdapterPosition(0)!!.itemView, 500) is BalanceTransferActivity)
    }
}
