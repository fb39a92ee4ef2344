package com.ellara.call

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.CallLog
import android.telephony.TelephonyManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.firebase.messaging.RemoteMessage
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.follow
import com.ellara.Screens.idleUntil
import com.ellara.Screens.launch
import android.app.NotificationManager
import com.ellara.data.local.EllaraDatabase
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.contactsync.FakeContactsProvider
import com.ellara.contactsync.XmppPeer
import com.ellara.home.HomeActivity
import com.ellara.services.EllaRaFCMListenerService
import com.ellara.settings.SettingsActivity
import com.ellara.sip_manager.SipClient
import com.ellara.ui.generalSettings.GeneralSettingsActivity
import com.ellara.utils.notificationForeGroundService.ForegroundService
import com.ellara.xmpp.xmpp_lib.XmppManager
import kotlinx.coroutines.runBlocking
import localserver.Prosody
import localserver.RestServer
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.roster.packet.RosterPacket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.pjsip.pjsua2.pjsip_inv_state
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Calls, each from the launcher through home, against the REST and pjsua2 stand-ins. */
@RunWith(RobolectricTestRunner::class)
// The JDK's TLS reads the trust store that the prosody launcher writes; Conscrypt's caches an earlier one.
@ConscryptMode(ConscryptMode.Mode.OFF)
class CallingJobsTest {

    /** A user signed in through the app's services with an e-mail given, kept as the PIN screen keeps a login, then the app started from its icon: home, which sets SIP up. */
    private fun home(msisdn: String): HomeActivity {
        shadowOf(Screens.app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE
        )
        Screens.signedIn(msisdn)
        val home = launch() as HomeActivity
        assertTrue(idleUntil { SipClient.isInitialized(true) && SipClient.get().freeAccount != null })
        return home
    }

    /** The SIP client outlives a test in this JVM, where a device's process would end: it is cleared as logging out does. */
    @Before @After
    fun clearSip() {
        SipClient.get()?.clearSIPInit()
        idleUntil { !SipClient.isInitialized(true) }
    }

    /** The dialer as a tel: link opens it (on the keypad tab), or as home's menu does (on recents once there are any). */
    private fun dialer(link: Uri? = Uri.parse("tel:")): DialerActivity {
        val intent = Intent(Intent.ACTION_DIAL, link).setClass(Screens.app, DialerActivity::class.java)
        return ready(Robolectric.buildActivity(DialerActivity::class.java, intent).setup().get())
    }

    private fun ready(dialer: DialerActivity): DialerActivity {
        // The start tab is chosen once the recents are read.
        assertTrue(idleUntil { dialer.viewModel.recentList.value != null })
        dialer.supportFragmentManager.executePendingTransactions()
        generateSequence { shadowOf(Screens.app).nextStartedActivity }.count()
        return dialer
    }

    private fun keypad(dialer: DialerActivity) = dialer.supportFragmentManager.findFragmentById(R.id.frameKeyPad) as DialerFragment

    /** Each digit as a touch on its key of the keypad. */
    private fun dial(dialer: DialerActivity, digits: String) {
        val pad = keypad(dialer).binding.root
        digits.forEach { c ->
            val name = when (c) { '*' -> "star"; '#' -> "pound"; else -> "$c" }
            Screens.touch(dialer, pad.findViewById(Screens.app.resources.getIdentifier("keypad_${name}_btn", "id", Screens.app.packageName)), 100)
        }
    }

    /** Touches call and follows to the in-call screen until the call is connected. */
    private fun callFrom(dialer: DialerActivity): CallActivity {
        Screens.touch(dialer, keypad(dialer).binding.keypadCall, 0)
        assertTrue(idleUntil { shadowOf(Screens.app).peekNextStartedActivity()?.component?.className == CallActivity::class.java.name })
        val call = follow(dialer, 1_000) as CallActivity
        assertTrue(idleUntil { SipClient.get()?.mSipCall?.isCallConnected == true })
        return call
    }

