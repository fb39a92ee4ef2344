package com.ellara.home

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellara.App
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.bundles.BundlesActivity
import com.ellara.call.DialerActivity
import com.ellara.chat.ChatHistoryActivityNew
import com.ellara.contactsync.ContactsBaseActivity
import com.ellara.data.entities.Chat
import com.ellara.data.local.EllaraDatabase
import com.ellara.giftcard.GiftCardsActivity
import com.ellara.help.HelpActivity
import com.ellara.home.homecarousel.CircleMenuItem
import com.ellara.inapptransfer.InAppTransferActivity
import com.ellara.mobiletopup.MobileTopUpActivity
import com.ellara.offers.OffersActivity
import com.ellara.onboarding.SelectPreferencesActivity
import com.ellara.plusone.PlusOneActivity
import com.ellara.rates.RatesActivity
import com.ellara.requestTopUp.RequestTopUpActivity
import com.ellara.rewardcenter.RewardCenterActivity
import com.ellara.settings.SettingsNewActivity
import com.ellara.splash.SplashActivity
import com.ellara.topup.topupnew.TopUpAmountActivity
import com.ellara.ui.generalSettings.GeneralSettingsActivity
import com.ellara.ui.myAccount.MyAccountActivity
import com.ellara.data.prefs.EllaraPrefsImpl
import android.preference.PreferenceManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.actions.hasActionButton
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.gson.JsonPrimitive
import com.google.android.play.core.install.model.AppUpdateType
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A user signed in and the e-mail saved through the app's own services, as onboarding leaves them (its
 * first-run choice seen); then the start chain to home. */
fun toHome(number: String): HomeActivity {
    Screens.signedIn("1$number", "user$number@mail.example")
    return start() as HomeActivity
}

/** Home again once the Dark preference is chosen in Settings -> Display. */
fun dark(home: HomeActivity): HomeActivity {
    val settings = Screens.touch(home, home.binding.itemSetting, 1_000) as GeneralSettingsActivity
    val display = Screens.touch(settings, settings.binding.displaySettings, 1_000) as SelectPreferencesActivity
    Screens.touch(display, display.binding.rbDark, 300)
    return Screens.touch(display, display.binding.btnFinish) as HomeActivity
}

/** The launcher's start chain (splash, then the screen that it picks), opened as soon as splash starts it. */
fun start(link: Uri? = null): Activity {
    val intent = (if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) else Intent(Intent.ACTION_VIEW, link))
    shadowOf(Screens.app).clearNextStartedActivities()
    Robolectric.buildActivity(SplashActivity::class.java, intent.setClass(Screens.app, SplashActivity::class.java)).setup()
    assertTrue(idleUntil { shadowOf(Screens.app).peekNextStartedActivity() != null })
    return opened()!!
}

/** Taps the view and opens the screen that the tap starts. */
fun open(view: View): Activity {
    shadowOf(Screens.app).clearNextStartedActivities()
    view.performClick()
    assertTrue(idleUntil { shadowOf(Screens.app).peekNextStartedActivity() != null })
    return opened()!!
}

/** A real touch at the view's centre, as Screens.touch sends it, that leaves what it starts for the test to read: the
 * browser or the system settings that a row opens is no screen of the app, which Screens.touch passes over. */
fun press(view: View) {
    check(view.isShown && view.width > 0 && view.height > 0) { "not on screen: $view ${view.width}x${view.height}" }
    val at = IntArray(2).also(view::getLocationInWindow)
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        MotionEvent.obtain(time, time + 50, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
    assertTrue(idleUntil { shadowOf(Screens.app).peekNextStartedActivity() != null })
}

/** Scrolls the screen, as a person's swipe does, until the view shows whole. */
fun scrolledTo(view: View): View = view.also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }

/** Touches the home grid's tile for screen and opens what it starts. */
fun openMenu(home: HomeActivity, screen: String): Activity {
    val i = home.viewModel.populateGridItems().indexOfFirst { it.screenName == screen }
    home.binding.rvCardMenu.scrollToPosition(i)
    assertTrue(idleUntil { home.binding.rvCardMenu.findViewHolderForAdapterPosition(i) != null })
    return Screens.touch(home, scrolledTo(home.binding.rvCardMenu.findViewHolderForAdapterPosition(i)!!.itemView), 500)
}

/** The screen the app starts next (null when none), opened as the system would open it. */
fun opened(): Activity? = shadowOf(Screens.app).nextStartedActivity?.let {
    Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
}

/** The REST stand-in's answer to path, asked with the signed-in app's token (what the app itself can't show). */
fun server(path: String, json: String? = null): String {
    val c = URL(RestServer.url() + path).openConnection() as HttpURLConnection
    c.setRequestProperty("Authorization", "Bearer " + EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()!!.jwt!!.token)
    if (json != null) { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.write(json.toByteArray()) }
    return c.inputStream.readBytes().decodeToString()
}

