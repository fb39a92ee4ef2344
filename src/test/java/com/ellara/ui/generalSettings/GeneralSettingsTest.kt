/*
 * Drives the general settings hub under Robolectric from a signed-in home screen, one step after
 * another in a single test. Each row is touched and the screen it starts is checked, and the phone
 * row's intent data is checked. The display screen's radio pairs are then toggled, and the SMS
 * switch is turned off until the server's notification record agrees. The settings activity opened
 * first stays the parent for the rows, the display screen and the notifications screen, and its
 * back arrow is pressed last.
 */
package com.ellara.ui.generalSettings

import android.net.Uri
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.home.press
import com.ellara.home.server
import com.ellara.home.texts
import com.ellara.home.toHome
import com.ellara.onboarding.SelectPreferencesActivity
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

/** The settings hub and the notification preferences kept by the server. */
@RunWith(RobolectricTestRunner::class)
class GeneralSettingsTest {
    @Test
    fun hubOpensItsScreensAndSmsNotificationsAreTurnedOff() {
        val home = toHome("2015550433")
        val settings = Screens.touch(home, home.binding.itemSetting, 1_000) as GeneralSettingsActivity
        // The number is typed without a country code and comes back with a +1 prefix, so
        // 2015550433 must read +12015550433.
        assertEquals("+12015550433", settings.viewModel.msisdn)
        // Each row shows its word and takes a real touch.
        mapOf(settings.binding.callSettings to SettingsActivity::class.java, settings.binding.paymentSettings to PaymentsActivity::class.java,
            settings.binding.parentMyAccountSection to MyAccountActivity::class.java).forEach { (row, screen) ->
            assertEquals(screen, Screens.touch(settings, row, 1_000).javaClass)
        }
        press(settings.binding.phoneSettings)
        // The phone row is judged by the data of the intent it started: a package: URI naming the
        // app itself.
        assertEquals(Uri.parse("package:com.ellara"), shadowOf(Screens.app).nextStartedActivity.data)

        // The display's radio buttons, each labelled once, pick the home style and the theme: one of each pair.
        val display = Screens.touch(settings, settings.binding.displaySettings, 1_000) as SelectPreferencesActivity
        val d = display.binding
        // Grid, dark, card, light: every radio is touched once, and each touch must uncheck its
        // partner, which was checked before it.
        listOf(d.rbGrid to d.rbCard, d.rbDark to d.rbLight, d.rbCard to d.rbGrid, d.rbLight to d.rbDark).forEach { (radio, other) ->
            Screens.touch(display, radio, 300)
            assertTrue(radio.isChecked && !other.isChecked)
            // Exactly one text under the root may equal the label, so a label repeated elsewhere
            // fails.
            assertEquals(1, texts(d.root).count { it == radio.text.toString() })
        }

        val notifications = Screens.touch(settings, settings.binding.notificationSettings, 1_000) as NotificationsActivity
        val sms = notifications.binding.smsNotificationSwitch
        // The SMS switch is checked only once the server's preferences have loaded, so the touch
        // waits for that.
        assertTrue(idleUntil { sms.isChecked })
        assertTrue(listOf(sms, notifications.binding.emailNotificationSwitch, notifications.binding.pushNotificationSwitch).all { it.text.isNotBlank() })
        Screens.touch(notifications, sms, 300)
        // Success is read from the server's record, which must now hold canSms false.
        assertTrue(idleUntil { server("useraccount/getNotifications").contains("\"canSms\":false") })
        // Turning SMS off must leave the email and push switches checked.
        assertTrue(notifications.binding.emailNotificationSwitch.isChecked && notifications.binding.pushNotificationSwitch.isChecked)
        // The shared header's back arrow goes back.
        Screens.touch(settings, settings.binding.lytCommon.ivBackArrow, 300)
        // isFinishing on the hub itself shows the arrow closed it.
        assertTrue(settings.isFinishing)
    }
}