    /** The texts shown in the window, each with a size. */
    private fun shownTexts(view: View): List<TextView> = if (view is ViewGroup) view.children.flatMap(::shownTexts).toList()
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown && it.width > 0 && it.height > 0 })

    /** The word a person reads just right of a control, on the line through its middle, within the window. */
    private fun wordBeside(control: View): String {
        val (x, y) = IntArray(2).also(control::getLocationInWindow).let { it[0] + control.width to it[1] + control.height / 2 }
        return shownTexts(control.rootView).single { t -> val at = IntArray(2).also(t::getLocationInWindow)
            at[0] in x..x + 16 && y in at[1] until at[1] + t.height && at[0] + t.width <= control.rootView.width }.text.toString()
    }

    private fun push(data: String) = Robolectric.buildService(EllaRaFCMListenerService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf("tha" to data)).build())

    /** Home sets up the paid and free accounts of the signed-in user; a free-call push registers the free one and sends the caller the ready, naming this user. */
    @Test
    fun sipIsSetUpFromHomeAndRegistersForAFreeCall() {
        Screens.signIn("12015550299") // the caller, another app user
        home("12015550201")
        val sip = SipClient.get()
        assertFalse(sip.freeAccount.info.regIsActive)
        push("""{"sip_calling":"12015550299"}""")
        assertTrue(idleUntil { sip.freeAccount.info.regIsActive })
        assertTrue(idleUntil { RestServer.pushes("12015550299").isNotEmpty() })
        assertEquals("12015550201", RestServer.pushes("12015550299").single().getAsJsonObject("data")["sip_ready"].asString)
        assertTrue(RestServer.pushes("12015550201").isEmpty())
    }

    /** From home's call item, digits touched on every key of the keypad (the two that a number can't hold taken
     * back) are called; the call's notification service starts; mute, speaker, hold, DTMF on the in-call keypad and hang-up,
     * each touched, work in the call. */
    @Test
    fun keypadNumberIsCalledAndTheInCallControlsWork() {
        val home = home("12015550202")
        val dialer = ready(Screens.touch(home, home.binding.itemCall, 1_000) as DialerActivity)
        Screens.touch(dialer, dialer.findViewById(R.id.keypadItem), 300)
        dialer.supportFragmentManager.executePendingTransactions()
        assertEquals(Screens.app.getString(R.string.call), wordBeside(keypad(dialer).binding.keypadCall))
        dial(dialer, "*#")
        repeat(2) { Screens.touch(dialer, keypad(dialer).binding.keypadBackspace, 100) }
        dial(dialer, "00447958123456")
        val screen = callFrom(dialer)
        assertTrue(generateSequence { shadowOf(Screens.app).nextStartedService }.any { it.component?.className == ForegroundService::class.java.name })
        val sipCall = SipClient.get().mSipCall
        assertEquals("00447958123456", sipCall.remoteUser)
        Screens.touch(screen, screen.binding.microphoneBtn, 0)
        assertTrue(idleUntil { sipCall.isMicrophoneMuted })
        Screens.touch(screen, screen.binding.speakerBtn, 0)
        assertTrue(idleUntil { screen.viewModel.getSpeakerEnabaledStatus() })
        Screens.touch(screen, screen.binding.holdBtn, 0)
        assertTrue(idleUntil { sipCall.isOnHold })
        Screens.touch(screen, screen.binding.keypadBtn, 0)
        assertTrue(idleUntil { InCallDtmfDialogFragment.alertDialog?.isShowing == true })
        val dtmf = InCallDtmfDialogFragment.alertDialog!!
        for (key in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "star", "0", "pound"))
            Screens.touch(screen, dtmf.findViewById(Screens.app.resources.getIdentifier("button${key}_btn", "id", Screens.app.packageName))!!, 0)
        assertEquals("123456789*0#", dtmf.findViewById<TextView>(R.id.dtmf_tv)!!.text.toString())
        assertEquals("123456789*0#", sipCall.audioMedia.heardDigits.toString())
        dtmf.dismiss()
        Screens.touch(screen, screen.binding.endCallBtn, 0)
        assertTrue(idleUntil { sipCall.mInviteState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED })
        assertTrue(idleUntil(4_000) { screen.isFinishing })
    }

    /** The colour a person sees at the middle of a view, as the screen draws it. */
    private fun shownColour(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        .also { view.draw(Canvas(it)) }.getPixel(view.width / 2, view.height / 2)

    /** A free-call push offers Pick and Decline; each incoming call opens the in-call screen, which names its
     * caller (the second from another member, pushed first), where its accept control (green, told from the red hang-up, each
     * with its word beside it, which goes with it), then
     * the notification's Pick, answer it (connected, with its timer), and Decline refuses the third; all are in the recents. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun incomingCallsAreAnsweredOnTheCallScreenOrDeclinedAndLandInRecents() {
        home("12015550203")
        push("""{"sip_calling":"12015550298"}""")
        val free = SipClient.get().freeAccount
        assertTrue(idleUntil { free.info.regIsActive })
        val offer = shadowOf(Screens.app.getSystemService(NotificationManager::class.java)).getNotification(123)
        assertEquals(listOf(R.string.pick, R.string.decline).map(Screens.app::getString), offer.actions.map { it.title.toString() })
        generateSequence { shadowOf(Screens.app).nextStartedActivity }.count()
        for (way in 0..2) {
            val caller = if (way == 1) "12015550297" else "12015550298"
            if (way == 1) push("""{"sip_calling":"$caller"}""")
            free.receiveCall("sip:THA$caller@sip03.free-calls.example")
            var opened: Intent? = null
            assertTrue(idleUntil { opened = shadowOf(Screens.app).nextStartedActivity; opened?.component?.className == CallActivity::class.java.name })
            val screen = Robolectric.buildActivity(CallActivity::class.java, opened).setup()
            val call = EllaraPrefsImpl.getEllaRaPrefs().getCachedSipCallObject()
            val accept = screen.get().binding.acceptCallBtn
            assertTrue(idleUntil { accept.isShown && accept.width > 0 })
            // The ringing screen names this caller and says that the call is coming in.
            assertTrue(idleUntil { screen.get().binding.destinationNameTv.text.toString() == "+$caller" })
            assertEquals(Screens.app.getString(R.string.call_state_incoming), screen.get().binding.callingLabel.text.toString())
            val (answer, hangUp) = listOf(accept, screen.get().binding.endCallBtn).map(::shownColour)
            assertTrue(Color.green(answer) > Color.red(answer) && Color.red(hangUp) > Color.green(hangUp))
            assertEquals(listOf(R.string.button_label_accept, R.string.end_call).map(Screens.app::getString), listOf(accept, screen.get().binding.endCallBtn).map(::wordBeside))
            // The notification's actions reach the screen that is open (single top) as a new intent.
            if (way == 0) Screens.touch(screen.get(), accept, 0) else screen.newIntent(shadowOf(offer.actions[way - 1].actionIntent).savedIntent)
            if (way < 2) {
                assertTrue(idleUntil { call.isCallConnected && screen.get().binding.statusTextTv.text.startsWith("00:0") })
                assertEquals(View.GONE, screen.get().binding.callingLabel.visibility)
                assertFalse(accept.isShown)
                assertFalse(shownTexts(accept.rootView).any { it.text == Screens.app.getString(R.string.button_label_accept) })
                screen.get().binding.endCallBtn.performClick()
            }
            assertTrue(idleUntil { call.mInviteState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED })
        }
        val types = { n: String -> runBlocking { EllaraDatabase.getDb().recantsDao().getRecentFromNumber(n) }.map { it.type }.sorted() }
        assertTrue(idleUntil { types("+12015550298") == listOf(CallLog.Calls.INCOMING_TYPE, CallLog.Calls.MISSED_TYPE) && types("+12015550297") == listOf(CallLog.Calls.INCOMING_TYPE) })
    }

    /** The ended call is in the recents, where it can be deleted; a call of a minute or more asks for a rating, which the server keeps. */
    @Test
    fun callLandsInRecentsThenIsDeletedAndRated() {
        home("12015550204")
        // The app's database outlives a test in this JVM, so the recents of earlier tests may be there.
        val count = { runBlocking { EllaraDatabase.getDb().recantsDao().count() } }
        val before = count()
        val first = dialer()
        dial(first, "00447700900124")
        callFrom(first).binding.endCallBtn.performClick()
        assertTrue(idleUntil { count() == before + 1 })
        val dialer = dialer(null)
        val recents = dialer.supportFragmentManager.findFragmentById(R.id.fragment_dialer_container) as RecentFragment
        val list = recents.binding.recentRecycler
        assertTrue(idleUntil { list.adapter?.itemCount == before + 1 })
        // A finger held on the call's row past the long-press time, then lifted, shows its delete control; one touch on it deletes the row.
        val row = list.getChildAt(0)
        val number = row.findViewById<TextView>(R.id.contact_name).text.toString()
        val at = IntArray(2).also(row::getLocationInWindow)
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + row.width / 2f, at[1] + row.height / 2f, 0).also { row.rootView.dispatchTouchEvent(it) }.recycle()
            idleUntil(1_000)
        }
        Screens.touch(dialer, list.getChildAt(0).findViewById(R.id.delete_log), 0)
        assertTrue(idleUntil { count() == before && list.children.none { it.findViewById<TextView>(R.id.contact_name).text == number } })
        dialer.sendBroadcast(Intent(DialerActivity.APP_SPECIFIC_BROADCAST).putExtra(DialerActivity.RATING_TIME, "01:05"))
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<android.widget.RatingBar>(R.id.rating_bar).rating = 4f
        sheet.findViewById<View>(R.id.btn_rate_now).performClick()
        assertTrue(idleUntil { RestServer.ratings("12015550204").isNotEmpty() })
    }

    /** An invalid or empty number shows the dialer's error; with local access chosen in the call settings, the call goes through the access number. */
    @Test
    fun badNumbersShowTheErrorAndLocalAccessDialsTheAccessNumber() {
        home("12015550205")
        val dialer = dialer()
        dial(dialer, "44#7700")
        keypad(dialer).binding.keypadCall.performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == Screens.app.getString(R.string.invalid_number) })
        ShadowToast.reset()
        // A second call is ignored for two seconds after the first, so the empty one is tried until it is taken.
        assertTrue(idleUntil { dialer.viewModel.onCallButtonClick(""); ShadowToast.getTextOfLatestToast() == Screens.app.getString(R.string.invalid_number) })
        val general = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        val settings = Screens.touch(general, general.binding.callSettings, 1_000) as SettingsActivity
        val row = settings.binding.localAccessSettings
        Screens.touch(settings, row.root, 300)
        assertTrue(idleUntil { EllaraPrefsImpl.getEllaRaPrefs().callViaLocalAccessNumber() })
        // The access number shows under the option; a touch on it offers the numbers, and the one chosen shows.
        Screens.touch(settings, row.optionAdditional, 300)
        val numbers = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        Screens.touch(settings, numbers.getChildAt(1), 300)
        val chosen = EllaraPrefsImpl.getEllaRaPrefs().getSelectedLocalAccessNumber()!!.online
        assertTrue(idleUntil { (row.optionAdditional.getChildAt(0) as TextView).text.toString() == chosen })
        // Reopened, the settings show the second number, the one chosen.
        val again = Screens.touch(general, general.binding.callSettings, 1_000) as SettingsActivity
        assertTrue(idleUntil { (again.binding.localAccessSettings.optionAdditional.getChildAt(0) as TextView).text.toString() == "442038080003" })
        val local = dialer()
        dial(local, "00447700900125")
        keypad(local).binding.keypadCall.performClick()
        // The permission check runs in its own screen; then the phone app is asked to call the access number.
        var dialled: Intent? = null
        assertTrue(idleUntil {
            generateSequence { shadowOf(Screens.app).nextStartedActivity }.forEach {
                if (it.action == Intent.ACTION_CALL) dialled = it else Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<android.app.Activity>, it).setup()
            }
            dialled != null
        })
        assertEquals("tel:" + EllaraPrefsImpl.getEllaRaPrefs().getSelectedLocalAccessNumber()!!.online, dialled!!.data.toString())
        // The phone app's call, once it goes off hook, is in the recents (the telephony service that CallAdapter keeps for the process).
        shadowOf(com.ellara.sip.CallAdapter.mTelephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        val types = { runBlocking { EllaraDatabase.getDb().recantsDao().getRecentFromNumber("+447700900125") }.map { it.type } }
        assertTrue(idleUntil { types() == listOf(CallLog.Calls.OUTGOING_TYPE) })
    }

    /** A number pasted into the dialer's field after digits touched on the keypad follows them, its spaces dropped. */
    @Test
    fun numberPastedAfterKeypadDigitsFollowsThem() {
        Screens.signedIn("12015550207")
        val dialer = dialer()
        dial(dialer, "0044")
        Screens.app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("number", "7700 900126"))
        val field = keypad(dialer).binding.digitsText
        field.onTextContextMenuItem(android.R.id.paste)
        assertEquals("00447700900126", field.text.toString())
    }

    /** An app member's number from the keypad offers a paid or a free call; the free one goes to the member's free account. */
    @Test
    fun appMemberDialledOnTheKeypadIsOfferedAFreeCall() {
        FakeContactsProvider.register()
        FakeContactsProvider.addContact(Screens.app.contentResolver, "Bea Member", "+447911123421")
        val member = XmppPeer("447911123421")
        XmppPeer.closeAppXmpp()
        home("12015550206")
        // Once online, the app asks the device contact for its presence; the member accepts.
        val jid = JidCreate.bareFrom("447911123421@${Prosody.DOMAIN}")
        assertTrue(idleUntil(20_000) { XmppManager.con?.let { Roster.getInstanceFor(it).getEntry(jid)?.type } == RosterPacket.ItemType.to })
        val dialer = dialer()
        dial(dialer, "00447911123421")
        keypad(dialer).binding.keypadCall.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val choice = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertTrue(idleUntil { choice.childCount == 2 })
        assertEquals(listOf(R.string.call, R.string.call_free).map(Screens.app::getString), (0..1).map { (choice.getChildAt(it) as TextView).text.toString() })
        val screen = Screens.touch(dialer, choice.getChildAt(1), 1_000) as CallActivity
        assertTrue(idleUntil { screen.viewModel.getSipCall()?.isCallConnected == true })
        assertEquals("sip:447911123421@sip03.free-calls.example", screen.viewModel.getSipCall()!!.mCallInfo.remoteUri)
        // The screen names the member and the member's country (the phone library places +44 7911 in Guernsey).
        assertTrue(idleUntil { screen.binding.destinationNameTv.text.toString() == "Bea Member" && screen.binding.country.text.toString() == "Guernsey" })
        member.con.disconnect()
        XmppPeer.closeAppXmpp()
    }
}
