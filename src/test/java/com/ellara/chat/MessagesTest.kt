package com.ellara.chat

import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.contactsync.FakeContactsProvider
import com.ellara.contactsync.XmppPeer
import com.ellara.data.entities.Chat
import com.ellara.data.local.EllaraDatabase
import com.ellara.dynamicWidgets.TopUpWidget
import com.ellara.home.HomeActivity
import com.ellara.home.dark
import com.ellara.home.openMenu
import com.ellara.onboarding.VerifyCodeActivity
import com.ellara.others.AlertDialogActivity
import com.ellara.services.EllaRaFCMListenerService
import com.ellara.xmpp.xmpp_lib.ChatMessage
import com.ellara.xmpp.xmpp_lib.XmppManager
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit
import localserver.Prosody
import localserver.RestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.roster.packet.RosterPacket
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewRootImpl

/** Paid SMS from the chat screen, app-to-app messages over prosody, pushes. */
@RunWith(RobolectricTestRunner::class)
// The JDK's TLS reads the trust store that the prosody launcher writes; Conscrypt's caches an earlier one.
@ConscryptMode(ConscryptMode.Mode.OFF)
class MessagesTest {

    @After
    fun logOutOfXmpp() = XmppPeer.closeAppXmpp()

    /** The messages screen opened from a link over home. */
    private fun history() = Screens.launch(android.net.Uri.parse("https://app.example/message")) as ChatHistoryActivityNew