/** Every text a dialog or screen shows. */
fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else listOfNotNull((view as? TextView)?.text?.toString())

/** The home dashboard, the screens its menus open, the update checks. Native graphics: the legacy
 * shadows drop a paint's typeface when text is laid out (the refer screen's bold bonus). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    private val routes = mapOf(
        "call" to DialerActivity::class.java, "message" to ChatHistoryActivityNew::class.java,
        "topup" to TopUpAmountActivity::class.java, "transfer" to MobileTopUpActivity::class.java,
        "bundles" to BundlesActivity::class.java, "rates" to RatesActivity::class.java,
        "giftcard" to GiftCardsActivity::class.java, "promotions" to OffersActivity::class.java,
        "inapptransfer" to InAppTransferActivity::class.java, "account" to MyAccountActivity::class.java,
        "invite" to PlusOneActivity::class.java, "plusone" to PlusOneActivity::class.java,
        "help" to HelpActivity::class.java, "settings" to GeneralSettingsActivity::class.java,
        "mycontacts" to ContactsBaseActivity::class.java, "requesttopup" to RequestTopUpActivity::class.java,
        "rewards" to RewardCenterActivity::class.java,
    )

    @Test
    fun homeShowsBalanceNameMenusShortcutsAndUnreadBadge() {
        val home = toHome("2015550420")
        val b = home.binding
        val balance = String.format(Locale.US, "%.2f", RestServer.balance("12015550420"))
        assertTrue(idleUntil { b.tvCardBalance.text.endsWith(balance) && b.circleLayout.childCount > 0 })
        assertEquals(b.tvCardBalance.text, b.tvBalance.text)
        assertEquals("12015550420", b.tvCardUserName.text.toString())
        // The wheel shows the server's menu in its order, less the services it has no tile for.
        val wheel = (0 until b.circleLayout.childCount).map { (b.circleLayout.getChildAt(it) as CircleMenuItem).name }
        assertEquals(listOf("Call", "Messages", "Top up", "Mobile top-up", "Bundles", "Rates", "Gift cards", "Offers",
            "Rewards", "Send credit", "My account", "Invite", "Help", "Settings"), wheel)
        assertEquals(listOf("call", "topup", "transfer", "bundles"),
            listOf(b.shortcutCall, b.shortcutTopup, b.shortcutTopupWrld, b.shortcutBundles).map { it.tag })

        Thread { EllaraDatabase.getDb().chatDao().insert(Chat(recipient = "12015550999", read = 0)) }.apply { start(); join() }
        val messages = (0 until b.circleLayout.childCount).map { b.circleLayout.getChildAt(it) as CircleMenuItem }.single { it.isMessageView }
        val badge = messages.findViewById<TextView>(R.id.text)
        assertTrue(idleUntil { badge.visibility == View.VISIBLE })
        assertEquals("1", badge.text.toString())
        // The permissions granted reach the analytics channel as tags.
        val tags = { ShadowLog.getLogsForTag("UAirship").map { it.msg } }
        assertTrue(idleUntil { tags().containsAll(listOf("tags [+Activity:allow_push]", "tags [+Activity:allow_contacts]")) })
    }

    @Test
    fun eachMenuOpensTheScreenItRoutesTo() {
        val home = toHome("2015550421")
        val b = home.binding
        // The card style's grid scrolls with the screen, each tile taking a real touch.
        val grid = home.viewModel.populateGridItems()
        for (i in grid.indices) {
            assertTrue(idleUntil { b.rvCardMenu.findViewHolderForAdapterPosition(i) != null })
            shadowOf(Screens.app).clearNextStartedActivities()
            press(scrolledTo(b.rvCardMenu.findViewHolderForAdapterPosition(i)!!.itemView))
            assertEquals(grid[i].screenName, routes[grid[i].screenName], opened()?.javaClass)
        }
        // The drawer icon and the bottom bar's items, each shown with its picture or word, take a real touch.
        assertEquals(SettingsNewActivity::class.java, Screens.touch(home, b.ivCardMenu, 1_000).javaClass)
        mapOf(b.itemCall to DialerActivity::class.java, b.itemAccount to MyAccountActivity::class.java,
            b.itemHelp to HelpActivity::class.java, b.itemSetting to GeneralSettingsActivity::class.java).forEach { (item, screen) ->
            assertTrue(texts(item).single().isNotBlank())
            assertEquals(screen, Screens.touch(home, item, 1_000).javaClass)
        }
    }

    /** The wheel style: each item of the wheel and each shortcut below it, scrolled into view, takes a real touch. */
    @Test
    fun wheelItemsAndShortcutsOpenTheirScreens() {
        Screens.signedIn("12015550422")
        EllaraPrefsImpl.getEllaRaPrefs().setGridStyle(true)
        val home = start() as HomeActivity
        val b = home.binding
        assertTrue(idleUntil { b.circleLayout.childCount > 0 && b.shortcutBundles.childCount > 0 })
        val menu = home.viewModel.menuItems().value!!
        val items = (0 until b.circleLayout.childCount).map { b.circleLayout.getChildAt(it) as CircleMenuItem }
        val shortcuts = listOf(b.shortcutCall, b.shortcutTopup, b.shortcutTopupWrld, b.shortcutBundles)
        (items.map { it to menu[it.itemId].screenName } + shortcuts.map { it to it.tag.toString() }).forEach { (view, screen) ->
            idleUntil(1_000) // the wheel turns the touched item to the top
            shadowOf(Screens.app).clearNextStartedActivities()
            press(scrolledTo(view))
            assertEquals(screen, routes[screen], opened()?.javaClass)
        }
    }

    /** A drag across the wheel style's pictures that turns into a scroll of the screen; the scroll
     * cancels the pager's touch, and the dragged page goes back in place. */
    @Test
    fun pagerDragTakenOverByTheScrollSnapsBack() {
        Screens.signedIn("12015550423")
        EllaraPrefsImpl.getEllaRaPrefs().setGridStyle(true)
        val pager = (start() as HomeActivity).binding.circularViewPager
        assertTrue(idleUntil { pager.childCount == 3 && pager.isShown && pager.height > 0 })
        val at = IntArray(2).also(scrolledTo(pager)::getLocationInWindow)
        val (x, y, time) = Triple(at[0] + 200f, at[1] + pager.height / 2f, SystemClock.uptimeMillis())
        for ((action, dx, dy) in listOf(Triple(MotionEvent.ACTION_DOWN, 0, 0), Triple(MotionEvent.ACTION_MOVE, -100, 0), Triple(MotionEvent.ACTION_MOVE, -110, 60)))
            MotionEvent.obtain(time, time + 50, action, x + dx, y + dy, 0).also { pager.rootView.dispatchTouchEvent(it) }.recycle()
        assertEquals(-100f, pager.getChildAt(0).x)
        assertTrue(idleUntil(2_000) { pager.getChildAt(0).x == 0f })
    }

    @Test
    fun upgradeCheckAsksForTheUpgradeAndAFlexibleUpdateInstalls() {
        RestServer.versions.getAsJsonArray("disabled_versions_android").add("1.0")
        val home = try {
            toHome("2015550424").also { assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }) }
        } finally {
            RestServer.versions.getAsJsonArray("disabled_versions_android").remove(1)
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("App Update Available", "This version no longer works. Please upgrade.")))
        assertFalse(shadowOf(dialog).isCancelable)

        val updates = FakeAppUpdateManager(home).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE); setClientVersionStalenessDays(7) }
        home.appUpdateManager = updates
        updateApp(home, updates.appUpdateInfo.result)
        assertTrue(updates.isConfirmationDialogVisible)
        updates.userAcceptsUpdate(); updates.downloadStarts(); updates.downloadCompletes()
        assertTrue(updates.isInstallSplashScreenVisible)
    }

    /** The update dialog's UPDATE and CANCEL as drawn: the optional one under Light (as before), then, Dark
     * chosen, the optional and the mandatory one that the next day's check brings. */
    @Test
    fun updateDialogButtonsReadUnderLightAndDark() {
        val optional = RestServer.versions.getAsJsonArray("upgrade_versions_android").apply { add("1.0") }
        val disabled = RestServer.versions.getAsJsonArray("disabled_versions_android")
        val buttons = { home: HomeActivity ->
            val shown = { ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull { it.windowContext === home && it.isShowing } }
            assertTrue(idleUntil { shown() != null })
            WhichButton.values().filter { shown()!!.hasActionButton(it) }.associate { shown()!!.getActionButton(it).let { b -> b.text.toString() to b } }
        }
        val nextDay = { // the stored check is 12 hours old: the app, opened again, asks the server
            PreferenceManager.getDefaultSharedPreferences(Screens.app).edit().putLong("key_last_upgade_check", System.currentTimeMillis() - 43_200_000).commit()
            start() as HomeActivity
        }
        try {
            val light = toHome("2015550425")
            val lightButtons = buttons(light)
            assertEquals(listOf(5.75, 5.75), lightButtons.values.map { Math.round(Screens.buttonContrast(it) * 100) / 100.0 })
            Screens.touch(light, lightButtons.getValue("Cancel"), 300)
            dark(light)
            val darkOptional = buttons(nextDay())
            optional.remove(JsonPrimitive("1.0")); disabled.add("1.0")
            val darkMandatory = buttons(nextDay())
            assertEquals(listOf("Update", "Cancel", "Update"), darkOptional.keys.toList() + darkMandatory.keys)
            val dark = (darkOptional.values + darkMandatory.values).map { Screens.buttonContrast(it) }
            assertTrue("$dark", dark.all { it >= 4.5 })
        } finally {
            optional.remove(JsonPrimitive("1.0")); disabled.remove(JsonPrimitive("1.0"))
        }
    }
}
