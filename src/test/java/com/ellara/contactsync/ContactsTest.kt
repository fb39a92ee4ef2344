package com.ellara.contactsync

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.chat.ChatActivityNew
import com.ellara.contactsdb.ContactDatabase
import com.ellara.inapptransfer.ContactsFilteringAdapter
import com.ellara.xmpp.xmpp_lib.XmppManager
import java.util.Locale
import localserver.Prosody
import localserver.RestServer
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.roster.packet.RosterPacket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** The device's contacts in the app's list, app members flagged, a contact's actions. */
@RunWith(RobolectricTestRunner::class)
// The JDK's TLS reads the trust store that the prosody launcher writes; Conscrypt's caches an earlier one.
@ConscryptMode(ConscryptMode.Mode.OFF)
class ContactsTest {
    private val resolver get() = Screens.app.contentResolver

    @Before
    fun deviceContacts() = FakeContactsProvider.register()

    @After
    fun logOutOfXmpp() = XmppPeer.closeAppXmpp()

    /** The contacts, listed from the provider, synced again when a contact is written, the roster's member flagged. */
    @Test
    fun deviceContactsAreListedAndAppMembersFlagged() {
        val member = XmppPeer("447911123411")
        FakeContactsProvider.addContact(resolver, "Bea Member", "+447911123411")
        FakeContactsProvider.addContact(resolver, "Carl Other", "+447911123499")
        val contacts = XmppPeer.start("447911123410", "my-contacts") as ContactsBaseActivity
        // The app asks each contact's number for its presence; the member accepts.
        val jid = JidCreate.bareFrom("447911123411@${Prosody.DOMAIN}")
        assertTrue(idleUntil(20_000) { XmppManager.con?.let { Roster.getInstanceFor(it).getEntry(jid)?.type } == RosterPacket.ItemType.to })

        FakeContactsProvider.addContact(resolver, "Dan New", "+447911123498")
        val synced = mapOf("Bea Member" to true, "Carl Other" to false, "Dan New" to false)
        idleUntil(20_000) { ContactDatabase.getContactsDb().contactDao().getAllContacts().associate { it.contactName to it.isEllaRa } == synced }
        assertEquals(synced, ContactDatabase.getContactsDb().contactDao().getAllContacts().associate { it.contactName to it.isEllaRa })
        // A search reads the list again.
        fragment(contacts).binding.contactSearchEditText.setText("Dan")
        idleUntil { rows(contacts) == mapOf("Dan New" to false) }
        assertEquals(mapOf("Dan New" to false), rows(contacts))
        fragment(contacts).binding.contactSearchEditText.setText("Member")
        assertTrue(idleUntil { rows(contacts) == mapOf("Bea Member" to true) })
        member.con.disconnect()
    }

    /** A contact's detail shows its number and offers call, message and top-up; message opens the chat. The
     * contact's options and the chat's top-up sheet show the balance. */
    @Test
    fun contactDetailOffersCallMessageAndTopUp() {
        FakeContactsProvider.addContact(resolver, "Eve Example", "+447911123497")
        val contacts = XmppPeer.start("447911123412", "my-contacts") as ContactsBaseActivity
        assertTrue(idleUntil { rows(contacts).keys == setOf("Eve Example") })
        val balance = "£" + String.format(Locale.US, "%.2f", RestServer.balance("447911123412"))
        Screens.touch(contacts, holders(contacts).single().itemView)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvLowBalance).text.endsWith(balance))
        Screens.touch(contacts, ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel))
        assertTrue(idleUntil { !ShadowDialog.getLatestDialog().isShowing })
        val info = Screens.touch(contacts, holders(contacts).single().binding.ivInfo) as ContactInfoActivity
        assertEquals("Eve Example", info.binding.tvName.text.toString())
        assertEquals("+447911123497", info.binding.tvNumber.text.toString())
        for (action in listOf(info.binding.tvCall, info.binding.tvMessage, info.binding.tvSend)) assertTrue(action.isShown)
        val chat = Screens.touch(info, info.binding.tvMessage) as ChatActivityNew
        assertEquals("+447911123497", chat.recipientInfo.recipients.single().number)
        Screens.touch(chat, chat.binding.ivTopUp, 1_000)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvBalance).text.endsWith(balance))
    }

    /** Letters typed one after another into the search of a list longer than the screen, and the list dragged
     * as soon as a search's rows come in, before the main looper runs anything else: it shows the row found and its
     * index letter. */
    @Test
    fun lettersTypedOneAfterAnotherWhileTheListIsDragged() {
        for (n in 10..20) FakeContactsProvider.addContact(resolver, "Ann $n", "+4479111235$n")
        FakeContactsProvider.addContact(resolver, "Bob Brown", "+447911123521")
        val contacts = XmppPeer.start("447911123413", "my-contacts") as ContactsBaseActivity
        val list = fragment(contacts).binding.contactDisplayRecyclerView
        assertTrue(idleUntil(20_000) { rows(contacts).keys == (10..13).map { "Ann $it" }.toSet() && sections(list) == listOf("A", "B") })
        for (typed in listOf("B", "Bo", "Bob")) fragment(contacts).binding.contactSearchEditText.setText(typed)
        // The main looper runs one task at a time, so the finger comes in the very step that brings the row found.
        val looper = shadowOf(Looper.getMainLooper())
        val until = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount > 1 && System.currentTimeMillis() < until) if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        drag(list)
        assertTrue(idleUntil { rows(contacts) == mapOf("Bob Brown" to false) })
        assertEquals(listOf("B"), sections(list))
    }

    /** A finger drags the list up from near its foot to near its head, dispatched through its window as Screens.touch does. */
    private fun drag(list: View) {
        val at = IntArray(2).also(list::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to list.height - 5, MotionEvent.ACTION_MOVE to list.height - 30, MotionEvent.ACTION_MOVE to 5, MotionEvent.ACTION_UP to 5))
            MotionEvent.obtain(time, time + 50, action, at[0] + list.width / 3f, at[1] + y.toFloat(), 0).also { list.rootView.dispatchTouchEvent(it) }.recycle()
    }

    /** The letters of the list's index bar. */
    private fun sections(list: RecyclerView) = (list.adapter as SectionIndexer).sections.toList()

    private fun fragment(contacts: ContactsBaseActivity) = contacts.supportFragmentManager.fragments.filterIsInstance<ContactsFragment>().single()

    private fun holders(contacts: ContactsBaseActivity): List<ContactsFilteringAdapter.ViewHolder> {
        val list = fragment(contacts).binding.contactDisplayRecyclerView
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as ContactsFilteringAdapter.ViewHolder }
    }

    /** Each listed contact's name and whether it shows the app member's mark. */
    private fun rows(contacts: ContactsBaseActivity) = holders(contacts).associate { it.binding.contactName.text.toString() to (it.binding.ellaraLogo.visibility == View.VISIBLE) }
}
