package com.ellara.help

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.commons.UrlLoaderActivity
import com.ellara.home.open
import com.ellara.home.opened
import com.ellara.home.toHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 16: help topics, the FAQ in the browser, the terms in the app's own web page. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    @Test
    fun helpOpensFaqTermsAndTopics() {
        val faq = "https://help.vendor.example/support/home"
        shadowOf(Screens.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(faq)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser.example"; name = "Browser" } })
        val home = toHome("2015550139")
        val help = open(home.binding.itemHelp) as HelpActivity
        help.binding.lytFaqs.performClick()
        assertTrue(idleUntil { shadowOf(Screens.app).peekNextStartedActivity() != null })
        assertEquals(Uri.parse(faq), shadowOf(Screens.app).nextStartedActivity.data)

        help.binding.lytTerms.performClick()
        assertTrue(idleUntil { shadowOf(Screens.app).peekNextStartedActivity() != null })
        val terms = opened() as UrlLoaderActivity
        assertTrue(idleUntil { shadowOf(terms.binding.webView).lastLoadedUrl?.contains("/app_termsConditions.jsp?") == true })

        val topics = open(help.binding.btnEmail) as HelpSupportActivity
        assertTrue(idleUntil { topics.binding.rvCards.adapter?.itemCount == 5 })
        topics.binding.rvCards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