    /** The conversation that the messages screen lists with this last message, once it shows. */
    private fun conversation(screen: ChatHistoryActivityNew, text: String): ChatHistoryAdapter.ChatVh {
        val list = screen.binding.historyRecycler
        val rows = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as ChatHistoryAdapter.ChatVh } }
        assertTrue(idleUntil { rows().any { it.binding.lastMsg.text == text } })
        return rows().first { it.binding.lastMsg.text == text }
    }

    /** By touch on the messages screen: with contacts readable it shows no selection count or contacts prompt; an
     * empty message is refused; a typed one is sent, charged and listed in the history, which holds only SMS. A chat with a
     * number not in the contacts keeps its text box and send on screen up to its tenth message, as does one with two recipients.
     * The part count counts 160 characters to a part, 70 once an emoji is in. A saved contact is offered by its name as it is
     * typed and, touched, addressed; one typed by its number is named over the chat and in its menu, and again when retyped. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun smsFromTheChatScreenIsChargedAndListed() {
        val me = "447911123420"
        EllaraDatabase.getDb().chatDao().deleteAll() // no message of an earlier test in this JVM
        FakeContactsProvider.register()
        for ((name, number) in listOf("Sven Saved" to "+447911123441", "Svetlana Saved" to "+447911123443", "Zuri Aunt" to "+447911123446"))
            FakeContactsProvider.addContact(Screens.app.contentResolver, name, number)
        val screen = openMenu(XmppPeer.start(me) as HomeActivity, "message") as ChatHistoryActivityNew
        for (prompt in listOf(screen.binding.tvNoSelected, screen.binding.permissionText, screen.binding.refresh)) assertFalse(prompt.isShown)
        val chat = Screens.touch(screen, screen.binding.container.findViewById(R.id.btn_compose)) as ChatActivityNew
        val before = RestServer.balance(me)!!
        chat.binding.contactsAutocompleteEt.setText("+447911123421")
        chat.binding.sendBtn.performClick()
        assertEquals(chat.getString(R.string.empty_message_error), ShadowToast.getTextOfLatestToast())
        Screens.touch(chat, chat.binding.chatTextEt, 0)
        chat.binding.chatTextEt.setText("Pick-up Thursday after 6?")
        assertEquals("135/1", chat.binding.tvPart.text.toString())
        chat.binding.chatTextEt.append(" \uD83D\uDE00")
        assertEquals("43/1", chat.binding.tvPart.text.toString())
        chat.binding.chatTextEt.setText("a".repeat(160))
        assertEquals("0/1", chat.binding.tvPart.text.toString())

        send(chat, "Hello by SMS")
        assertTrue(idleUntil { RestServer.balance(me)!! < before })
        assertTrue(idleUntil { String.format(Locale.US, "%.2f", RestServer.balance(me)) == XmppPeer.app.prefs.fetchUserBalance() })
        for (i in 2..10) send(chat, "Message $i")
        assertEquals("Message 10", chat.arrayList.last().message) // the newest at the end, where the chat scrolls
        assertTrue(bubbles(chat).values.flatten().minOf { behind(it) } >= 4.5) // its words read on the sent bubble under Light
        val history = history()
        conversation(history, "Message 10")
        assertTrue(history.binding.historyRecycler.isShown)
        // On a device the window on top shows and has the focus, which the To field's suggestions need; Robolectric marks
        // neither unless asked.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        val two = Screens.touch(history, history.binding.btnNewMessage) as ChatActivityNew
        Shadow.extract<ShadowViewRootImpl>(two.window.decorView.viewRootImpl).callWindowFocusChanged(true)
        Screens.touch(two, two.binding.contactsAutocompleteEt, 0)
        two.binding.contactsAutocompleteEt.append("Sve")
        val offered = { ShadowListPopupWindow.getLatestListPopupWindow()?.listView?.let { l -> (0 until l.childCount).map(l::getChildAt) }.orEmpty() }
        assertTrue(idleUntil { offered().map { it.findViewById<TextView>(android.R.id.text1).text.toString() } == listOf("Sven Saved", "Svetlana Saved") })
        Screens.touch(two, offered()[0], 0)
        assertTrue(idleUntil { two.binding.contactsAutocompleteEt.text.toString() == "Sven Saved, " })
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        two.binding.contactsAutocompleteEt.append("+447911123442")
        send(two, "To you both")
        send(two, "Again to you both")
        assertEquals("+447911123441, +447911123442", menuText(two, R.id.tv_contact_no))

        for (retyped in listOf(false, true)) {
            val zuri = Screens.touch(history, history.binding.btnNewMessage) as ChatActivityNew
            zuri.binding.contactsAutocompleteEt.setText("+447911123446")
            if (!retyped) send(zuri, "Hello Zuri")
            assertTrue(idleUntil { zuri.binding.multiRecipientTv.isShown && zuri.binding.multiRecipientTv.text.toString() == "Zuri Aunt" })
            assertEquals("Zuri Aunt", menuText(zuri, R.id.tv_name))
        }
    }

    /** Another user's message arrives, is stored and listed, and the app's receipts reach that user. */
    @Test
    fun messageFromAnotherUserIsStoredListedAndAcknowledged() {
        val friend = XmppPeer("447911123423")
        XmppPeer.start("447911123422")
        assertTrue(idleUntil(20_000) { XmppManager.con?.isAuthenticated == true })
        val sent = friend.send("447911123422", "Hi over XMPP")
        val receipt = friend.received.poll(20, TimeUnit.SECONDS)
        assertNotNull(receipt)
        assertEquals(ChatMessage.MessageType.IM_TYPE_CHAT_DELIVERED_RECEIPT, receipt.getType())
        assertEquals(sent.messageId, receipt.messageId)
        // Opened, the conversation tells that user it was seen.
        val history = history()
        Screens.tap(history, conversation(history, "Hi over XMPP").itemView)
        val seen = friend.received.poll(20, TimeUnit.SECONDS)
        assertEquals(ChatMessage.MessageType.IM_TYPE_CHAT_SEEN_RECEIPT, seen?.getType())
        assertEquals(sent.messageId, seen?.messageId)
        friend.con.disconnect()
    }

    /** With IM chosen in a member's message settings, the next message goes to that member over XMPP, uncharged.
     * Under the Dark preference the words of each bubble (received, sent by SMS and by IM) read on it, and the question
     * that clearing the chat asks has readable answers. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun messageToAMemberWithImChosenGoesOverXmppUncharged() {
        FakeContactsProvider.register()
        FakeContactsProvider.addContact(Screens.app.contentResolver, "Mia Member", "+447911123427")
        val member = XmppPeer("447911123427")
        val me = "447911123426"
        dark(XmppPeer.start(me) as HomeActivity)
        // The member accepts the presence request that the app's roster sync sends.
        val jid = JidCreate.bareFrom("447911123427@${Prosody.DOMAIN}")
        assertTrue(idleUntil(20_000) { XmppManager.con?.let { Roster.getInstanceFor(it).getEntry(jid)?.type } == RosterPacket.ItemType.to })
        member.send(me, "Are you there?")
        val history = history()
        val chat = Screens.touch(history, conversation(history, "Are you there?").itemView) as ChatActivityNew
        send(chat, "Hi by SMS")
        Screens.touch(chat, chat.binding.ivPopup)
        val settings = Screens.touch(chat, ShadowDialog.getLatestDialog().findViewById(R.id.tv_manage_settings)) as ChatDetailsActivityNew
        Screens.touch(settings, settings.binding.sendAsIm)
        assertTrue(settings.binding.sendImRadio.isChecked)

        val before = RestServer.balance(me)
        chat.binding.chatTextEt.setText("Hi back over IM")
        Screens.touch(chat, chat.binding.sendBtn)
        val got = generateSequence { member.received.poll(20, TimeUnit.SECONDS) }.first { it.getType() == ChatMessage.MessageType.IM_TYPE_CHAT_MESSAGE }
        assertEquals("Hi back over IM", got.message)
        assertTrue(idleUntil { EllaraDatabase.getDb().chatDao().getAll("+447911123427", 0, 10).any { it.packetId == got.messageId && it.direction == Chat.DIRECTION_OUTGOING } })
        assertEquals(before, RestServer.balance(me))
        assertTrue(idleUntil { bubbles(chat).size == 3 })
        assertTrue(bubbles(chat).values.flatten().minOf { behind(it) } >= 4.5)
        // The received bubble, drawn at its right end, stands apart from both sent ones.
        val fill = bubbles(chat).mapValues { (_, words) -> (words[0].parent as View).let { val at = IntArray(2).also(it::getLocationInWindow); Screens.drawn(it).getPixel(at[0] + it.width - 3, at[1] + it.height / 2) } }
        assertTrue(fill["Are you there?"] != fill["Hi by SMS"] && fill["Are you there?"] != fill["Hi back over IM"])
        // One typed while the connection is down reaches the member once the app has logged in again.
        val failed = { shadowOf(Screens.app).broadcastIntents.count { it.action == "com.app.XMPP_CONNECTION_FAILED" } }
        val failedBefore = failed()
        XmppManager.con!!.instantShutdown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        chat.binding.chatTextEt.setText("Hi while offline")
        Screens.touch(chat, chat.binding.sendBtn)
        assertTrue(idleUntil { failed() > failedBefore })
        XmppManager.con!!.connect().login()
        assertEquals("Hi while offline", generateSequence { member.received.poll(20, TimeUnit.SECONDS) }.first { it.getType() == ChatMessage.MessageType.IM_TYPE_CHAT_MESSAGE }.message)
        Screens.touch(chat, chat.binding.ivPopup, 500)
        Screens.touch(chat, ShadowDialog.getLatestDialog().findViewById(R.id.tv_clear_chat), 500)
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).all { Screens.buttonContrast(question.getButton(it)) >= 4.5 })
        member.con.disconnect()
    }

    /** The words (message, time) of each bubble that the chat shows, by message. */
    private fun bubbles(chat: ChatActivityNew) = (0 until chat.binding.messagesList.childCount).map { chat.binding.messagesList.getChildAt(it) }
        .filter { it.top >= 0 && it.bottom <= chat.binding.messagesList.height }
        .associate { row -> row.findViewById<TextView>(R.id.msgbody).let { it.text.toString() to listOf(it, row.findViewById<TextView>(R.id.time_text)) } }

    /** The lowest contrast of a text's colour on what is drawn behind it, anywhere in its box (native graphics only). */
    private fun behind(text: TextView): Double {
        text.visibility = View.INVISIBLE
        val drawn = Screens.drawn(text).also { text.visibility = View.VISIBLE }
        val at = IntArray(2).also(text::getLocationInWindow)
        return (0 until text.width).minOf { x -> (0 until text.height).minOf { y -> ColorUtils.calculateContrast(text.currentTextColor, drawn.getPixel(at[0] + x, at[1] + y)) } }
    }

    /** The chat's menu opened by touch: the text that it shows in the view of the id; then the menu is closed. */
    private fun menuText(chat: ChatActivityNew, id: Int): String {
        Screens.touch(chat, chat.binding.ivPopup, 500)
        val menu = ShadowDialog.getLatestDialog()
        assertTrue(menu.isShowing)
        return menu.findViewById<TextView>(id).text.toString().also { menu.dismiss() }
    }

    /** A touch on the text box, the text typed, a touch on send (which takes one touch in two seconds); the message is listed. */
    private fun send(chat: ChatActivityNew, text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Screens.touch(chat, chat.binding.chatTextEt, 0)
        chat.binding.chatTextEt.setText(text)
        Screens.touch(chat, chat.binding.sendBtn, 0)
        assertTrue(idleUntil { chat.arrayList.any { it.message == text } })
    }

    /**
     * A push that carries the balance changes the balance that the home-screen widget shows;
     * one that tells of a contact who joined names the contact, or its number when unknown, over the open
     * app; one with a title opens the PIN screen for the signed-in number.
     */
    @Test
    fun pushesChangeTheShownBalanceTellOfAJoinedContactAndAskForThePin() {
        FakeContactsProvider.register()
        FakeContactsProvider.addContact(Screens.app.contentResolver, "Fay Joined", "00447911123425")
        val home = XmppPeer.start("447911123424") as HomeActivity
        assertTrue(idleUntil { home.binding.tvCardBalance.text.isNotEmpty() })
        val push = Robolectric.buildService(EllaRaFCMListenerService::class.java).create().get()
        val started = shadowOf(Screens.app)
        started.clearNextStartedActivities()
        push.onMessageReceived(RemoteMessage(Bundle().apply { putString("tha", """{"balance":"7.25"}""") }))
        val widgets = shadowOf(AppWidgetManager.getInstance(Screens.app))
        val view = widgets.getViewFor(widgets.createWidget(TopUpWidget::class.java, R.layout.top_up_widget))
        assertTrue(view.findViewById<TextView>(R.id.tv_balance).text.endsWith("7.25"))

        push.onMessageReceived(RemoteMessage(Bundle().apply { putString("tha", """{"xmpp_contact_joined":"447911123425"}""") }))
        val joined = started.nextStartedActivity
        assertEquals(AlertDialogActivity::class.java.name, joined.component?.className)
        assertEquals("Fay Joined has joined the app", joined.getStringExtra("extra_body"))
        // A number that is not among the device's contacts is named by that number.
        push.onMessageReceived(RemoteMessage(Bundle().apply { putString("tha", """{"xmpp_contact_joined":"447911123428"}""") }))
        assertEquals("+447911123428 has joined the app", started.nextStartedActivity.getStringExtra("extra_body"))

        push.onMessageReceived(RemoteMessage(Bundle().apply { putString("Title", "Check your number") }))
        val pin = started.nextStartedActivity
        assertEquals(VerifyCodeActivity::class.java.name, pin.component?.className)
        assertEquals("447911123424", pin.getStringExtra("msisdn"))
    }
}
