/*
 * Opens the request top-up screen from its link for a UK number. It then checks that the text
 * shared through the send intent and the text copied to the clipboard are the same.
 */
package com.ellara.requestTopUp

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.ellara.ProductScreens
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.home.press
import com.ellara.home.scrolledTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestTopUpTest {
    /** From the request's link: the request names the user's own number, shared to another app and copied. */
    @Test
    fun requestLinkNamingTheUsersNumberIsSharedAndCopied() {
        val user = "447911123431"
        val screen = ProductScreens.start(user, "https://app.example/req-inttop") as RequestTopUpActivity
        // The phone field fills once the screen has loaded the user, and it must match the number
        // exactly as given, without a plus.
        assertTrue(idleUntil { screen.binding.tvPhone.text.toString() == user })
        assertEquals("United Kingdom", screen.binding.tvCountry.text.toString())
        press(scrolledTo(screen.binding.btnShareLink))
        val send = shadowOf(Screens.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // For user 447911123431 the shared text must end with
        // send?msisdn=447911123431&ReqTopup=true; the text is the message on failure.
        assertTrue(text, text.endsWith("send?msisdn=$user&ReqTopup=true"))

        idleUntil(2_500)
        Screens.touch(screen, scrolledTo(screen.binding.lytCopyLink), 300)
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied clip must equal the shared text word for word.
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
