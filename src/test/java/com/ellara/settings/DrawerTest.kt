package com.ellara.settings

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ellara.R
import com.ellara.Screens.idleUntil
import com.ellara.commons.UrlLoaderActivity
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.help.HelpActivity
import com.ellara.home.open
import com.ellara.home.opened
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 10: the side drawer. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @Test
    fun drawerOpensEachScreenAndLogOutReturnsToOnboarding() {
        val home = toHome("2015550430")
        val drawer = open(home.binding.ivCardMenu) as SettingsNewActivity
        assertEquals("Version: 1.0", drawer.findViewById<TextView>(R.id.tv_version).text.toString())
        mapOf(R.id.lyt_my_account to MyAccountActivity::class.java, R.id.llNotifications to NotificationsActivity::class.java,
            R.id.llPayments to PaymentsActivity::class.java, R.id.llFaqsSection to UrlLoaderActivity::class.java,
            R.id.lyt_message to MessagCenterActivity::class.java, R.id.lyt_what_new to WhatNewActivity::class.java,
            R.id.generalSettingsLabel to GeneralSettingsActivity::class.java, R.id.iv_help to HelpActivity::class.java,
        ).forEach { (row, screen) ->
            drawer.findViewById<android.view.View>(row).performClick()
            assertEquals(screen, opened()?.javaClass)
        }
        drawer.findViewById<android.view.View>(R.id.iv_chat).performClick()
        assertEquals("Support chat is not available", ShadowToast.getTextOfLatestToast())
        drawer.findViewById<android.view.View>(R.id.lyt_rate_us).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        drawer.findViewById<android.view.View>(R.id.llLogOut).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { !EllaraPrefsImpl.getEllaRaPrefs().isLoggedIn() })
        assertTrue(idleUntil { opened() is VerifyPhoneNumberActivity })
        assertTrue(start() is WelcomeActivity)
    }
}
