/*
 * Signs a user in up to the email screen, either saves an email or skips it, then launches the app
 * again to see which screen the splash opens. With a link, the launch ends on the linked screen
 * instead of home.
 */
package com.ellara.splash

import android.Manifest
import android.net.Uri
import com.ellara.Screens
import com.ellara.Screens.launch
import com.ellara.Screens.tap
import com.ellara.Screens.toEmailScreen
import com.ellara.home.HomeActivity
import com.ellara.onboarding.VerifyEmailActivity
import com.ellara.rates.RatesActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Where the splash screen sends a user who has signed in. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Both permissions are granted before each test, so every launch here runs with them already
     * held.
     */
    @Before
    fun consents() = shadowOf(Screens.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS)

    @Test
    fun signedInUserStartsOnHomeAndALinkOpensItsScreenOverHome() {
        val email = toEmailScreen("2015550102")
        email.binding.email.setText("signed.in@mail.example")
        tap(email, email.binding.saveEmail, 8_000)
        assertTrue(launch() is HomeActivity)
        // The same signed-in state with a rates link ends on RatesActivity.
        assertTrue(launch(Uri.parse("https://app.example/tha/rates")) is RatesActivity)
    }

    @Test
    fun signedInUserWithoutEmailIsAskedForItFirst() {
        val email = toEmailScreen("2015550103")
        // Skipping leaves no email stored, and the next launch returns to the email screen.
        tap(email, email.binding.skip, 8_000)
        assertTrue(launch() is VerifyEmailActivity)
    }
}
