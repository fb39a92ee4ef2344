package com.ellara.call

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.follow
import com.ellara.Screens.idleUntil
import com.ellara.Screens.launch
import com.ellara.Screens.tap
import android.app.NotificationManager
import com.ellara.data.local.EllaraDatabase
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.home.HomeActivity
import com.ellara.services.EllaRaFCMListenerService
import com.ellara.settings.SettingsActivity
import com.ellara.sip_manager.SipClient
import com.ellara.ui.generalSettings.GeneralSettingsActivity
import com.ellara.utils.notificationForeGroundService.ForegroundService
import kotlinx.coroutines.runBlocking
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.pjsip_inv_state
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 19 to 24, each from the launcher through home, against the REST and pjsua2 stand-ins. */
@RunWith(RobolectricTestRunner::class)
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

    /** Each digit as a press on the keypad. */
    private fun dial(dialer: DialerActivity, digits: String) {
        val pad = keypad(dialer).binding.root
        digits.forEach { c ->
            val name = when (c) { '*' -> "star"; '#' -> "pound"; else -> "$c" }
            pad.findViewById<View>(Screens.app.resources.getIdentifier("keypad_${name}_btn", "id", Screens.app.packageName)).performClick()
        }
    }

    /** Presses call and follows to the in-call screen until the call is connected. */
    private fun callFrom(dialer: DialerActivity): CallActivity {
        keypad(dialer).binding.keypadCall.performClick()
        assertTrue(idleUntil { shadowOf(Screens.app).peekNextStartedActivity()?.component?.className == CallActivity::class.java.name })
        val call = follow(dialer, 1_000) as CallActivity
        assertTrue(idleUntil { SipClient.get()?.mSipCall?.isCallConnected == true })
        return call
    }

    private fun push(data: String) = Robolectric.buildService(EllaRaFCMListenerService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf("tha" to data)).build())

    /** Job 19: home sets up the paid and free accounts of the signed-in user; a free-call push registers the free one and sends the ready. */
    @Test
    fun sipIsSetUpFromHomeAndRegistersForAFreeCall() {
        home("12015550201")
        val sip = SipClient.get()
        assertFalse(sip.freeAccount.info.regIsActive)
        push("""{"sip_calling":"12015550299"}""")
        assertTrue(idleUntil { sip.freeAccount.info.regIsActive })
        assertTrue(idleUntil { RestServer.pushes("12015550201").isNotEmpty() })
    }

    /** Jobs 20 to 22: digits pressed on the keypad are called; the call's notification service starts; mute, speaker, hold, DTMF and hang-up work in the call. */
    @Test
    fun keypadNumberIsCalledAndTheInCallControlsWork() {
        home("12015550202")
        val dialer = dialer()
        dial(dialer, "00447700900123")
        val screen = callFrom(dialer)
        assertTrue(generateSequence { shadowOf(Screens.app).nextStartedService }.any { it.component?.className == ForegroundService::class.java.name })
        val sipCall = SipClient.get().mSipCall
        assertEquals("00447700900123", sipCall.remoteUser)
        screen.binding.microphoneBtn.performClick()
        assertTrue(idleUntil { sipCall.isMicrophoneMuted })
        screen.binding.speakerBtn.performClick()
        assertTrue(idleUntil { screen.viewModel.getSpeakerEnabaledStatus() })
        screen.binding.holdBtn.performClick()
        assertTrue(idleUntil { sipCall.isOnHold })
        screen.binding.keypadBtn.performClick()
        assertTrue(idleUntil { InCallDtmfDialogFragment.alertDialog?.isShowing == true })
        val dtmf = InCallDtmfDialogFragment.alertDialog!!
        dtmf.findViewById<View>(R.id.button1_btn)!!.performClick()
        assertEquals("1", dtmf.findViewById<TextView>(R.id.dtmf_tv)!!.text.toString())
        dtmf.dismiss()
        screen.binding.endCallBtn.performClick()
        assertTrue(idleUntil { sipCall.mInviteState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED })
        assertTrue(idleUntil(4_000) { screen.isFinishing })
    }

    /** Job 23: a free-call push offers Pick and Decline; an incoming call opens the in-call screen, Pick answers it, Decline refuses the next. */
    @Test
    fun incomingCallIsAnsweredThenOneDeclined() {
        home("12015550203")
        push("""{"sip_calling":"12015550298"}""")
        val free = SipClient.get().freeAccount
        assertTrue(idleUntil { free.info.regIsActive })
        val offer = shadowOf(Screens.app.getSystemService(NotificationManager::class.java)).getNotification(123)
        assertEquals(listOf(R.string.pick, R.string.decline).map(Screens.app::getString), offer.actions.map { it.title.toString() })
        generateSequence { shadowOf(Screens.app).nextStartedActivity }.count()
        for ((action, state) in listOf(0 to pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, 1 to pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED)) {
            free.receiveCall("sip:THA12015550298@sip03.free-calls.example")
            assertTrue(idleUntil { shadowOf(Screens.app).nextStartedActivity?.component?.className == CallActivity::class.java.name })
            val call = SipClient.get().let { EllaraPrefsImpl.getEllaRaPrefs().getCachedSipCallObject() }
            Robolectric.buildActivity(CallActivity::class.java, shadowOf(offer.actions[action].actionIntent).savedIntent).setup()
            assertTrue(idleUntil { call.mInviteState == state })
            call.doHangUp()
            assertTrue(idleUntil { call.mInviteState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED })
        }
    }

    /** Job 24: the ended call is in the recents, where it can be deleted; a call of a minute or more asks for a rating, which the server keeps. */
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
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performLongClick()
        assertTrue(idleUntil { list.getChildAt(0)?.findViewById<View>(R.id.delete_log)?.visibility == View.VISIBLE })
        list.getChildAt(0).findViewById<View>(R.id.delete_log).performClick()
        assertTrue(idleUntil { count() == before })
        dialer.sendBroadcast(Intent(DialerActivity.APP_SPECIFIC_BROADCAST).putExtra(DialerActivity.RATING_TIME, "01:05"))
        assertTrue(idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        sheet.findViewById<android.widget.RatingBar>(R.id.rating_bar).rating = 4f
        sheet.findViewById<View>(R.id.btn_rate_now).performClick()
        assertTrue(idleUntil { RestServer.ratings("12015550204").isNotEmpty() })
    }

    /** Jobs 20, 21 and 24: an invalid or empty number shows the dialer's error; with local access chosen in the call settings, the call goes through the access number. */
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
        val settings = tap(general, general.binding.callSettings, 1_000) as SettingsActivity
        val row = settings.binding.localAccessSettings
        Screens.touch(settings, row.root, 300)
        assertTrue(idleUntil { EllaraPrefsImpl.getEllaRaPrefs().callViaLocalAccessNumber() })
        // The access number shows under the option; a touch on it offers the numbers, and the one chosen shows.
        Screens.touch(settings, row.optionAdditional, 300)
        val numbers = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        Screens.touch(settings, numbers.getChildAt(0), 300)
        val chosen = EllaraPrefsImpl.getEllaRaPrefs().getSelectedLocalAccessNumber()!!.online
        assertTrue(idleUntil { (row.optionAdditional.getChildAt(0) as TextView).text.toString() == chosen })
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
    }
}
