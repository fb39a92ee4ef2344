/*
 * Drives the app under Robolectric from the home screen through the settings drawer. The
 * what's-new list must hold two items, and each item's detail screen must show that item's title.
 * Each item's Continue button must then open its screen: bundles for the first item, top-up
 * requests for the second. The message centre is then opened, and its fragment tagged
 * message_center must be a bare TextView reading No messages. Analytics are checked only through
 * Robolectric's captured log lines under the UAirship tag, polled with idleUntil rather than read
 * once.
 */
package com.ellara.ui.whatsnew

import android.widget.TextView
import com.ellara.R
import com.ellara.Screens.idleUntil
import com.ellara.bundles.BundlesActivity
import com.ellara.home.open
import com.ellara.home.opened
import com.ellara.home.toHome
import com.ellara.messagecenter.MessagCenterActivity
import com.ellara.requestTopUp.RequestTopUpActivity
import com.ellara.settings.SettingsNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** What's new, the message centre, and the analytics events the screens record. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {
    @Test
    fun whatsNewItemsOpenTheirScreensAndTheMessageCentreShowsTheInbox() {
        val home = toHome("2015550440")
        val drawer = open(home.binding.ivCardMenu) as SettingsNewActivity
        drawer.findViewById<android.view.View>(R.id.lyt_what_new).performClick()
        val news = opened() as WhatNewActivity
        assertEquals(2, news.binding.rvNew.adapter!!.itemCount)
        listOf(BundlesActivity::class.java, RequestTopUpActivity::class.java).forEachIndexed { i, screen ->
            news.binding.rvNew.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            val detail = opened() as WhatNewDetailActivity
            assertEquals(news.list[i].title, detail.binding.tvTitle.text.toString())
            detail.binding.btnContinue.performClick()
            // The click is on the detail screen, so the screen opened after it must be the one
            // paired with index i, not the detail screen again.
            assertEquals(screen, opened()?.javaClass)
        }
        // Checked once after both items: a single matching line passes, so this does not prove
        // that each click logged its own event.
        assertTrue(idleUntil { ShadowLog.getLogsForTag("UAirship").any { it.msg.startsWith("event whats_new_app") } })

        drawer.findViewById<android.view.View>(R.id.lyt_message).performClick()
        val inbox = opened() as MessagCenterActivity
        val centre = inbox.supportFragmentManager.findFragmentByTag("message_center")!!
        // The cast is part of the check: a fragment whose root view is not a TextView fails with a
        // ClassCastException before the text is compared.
        assertEquals("No messages", (centre.view as TextView).text.toString())
        assertTrue(idleUntil { ShadowLog.getLogsForTag("UAirship").any { it.msg.startsWith("event view_message_centre_app") } })
    }
}
