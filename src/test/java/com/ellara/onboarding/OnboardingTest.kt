package com.ellara.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.follow
import com.ellara.Screens.idleUntil
import com.ellara.Screens.launch
import com.ellara.Screens.tap
import com.ellara.Screens.touch
import com.ellara.Screens.toEmailScreen
import com.ellara.Screens.toPinScreen
import com.ellara.brdetails.BundleRatesActivity
import com.ellara.bundles.SelectPaymentActivity
import com.ellara.contactsync.ContactConsentScreen
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.home.HomeActivity
import com.ellara.home.scrolledTo
import com.ellara.home.texts
import com.ellara.onboarding.welcome.SelectCountryActivity
import com.ellara.onboarding.welcome.WelcomeBackActivity
import com.ellara.onboarding.welcome.WelcomeActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.ui.generalSettings.GeneralSettingsActivity
import java.time.Duration
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Onboarding, each from the launcher against the REST stand-in; numbers are US, one a test. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /** Each view is on screen with a size and shows its word, hint or picture. */
    private fun shows(vararg views: View) = views.forEach {
        val word = (it as? TextView)?.run { text.isNotBlank() || !hint.isNullOrBlank() } ?: ((it as? ImageView)?.drawable != null)
        assertTrue("$it", it.isShown && it.width > 0 && it.height > 0 && word)
    }

    /** The pager's last page offers the start; the pager is shown once. */
    @Test
    fun welcomePagerLeadsToTheNumberOnce() {
        val welcome = launch() as WelcomeActivity
        repeat(4) { shows(welcome.binding.ivForwardArrow); touch(welcome, welcome.binding.ivForwardArrow, 300) }
        shows(welcome.binding.ivBackArrow)
        assertTrue(touch(welcome, welcome.binding.btnGetStarted) is VerifyPhoneNumberActivity)
        assertTrue(launch() is VerifyPhoneNumberActivity)
    }

    /** An empty number is refused; a valid one is signed up (the token proven) and its PIN sent. */
    @Test
    fun emptyNumberIsRefusedAndAValidOneGetsItsPin() {
        val welcome = launch() as WelcomeActivity
        val phone = touch(welcome, welcome.binding.getStarted) as VerifyPhoneNumberActivity
        shows(phone.binding.prompt, phone.binding.callLogo, phone.binding.phoneNumber)
        touch(phone, phone.binding.verify, 1_000)
        assertEquals(View.VISIBLE, phone.binding.error.visibility)
        assertEquals(phone.getString(R.string.please_enter_a_valid_phone_number), phone.binding.error.text.toString())
        val code = Screens.signUp(phone, "2015550104")
        assertNotNull(RestServer.pin("12015550104"))
        assertEquals("+12015550104", code.binding.msisdn.text.toString())
    }

    /** On a phone whose SIM country the list lacks: the country is left to pick, then the number is signed up. */
    @Test
    fun simOfAnUnlistedCountryLeavesTheCountryToPick() {
        shadowOf(Screens.app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("jp")
        val welcome = launch() as WelcomeActivity
        val phone = tap(welcome, welcome.binding.getStarted) as VerifyPhoneNumberActivity
        assertEquals("", phone.binding.countryCode.text.toString())
        touch(phone, phone.binding.countryFlag, 1_000)
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.country_recycler)
        // The list starts with a country, not the blank fallback row, and no row shows the selection tick.
        assertTrue(idleUntil { list.childCount > 0 } && texts(list.getChildAt(0)).all { it.isNotBlank() })
        assertTrue(list.children.none { it.findViewById<View>(R.id.iv_selected_country).isShown })
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.contactSearchEditText).setText("United States")
        assertTrue(idleUntil { list.childCount == 1 })
        touch(phone, list.getChildAt(0), 300)
        assertTrue(idleUntil { phone.binding.countryCode.text.toString() == "+1" })
        assertEquals("+12015550110", Screens.signUp(phone, "2015550110").binding.msisdn.text.toString())
    }

    /** A wrong PIN shows the error, a new PIN can be asked for once the countdown ends, the right one logs in. */
    @Test
    fun wrongPinShowsTheErrorThenResentPinLogsIn() {
        val code = toPinScreen("2015550105")
        shows(code.binding.prompt, code.binding.mobileIcon, code.binding.verifyPinLabel, code.binding.pin, code.binding.ivEdit)
        val first = RestServer.pin("12015550105")!!
        code.binding.pin.setText(if (first == "0000") "1111" else "0000")
        assertTrue(idleUntil { code.binding.error.visibility == View.VISIBLE })
        assertTrue(code.binding.error.text.isNotBlank())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        touch(code, code.binding.pinResentCounter, 300)
        assertTrue(idleUntil { RestServer.pin("12015550105") != first && code.viewModel.state.value?.inProgress == false })
        code.binding.pin.setText(RestServer.pin("12015550105"))
        assertTrue(follow(code, 8_000) is VerifyEmailActivity)
    }

    /** The PIN limit: two new PINs, then the help text takes the counter's place until ten minutes pass; its link
     * writes to support with the number. */
    @Test
    fun thirdNewPinIsRefusedAndTheHelpShown() {
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.example"; name = "Mail" } }
        shadowOf(Screens.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail)
        val code = toPinScreen("2015550107")
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            code.binding.pinResentCounter.performClick()
            idleUntil(1_500)
        }
        assertEquals(View.VISIBLE, code.binding.pinNotReceivedHelp.visibility)
        assertEquals(View.GONE, code.binding.pinResentCounter.visibility)
        val help = code.binding.pinNotReceivedHelp.text as Spanned
        help.getSpans(0, help.length, ClickableSpan::class.java).single().onClick(code.binding.pinNotReceivedHelp)
        val email = shadowOf(code).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.trimEnd().endsWith("MSISDN:12015550107"))
        assertTrue(touch(code, code.binding.ivEdit, 300).isFinishing)
    }

    /** A wrong e-mail shows the error; the e-mail is saved; Later asks again, Allow leads home (then the first-run choice); the next start asks for contacts. */
    @Test
    fun emailThenConsentsLeadHome() {
        val email = toEmailScreen("2015550106")
        shows(email.binding.prompt, email.binding.imgView, email.binding.emailTitle, email.binding.email, email.binding.saveEmail)
        touch(email, email.binding.saveEmail, 2_100) // the button takes one touch in two seconds
        shows(email.binding.error)
        email.binding.email.setText("new.user@mail.example")
        val notifications = touch(email, email.binding.saveEmail, 8_000) as NotificationPermissionActivity
        notifications.binding.run { shows(imageView, prompt, btnAllow, btnLater) }
        touch(notifications, notifications.binding.btnLater, 300)
        val sheet = ShadowDialog.getLatestDialog()
        shows(sheet.findViewById(R.id.iv_cancel), sheet.findViewById(R.id.btn_yes))
        assertTrue(texts(sheet.window!!.decorView).containsAll(listOf(email.getString(R.string.are_you_sure), email.getString(R.string.continue_without_notifications))))
        touch(notifications, sheet.findViewById(R.id.btn_no), 300)
        assertTrue(!sheet.isShowing)
        shadowOf(Screens.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(touch(notifications, notifications.binding.btnAllow) is LikeDoActivity)
        val consent = launch() as ContactConsentScreen
        consent.binding.run { shows(imageView, prompt, btnAllow, btnQuit) }
        shadowOf(Screens.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        assertTrue(touch(consent, consent.binding.btnAllow) is HomeActivity)
    }

    /** A returning user is welcomed back; contacts not now, then yes in its sheet, leads home. */
    @Test
    fun returningUserIsWelcomedBackAndMayGoOnWithoutContacts() {
        Screens.signIn("12015550110")
        shadowOf(Screens.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val email = toEmailScreen("2015550110")
        email.binding.email.setText("back.user@mail.example")
        val back = touch(email, email.binding.saveEmail, 8_000) as WelcomeBackActivity
        shows(back.binding.imageView9, back.binding.message, back.binding.getStarted)
        val consent = touch(back, back.binding.getStarted) as ContactConsentScreen
        touch(consent, consent.binding.btnQuit, 300)
        val sheet = ShadowDialog.getLatestDialog()
        shows(sheet.findViewById(R.id.textView10), sheet.findViewById(R.id.textView34), sheet.findViewById(R.id.btn_no))
        assertTrue(touch(consent, sheet.findViewById(R.id.btn_yes)) is HomeActivity)
    }

    /** The microphone screen, as a call from home opens it without the permission: Later asks again, Allow returns. */
    @Test
    fun microphoneScreenFromHomeAsksThenReturns() {
        Screens.signedIn("12015550111")
        val home = launch() as HomeActivity
        home.checkMicrophonePermission()
        val mic = follow(home, 1_000) as MicrophonePermissionActivity
        mic.binding.run { shows(imageView, prompt, btnAllow, btnLater) }
        touch(mic, mic.binding.btnLater, 300)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(texts(sheet.window!!.decorView).containsAll(listOf(mic.getString(R.string.are_you_sure), mic.getString(R.string.continue_without_microphone))))
        touch(mic, sheet.findViewById(R.id.btn_no), 300)
        assertTrue(!sheet.isShowing && !mic.isFinishing)
        shadowOf(Screens.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(touch(mic, mic.binding.btnAllow, 300).isFinishing)
    }

    /** The theme and layout chosen from the settings are kept, and home follows. */
    @Test
    fun preferencesChosenInSettingsAreKept() {
        shadowOf(Screens.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS)
        val email = toEmailScreen("2015550109")
        tap(email, email.binding.skip, 8_000)
        val settings = launch(Uri.parse("https://app.example/tha/settings")) as GeneralSettingsActivity
        val prefs = touch(settings, settings.binding.displaySettings) as SelectPreferencesActivity
        touch(prefs, prefs.binding.rbDark, 300)
        touch(prefs, prefs.binding.rbGrid, 300)
        assertTrue(touch(prefs, prefs.binding.btnFinish) is HomeActivity)
        val stored = EllaraPrefsImpl.getEllaRaPrefs()
        assertTrue(!stored.isLightMode() && stored.isGridStyle())
    }

    /** The first-run choice of calling and a country leads to that country's bundles, which a person can buy. */
    @Test
    fun firstRunChoiceOpensTheCountrysRates() {
        shadowOf(Screens.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS)
        val email = toEmailScreen("2015550108")
        val likeDo = tap(email, email.binding.skip, 8_000) as LikeDoActivity
        likeDo.binding.run { shows(imageView9, textView45, textView46, ivCall, ivSendTopUp, tvSkip) }
        val country = touch(likeDo, likeDo.binding.cvCall) as SelectCountryActivity
        country.binding.run { shows(ivBackArrow, tvSkip, ivTop, tvHeading, tvSubHeading, btnContinue) }
        touch(country, country.binding.cvSearch, 1_000)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.ellara.R.id.country_recycler)
        // No blank row (the stored fallback country) and no tick on every row.
        assertTrue(idleUntil { list.childCount > 0 } && list.children.all { row -> texts(row).any { it.isNotBlank() } })
        assertTrue(list.children.none { it.findViewById<View>(R.id.iv_selected_country)?.isShown == true })
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.contact_search_edit_text).setText("Nigeria")
        assertTrue(idleUntil { list.childCount == 1 })
        touch(country, list.getChildAt(0), 300)
        val rates = touch(country, country.binding.btnContinue) as BundleRatesActivity
        assertEquals("NG", rates.destination.isoCode)
        // Its welcome bundle and global credit, each with its controls on screen: Buy now goes to the payment, the
        // credit's info opens its sheet (closed by its cross), and Buy now tops up the amount touched.
        val rows = rates.binding.brRecycler
        assertTrue(idleUntil { rows.childCount == 2 })
        shows(rates.binding.ivBackArrow, rates.binding.ivFlag, rates.binding.tvTitle, rates.binding.ivMenu)
        assertTrue(touch(rates, rows.getChildAt(0).findViewById(R.id.btn_buy_now)) is SelectPaymentActivity)
        val credit = rows.getChildAt(1)
        touch(rates, scrolledTo(credit.findViewById(R.id.iv_info)), 300)
        val sheet = ShadowDialog.getLatestDialog()
        shows(sheet.findViewById(R.id.tvBundleHeading), sheet.findViewById(R.id.tvDescriptionMessage), sheet.findViewById(R.id.iv_cancel))
        touch(rates, sheet.findViewById(R.id.iv_cancel), 300)
        assertTrue(!sheet.isShowing)
        touch(rates, scrolledTo(credit.findViewById(R.id.button2)), 300)
        val amount = touch(rates, scrolledTo(credit.findViewById(R.id.btn_buy_now))) as TopUpAmountActivity
        assertEquals("10", amount.data.amount)
    }
}
