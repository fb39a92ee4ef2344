/*
 * Walks the settings drawer on a dark home screen. The drawer opens from the card menu, each row
 * and icon starts its screen, a second drawer closes by its icon, chat and rate-us answer in
 * place, and log-out clears the login. The steps after the opening reuse that first drawer.
 * Log-out runs last because it sends the app back to onboarding.
 */
package com.ellara.settings

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.commons.UrlLoaderActivity
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.help.HelpActivity
import com.ellara.home.dark
import com.ellara.home.opened
import com.ellara.home.scrolledTo
import com.ellara.home.start
import com.ellara.home.toHome
import com.ellara.messagecenter.MessagCenterActivity
import com.ellara.onboarding.VerifyPhoneNumberActivity
import com.ellara.onboarding.welcome.WelcomeActivity
import com.ellara.ui.generalSettings.GeneralSettingsActivity
import com.ellara.ui.generalSettings.notifications.NotificationsActivity
import com.ellara.ui.myAccount.MyAccountActivity
import com.ellara.ui.payments.PaymentsActivity
import com.ellara.ui.whatsnew.WhatNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The side drawer, under the Dark preference. Native graphics: the log-out question's button is read as drawn. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerTest {
    @Test
    fun drawerOpensEachScreenAndLogOutReturnsToOnboarding() {
        val home = dark(toHome("2015550430"))
        // The card menu icon opens the drawer as its own activity, and the cast fails the test if
        // another screen comes up.
        val drawer = Screens.touch(home, home.binding.ivCardMenu, 1_000) as SettingsNewActivity
        assertEquals("Version: 1.0", drawer.findViewById<TextView>(R.id.tv_version).text.toString())
        // mapOf keeps insertion order, so the rows are touched as listed. Each touch starts from
        // the same drawer, and the class compared is that of the activity the touch returns.
        mapOf(R.id.lyt_my_account to MyAccountActivity::class.java, R.id.llNotifications to NotificationsActivity::class.java,
            R.id.llPayments to PaymentsActivity::class.java, R.id.llFaqsSection to UrlLoaderActivity::class.java,
            R.id.lyt_message to MessagCenterActivity::class.java, R.id.lyt_what_new to WhatNewActivity::class.java,
            R.id.generalSettingsLabel to GeneralSettingsActivity::class.java, R.id.iv_help to HelpActivity::class.java,
        ).forEach { (row, screen) ->
            // Each row shows its word (the icons their picture) and takes a real touch.
            assertEquals(screen, Screens.touch(drawer, drawer.findViewById(row), 1_000).javaClass)
        }
        // A second drawer is opened only to check that its close icon finishes it, while the first
        // one stays in use below.
        val closed = Screens.touch(home, home.binding.ivCardMenu, 1_000)
        Screens.touch(closed, closed.findViewById(R.id.iv_close), 1_000)
        assertTrue(closed.isFinishing)
        // These rows lie below the fold, so scrolledTo brings each into view first. Chat answers
        // with a toast, and rate-us with a dialog.
        Screens.touch(drawer, scrolledTo(drawer.findViewById(R.id.iv_chat)), 1_000)
        assertEquals("Support chat is not available", ShadowToast.getTextOfLatestToast())
        Screens.touch(drawer, scrolledTo(drawer.findViewById(R.id.lyt_rate_us)), 1_000)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        Screens.touch(drawer, scrolledTo(drawer.findViewById(R.id.llLogOut)), 1_000)
        // The positive button's contrast, read from native rendering, must reach 4.5, the AA ratio
        // for normal text.
        assertTrue(Screens.buttonContrast((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)) >= 4.5)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Log-out finishes asynchronously, so the test polls until the prefs report no login. It
        // then polls until the phone-number screen has opened. A fresh start after that lands on
        // welcome.
        assertTrue(idleUntil { !EllaraPrefsImpl.getEllaRaPrefs().isLoggedIn() })
        assertTrue(idleUntil { opened() is VerifyPhoneNumberActivity })
        assertTrue(start() is WelcomeActivity)
    }
}
