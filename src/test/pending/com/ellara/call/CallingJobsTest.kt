package com.ellara.call

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.follow
import com.ellara.Screens.idleUntil
import com.ellara.Screens.launch
import com.ellara.Screens.tap
import com.ellara.Screens.toEmailScreen
import com.ellara.data.local.EllaraDatabase
import com.ellara.home.HomeActivity
import com.ellara.services.EllaRaFCMListenerService
import com.ellara.settings.SettingsActivity
import com.ellara.sip_manager.SipClient
import com.ellara.ui.generalSettings.GeneralSettingsActivity
import kotlinx.coroutines.runBlocking
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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

    /** A new user signed in at home with a call's permissions; home sets SIP up. */
    private fun home(number: String): HomeActivity {
        shadowOf(Screens.app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE
        )
        val email = toEmailScreen(number)
        tap(email, email.binding.skip, 8_000)
        val home = launch() as HomeActivity
        assertTrue(idleUntil { SipClient.get()?.freeAccount != null })
        return home
    }

    /** The dialer as a tel: link opens it (on its keypad tab, the number filled in). */
    private fun dialer(number: String = ""): DialerActivity {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).setClass(Screens.app, DialerActivity::class.java)
        val dialer = Robolectric.buildActivity(DialerActivity::class.java, intent).setup().get()
        idleUntil(1_500)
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
        val call = tap(dialer, keypad(dialer).binding.keypadCall, 6_000) as CallActivity
        assertTrue(idleUntil { SipClient.get()?.mSipCall?.isCallConnected == true })
        return call
    }

    private fun push(data: String) = Robolectric.buildService(EllaRaFCMListenerService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf("tha" to data)).build())

    /** Job 19: home sets up the paid and free accounts of the signed-in user; a free-call push registers the free one and sends the ready. */
    @Test
    fun sipIsSetUpFromHomeAndRegistersForAFreeCall() {
        home("2015550201")
        val sip = SipClient.get()
        assertFalse(sip.freeAccount.info.regIsActive)
        push("""{"sip_calling":"12015550299"}""")
        assertTrue(idleUntil { sip.freeAccount.info.regIsActive })
        assertTrue(idleUntil { RestServer.pushes("12015550201").isNotEmpty() })
    }

    /** Jobs 20 to 22: digits pressed on the keypad are called; mute, speaker, hold, DTMF and hang-up work in the call. */
    @Test
    fun keypadNumberIsCalledAndTheInCallControlsWork() {
        home("2015550202")
        val dialer = dialer()
        dial(dialer, "00447700900123")
        val screen = callFrom(dialer)
        val sipCall = SipClient.get().mSipCall
        assertEquals("00447700900123", sipCall.remoteUser)
        screen.binding.microphoneBtn.performClick()
        assertTrue(idleUntil { sipCall.isMicrophoneMuted })
        screen.binding.speakerBtn.performClick()
        assertTrue(idleUntil { screen.viewModel.getSpeakerEnabaledStatus() })
        screen.binding.holdBtn.performClick()
        assertTrue(idleUntil { sipCall.isOnHold })
        screen.binding.keypadBtn.performClick()
        idleUntil(500)
        val dtmf = InCallDtmfDialogFragment.alertDialog!!
        dtmf.findViewById<View>(R.id.one).performClick()
        assertEquals("1", dtmf.findViewById<TextView>(R.id.dtmf_tv).text.toString())
        dtmf.dismiss()
        screen.binding.endCallBtn.performClick()
        assertTrue(idleUntil { sipCall.mInviteState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED })
        assertTrue(idleUntil(4_000) { screen.isFinishing })
    }

    /** Job 23: a free-call push offers Pick and Decline; the incoming call opens the in-call screen, Pick answers it, the end button declines the next. */
    @Test
    fun incomingCallIsAnsweredThenOneDeclined() {
        home("2015550203")
        push("""{"sip_calling":"12015550298"}""")
        val free = SipClient.get().freeAccount
        assertTrue(idleUntil { free.info.regIsActive })
        val notification = shadowOf(Screens.app.getSystemService(android.app.NotificationManager::class.java)).getNotification(123)
        assertEquals(2, notification.actions.size)
        free.receiveCall("sip:THA12015550298@sip03.free-calls.example")
        val ringing = follow(Screens.app.let { Robolectric.buildActivity(HomeActivity::class.java).get() }, 3_000) as CallActivity
        val pick = shadowOf(notification.actions[0].actionIntent).savedIntent
        Robolectric.buildActivity(CallActivity::class.java, pick).setup()
        assertTrue(idleUntil { SipClient.get().mSipCall.isCallConnected })
        SipClient.get().mSipCall.doHangUp()
        free.receiveCall("sip:THA12015550298@sip03.free-calls.example")
        val second = follow(ringing, 3_000) as CallActivity
        val call = SipClient.get().mSipCall
        second.binding.endCallBtn.performClick()
        assertTrue(idleUntil { call.mInviteState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED })
    }

    /** Job 24: the ended call is in the recents, where it can be deleted; a call of a minute or more asks for a rating, which the server keeps. */
    @Test
    fun callLandsInRecentsThenIsDeletedAndRated() {
        home("2015550204")
        val first = dialer()
        dial(first, "00447700900124")
        callFrom(first).binding.endCallBtn.performClick()
        assertTrue(idleUntil { runBlocking { EllaraDatabase.getDb().recantsDao().count() } == 1 })
        val dialer = dialer()
        dialer.binding.bottomNavView.selectedItemId = R.id.recentItem
        val recents = dialer.supportFragmentManager.findFragmentById(R.id.fragment_dialer_container) as RecentFragment
        val list = recents.binding.recentRecycler
        assertTrue(idleUntil { list.adapter?.itemCount == 1 })
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performLongClick()
        idleUntil(500)
        list.getChildAt(0).findViewById<View>(R.id.delete_log).performClick()
        assertTrue(idleUntil { runBlocking { EllaraDatabase.getDb().recantsDao().count() } == 0 })
        dialer.sendBroadcast(Intent(DialerActivity.APP_SPECIFIC_BROADCAST).putExtra(DialerActivity.RATING_TIME, "01:05"))
        assertTrue(idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        sheet.findViewById<android.widget.RatingBar>(R.id.ratingBar).rating = 4f
        sheet.findViewById<View>(R.id.btnRateNow).performClick()
        assertTrue(idleUntil { RestServer.ratings("12015550204").isNotEmpty() })
    }

    /** Jobs 20 and 25: an invalid or empty number shows the dialer's error; with local access chosen in the call settings, the call goes through the access number. */
    @Test
    fun badNumbersShowTheErrorAndLocalAccessDialsTheAccessNumber() {
        home("2015550205")
        val dialer = dialer()
        dial(dialer, "44#7700")
        keypad(dialer).binding.keypadCall.performClick()
        idleUntil(500)
        assertEquals(Screens.app.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        dialer.viewModel.onCallButtonClick("")
        idleUntil(2_500)
        assertEquals(Screens.app.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast())
        val general = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        val settings = tap(general, general.binding.callSettings) as SettingsActivity
        settings.binding.localAccessSettings.root.performClick()
        val local = dialer()
        dial(local, "00447700900125")
        keypad(local).binding.keypadCall.performClick()
        assertTrue(idleUntil {
            generateSequence { shadowOf(Screens.app).nextStartedActivity }.any { it.action == Intent.ACTION_CALL && it.data.toString().startsWith("tel:") }
        })
    }
}
