/*
 * Places the widget through Robolectric's AppWidgetManager shadow while signed out and checks that
 * its logo opens phone verification. It then signs in, sends the widget an update broadcast, and
 * checks the balance from the local RestServer, the number shown, and that the dialer and top-up
 * buttons open their screens. started() takes the next started activity off the app's queue, so
 * each call consumes one start.
 */
package com.ellara.dynamicWidgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.call.DialerActivity
import com.ellara.home.HomeActivity
import com.ellara.home.toHome
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.onboarding.VerifyPhoneNumberActivity
import java.util.Locale
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home-screen widget, placed signed out, then updated after sign-in. */
@RunWith(RobolectricTestRunner::class)
class TopUpWidgetTest {
    /**
     * A getter, so each use reads the shadow of the current AppWidgetManager.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(Screens.app))
    private fun started() = shadowOf(Screens.app).nextStartedActivity?.component?.className

    @Test
    fun widgetShowsTheAccountAndItsButtonsOpenTheirScreensOverHome() {
        val id = widgets.createWidget(TopUpWidget::class.java, R.layout.top_up_widget)
        val signedOut = widgets.getViewFor(id)
        assertEquals(View.VISIBLE, signedOut.findViewById<View>(R.id.iv_logo).visibility)
        signedOut.findViewById<View>(R.id.iv_logo).performClick()
        assertEquals(VerifyPhoneNumberActivity::class.java.name, started())

        toHome("2015550441")
        // Drains every start queued during sign-in, so later started() calls see only the
        // widget's.
        while (started() != null) Unit
        // The update that the system sends every half hour (updatePeriodMillis).
        Screens.app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(Screens.app, TopUpWidget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        idleUntil(500)
        val view = widgets.getViewFor(id)
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_logo).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.widget_layout).visibility)
        // The US locale fixes the decimal point, and two decimals match the shown amount. The
        // account is the signed-in 2015550441 with a leading 1, 12015550441.
        val balance = String.format(Locale.US, "%.2f", RestServer.balance("12015550441"))
        val shown = view.findViewById<TextView>(R.id.tv_balance).text
        // The shown text is the balance label, a space, then the amount.
        assertTrue(shown.startsWith(Screens.app.getString(R.string.balance) + " ") && shown.endsWith(balance))
        assertEquals("12015550441", view.findViewById<TextView>(R.id.tv_user_name).text.toString())
        mapOf(R.id.iv_dialer to DialerActivity::class.java, R.id.iv_topup to MobileTopUpActivity::class.java).forEach { (button, screen) ->
            assertNotNull(view.findViewById<ImageView>(button).drawable)
            view.findViewById<View>(button).performClick()
            assertTrue(idleUntil { shadowOf(Screens.app).peekNextStartedActivity() != null })
            // Each button starts two activities, home and its screen; the two started() calls
            // drain both, and a set leaves their order open.
            assertEquals(setOf(HomeActivity::class.java.name, screen.name), setOf(started(), started()))
        }
    }
}
