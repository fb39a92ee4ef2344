package com.ellara

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.test.core.app.ApplicationProvider
import com.ellara.onboarding.VerifyCodeActivity
import com.ellara.onboarding.VerifyEmailActivity
import com.ellara.onboarding.VerifyPhoneNumberActivity
import com.ellara.onboarding.welcome.WelcomeActivity
import com.ellara.splash.SplashActivity
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.ellara.utils.CryptoUtils
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.ConfigService
import com.ellara.webservices.RestAdapter
import com.ellara.webservices.payloads.Email
import com.ellara.webservices.payloads.AppInf
import com.ellara.webservices.payloads.AppInfo
import com.ellara.webservices.payloads.DeviceInf
import com.ellara.webservices.payloads.NewUser
import com.ellara.webservices.payloads.PreAuthRequest
import com.ellara.webservices.payloads.SignUpRequest
import kotlinx.coroutines.runBlocking
import localserver.RestServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Drives the app as a person would under Robolectric: the main looper and its clock run while the
 * app's background threads and the stand-in servers work in real time.
 */
object Screens {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Runs the main looper, 100 ms of its clock a step, until done() holds or millis of real time pass. */
    fun idleUntil(millis: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Opens the launcher activity as a tap on the app's icon does (or a link opens it), then follows the screens. */
    fun launch(link: Uri? = null): Activity {
        val intent = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, link)
        intent.setClass(app, SplashActivity::class.java)
        return follow(Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get())
    }

    /** Starts each activity that the app starts (the last of a batch on top) until none follows for settle ms. */
    fun follow(from: Activity, settle: Long = 4_000): Activity {
        var top = from
        while (true) {
            val started = ArrayList<Intent>()
            // Robolectric hands the latest first; a system screen (a permission request) has no component.
            val drain = { started += generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().filter { it.component != null } }
            if (!idleUntil(settle) { drain(); started.isNotEmpty() }) return top
            idleUntil(300) { drain(); false }
            val next = started.last()
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(next.component!!.className) as Class<Activity>
            top = Robolectric.buildActivity(screen, next).setup().get()
        }
    }

    /** Taps the view, then follows the screens that it opens. */
    fun tap(activity: Activity, view: View, settle: Long = 4_000): Activity {
        view.performClick()
        return follow(activity, settle)
    }

    /** A real touch: a finger down and up at the view's centre, dispatched through its window from the top, so
     * that it reaches the view only when the view shows there with a size; then follows the screens it opens. */
    fun touch(activity: Activity, view: View, settle: Long = 4_000): Activity {
        check(view.isShown && view.width > 0 && view.height > 0) { "not on screen: $view ${view.width}x${view.height}" }
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        check(x < view.rootView.width && y < view.rootView.height) { "below or beside the window: $view at $x,$y" }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(time, time + 50, action, x, y, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        return follow(activity, settle)
    }

    /** A new user from the launcher to the PIN screen: welcome, the number (national form, US), sign-up. */
    fun toPinScreen(number: String): VerifyCodeActivity {
        val welcome = launch() as WelcomeActivity
        return signUp(tap(welcome, welcome.binding.getStarted) as VerifyPhoneNumberActivity, number)
    }

    /** The number typed and confirmed in its dialog: pre-auth and sign-up, then the PIN screen. */
    fun signUp(phone: VerifyPhoneNumberActivity, number: String): VerifyCodeActivity {
        phone.binding.phoneNumber.setText(number)
        phone.binding.verify.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return tap(phone, ShadowDialog.getLatestDialog().findViewById(R.id.ok), 8_000) as VerifyCodeActivity
    }

    /** Then the PIN that the sign-in stand-in sent, which logs the new user in. */
    fun toEmailScreen(number: String): VerifyEmailActivity {
        val code = toPinScreen(number)
        code.binding.pin.setText(RestServer.pin("1$number"))
        return follow(code, 8_000) as VerifyEmailActivity
    }

    /** Runs the app's own calls from a worker thread and fails, rather than hangs, when one is never answered
     * (ApiWrapper leaves its caller waiting when a token refresh fails). */
    fun <T> answered(calls: suspend () -> T): T {
        val answer = Executors.newSingleThreadExecutor().submit<T> { runBlocking { calls() } }
        idleUntil(60_000) { answer.isDone } // the main looper runs meanwhile: RestAdapter answers on it
        return answer.get(0, TimeUnit.SECONDS)
    }

    /** Pre-auth, sign-up and log-in through the app's own services, as the onboarding screens send them. */
    fun signIn(msisdn: String) = answered {
        val app = app as App
        val d = app.deviceUtils
        val token = ApiWrapper { app.authService.preAuth(PreAuthRequest(msisdn = msisdn)) }.call().result!!.payload.tokenTx!!.split('.')
        val proof = CryptoUtils.encrypt(textToEncrypt = token[0] + token[1] + msisdn, secretKey = token.last())
        val device = DeviceInf(deviceOSVersion = d.osVersion(), deviceOS = d.deviceOs(), deviceLanguage = d.deviceLocale(),
            deviceMake = d.manufacturer(), deviceModel = d.model(), devicePersistentID = d.deviceUniqueId())
        ApiWrapper { app.authService.signUp(SignUpRequest(AppInf("en", "5.5.1"), proof, device, msisdn, 1)) }.call()
        ApiWrapper { app.authService.login(NewUser(msisdn, AppInfo.populate("Login", d), AuthTx = RestServer.pin(msisdn))) }.call()
    }

    /** A user signed in, the e-mail that onboarding asks for saved, all through the app's own services, and the
     * login kept as the PIN screen keeps it, the first-run choice seen: the launcher then opens home. */
    fun signedIn(msisdn: String, email: String = "user$msisdn@mail.example") {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS)
        signIn(msisdn)
        val app = app as App
        val pin = RestServer.pin(msisdn)!!
        answered {
            ApiWrapper { RestAdapter.createRetrofitWithCommonHeaders(app).create(ConfigService::class.java).saveEmail(Email(true, email)) }.call()
            ApiWrapper { app.authService.login(NewUser(msisdn, AppInfo.populate("Login", app.deviceUtils), AuthTx = pin)) }.call()
        }
        app.prefs.run { msisdn(msisdn); setPin(pin); loggedIn(); visitedNewBundle(true) }
    }

    /** The contrast (1 to 21) of a text's colour on the card that it stands on: its nearest parent with a plain colour. */
    fun contrast(text: TextView): Double {
        var card = text.parent as View
        while (card.background !is ColorDrawable) card = card.parent as View
        return ColorUtils.calculateContrast(text.currentTextColor, (card.background as ColorDrawable).color)
    }

    /** The contrast of a button's label on what is drawn just inside its left edge: its own fill, or the dialog behind
     * a text button (native graphics only). */
    fun buttonContrast(button: TextView): Double {
        val at = IntArray(2).also(button::getLocationInWindow)
        return ColorUtils.calculateContrast(button.currentTextColor, drawn(button).getPixel(at[0] + 3, at[1] + button.height / 2))
    }

    /** The window that a view lies in, as drawn (native graphics only). */
    fun drawn(view: View): Bitmap = view.rootView.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).apply { it.draw(Canvas(this)) } }
}
