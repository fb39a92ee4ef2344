package com.ellara.help

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import com.ellara.R
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.commons.UrlLoaderActivity
import com.ellara.home.press
import com.ellara.home.toHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The FAQ in the browser, the terms in the app's own web page, a help topic's e-mail to support with the logs. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    private fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]

    @Test
    fun helpOpensFaqTermsAndTopics() {
        val faq = "https://help.vendor.example/support/home"
        shadowOf(Screens.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(faq)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser.example"; name = "Browser" } })
        val home = toHome("2015550439")
        val help = Screens.touch(home, home.binding.itemHelp, 1_000) as HelpActivity
        // The four rows show their words and take a real touch: the user guide and FAQ in the browser, the terms and
        // the privacy policy in the app's own web page.
        for (row in listOf(help.binding.lytFaqs, help.binding.lytUserGuide)) {
            press(row)
            assertEquals(Uri.parse(faq), shadowOf(Screens.app).nextStartedActivity.data)
        }
        val terms = Screens.touch(help, help.binding.lytTerms, 1_000) as UrlLoaderActivity
        assertTrue(idleUntil { shadowOf(terms.binding.webView).lastLoadedUrl?.contains("/app_termsConditions.jsp?") == true })
        // The page's progress shows under the header, whose back arrow closes the page.
        assertTrue(top(terms.binding.progress) >= top(terms.binding.lytCommon.root) + terms.binding.lytCommon.root.height)
        Screens.touch(terms, terms.binding.lytCommon.ivBackArrow, 300)
        assertTrue(terms.isFinishing)
        assertTrue(Screens.touch(help, help.binding.lytPrivacy, 1_000) is UrlLoaderActivity)

        val topics = Screens.touch(help, help.binding.btnEmail, 1_000) as HelpSupportActivity
        assertTrue(idleUntil { topics.binding.rvCards.findViewHolderForAdapterPosition(4) != null })
        // "Other" writes to support at once, the device's logs zipped and attached.
        press(topics.binding.rvCards.findViewHolderForAdapterPosition(4)!!.itemView)
        val mail = shadowOf(Screens.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "App support", "support@app.example"),
            listOf(mail.action, mail.getStringExtra(Intent.EXTRA_SUBJECT), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single()))
        assertTrue(mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.ellara.fileprovider/"))
        // "Account top up" asks in its sheet how the user paid; the choice touched is what the e-mail tells.
        Screens.touch(topics, topics.binding.rvCards.findViewHolderForAdapterPosition(0)!!.itemView, 300)
        val sheet = ShadowDialog.getLatestDialog()
        Screens.touch(topics, sheet.findViewById(R.id.rb_paypal), 0)
        press(sheet.findViewById(R.id.btn_send_email))
        assertTrue(shadowOf(Screens.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Top-up help: PayPal\n"))
        // "Calling" asks its question on a card of the theme's colours, readable on it.
        Screens.touch(topics, topics.binding.rvCards.findViewHolderForAdapterPosition(1)!!.itemView, 300)
        assertTrue(Screens.contrast(ShadowDialog.getLatestDialog().findViewById(R.id.textView10)) >= 4.5)
        // The topics lie under the header, whose back arrow closes the screen.
        assertTrue(top(topics.binding.textView8) >= top(topics.binding.lytCommon.root) + topics.binding.lytCommon.root.height)
        Screens.touch(topics, topics.binding.lytCommon.ivBackArrow, 300)
        assertTrue(topics.isFinishing)
    }
}
