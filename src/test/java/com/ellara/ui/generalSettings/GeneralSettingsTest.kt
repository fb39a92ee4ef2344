package com.ellara.ui.generalSettings

import android.net.Uri
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.home.open
import com.ellara.home.opened
import com.ellara.home.server
import com.ellara.home.toHome
import com.ellara.settings.SettingsActivity
import com.ellara.ui.generalSettings.notifications.NotificationsActivity
import com.ellara.ui.myAccount.MyAccountActivity
import com.ellara.ui.payments.PaymentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 13: the settings hub and the notification preferences kept by the server. */
@RunWith(RobolectricTestRunner::class)
class GeneralSettingsTest {
    @Test
    fun hubOpensItsScreensAndSmsNotificationsAreTurnedOff() {
        val home = toHome("2015550433")
        val settings = open(home.binding.itemSetting) as GeneralSettingsActivity
        assertEquals("+12015550433", settings.viewModel.msisdn)
        mapOf(settings.binding.callSettings to SettingsActivity::class.java, settings.binding.paymentSettings to PaymentsActivity::class.java,
            settings.binding.parentMyAccountSection to MyAccountActivity::class.java).forEach { (row, screen) ->
            row.performClick()
            assertEquals(screen, opened()?.javaClass)
        }
        settings.binding.phoneSettings.performClick()
        assertEquals(Uri.parse("package:com.ellara"), shadowOf(Screens.app).nextStartedActivity.data)

        val notifications = open(settings.binding.notificationSettings) as NotificationsActivity
        val sms = notifications.binding.smsNotificationSwitch
        assertTrue(idleUntil { sms.isChecked })
        sms.performClick()
        assertTrue(idleUntil { server("useraccount/getNotifications").contains("\"canSms\":false") })
        assertTrue(notifications.binding.emailNotificationSwitch.isChecked && notifications.binding.pushNotificationSwitch.isChecked)
    }
}
