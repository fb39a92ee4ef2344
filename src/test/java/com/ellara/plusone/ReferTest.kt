/*
 * Runs the referral flow across accounts in one app process. The inviter's Plus One screen makes a
 * link, and the app logs out and is restarted from that link. A new number then signs in and has
 * its referral verified, and the inviter logs back in and finds it listed. Both tests wait on
 * idleUntil, which keeps the main looper running until its condition holds or the wait runs out.
 */
package com.ellara.plusone

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ellara.App
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.home.open
import com.ellara.home.press
import com.ellara.home.scrolledTo
import com.ellara.home.openMenu
import com.ellara.home.start
import com.ellara.home.server
import com.ellara.home.toHome
import com.ellara.ui.myAccount.MyAccountActivity
import com.ellara.ui.myAccount.rererals.ReferralActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A user who has paid invites a friend; the friend's link is checked at home; the inviter sees the referral.
 * Native graphics: the legacy shadows drop a paint's typeface when text is laid out (the bold bonus). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferTest {
    @Test
    fun inviteLinkBringsAFriendWhoseReferralTheInviterSees() {
        val inviter = "2015550436"
        var home = toHome(inviter)
        // Only this test makes this server call before opening Plus One; the second test, without
        // it, finds the generate button disabled.
        server("topup/voucher", """{"vouchercode":"20000000002"}""")
        val plusOne = openMenu(home, "plusone") as PlusOneActivity
        assertTrue(idleUntil { plusOne.binding.referFriendMainCons.visibility == View.VISIBLE })
        Screens.touch(plusOne, scrolledTo(plusOne.binding.btnGenerateCode), 300)
        // The link shows once made, with its copy icon.
        assertTrue(idleUntil { plusOne.binding.tvInviteFriendLink.text.isNotEmpty() && plusOne.binding.btnCopy.isShown })
        val link = plusOne.binding.tvInviteFriendLink.text.toString()
        // The shared URL holds a nested URL in its link parameter, and that URL's ref parameter
        // must begin with REF plus the inviter's last four digits, 0436; the link is the message
        // on failure.
        assertTrue(link, Uri.parse(Uri.parse(link).getQueryParameter("link")).getQueryParameter("ref")!!.startsWith("REF0436"))
        press(scrolledTo(plusOne.binding.btnInviteFriend))
        // The started intent wraps the send intent in EXTRA_INTENT, and the send intent's text
        // must end with the exact link shown on screen.
        val share = shadowOf(Screens.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))

        App.app.logOut()
        assertTrue(idleUntil { !EllaraPrefsImpl.getEllaRaPrefs().isLoggedIn() })
        // The app is started from the link while logged out, so the next sign-in, 2015550437, is
        // the invited friend's.
        start(Uri.parse(link))
        home = toHome("2015550437")
        // The friend's referral is checked by the stored flag in the prefs, with up to 15 seconds
        // allowed.
        assertTrue(idleUntil(15_000) { EllaraPrefsImpl.getEllaRaPrefs().getFriendReferelVerified() })
        assertTrue(idleUntil { home.binding.homeFreeExtraMainLay2.visibility == View.VISIBLE })

        App.app.logOut()
        assertTrue(idleUntil { !EllaraPrefsImpl.getEllaRaPrefs().isLoggedIn() })
        home = toHome(inviter)
        val account = open(home.binding.ivCardProfilePic) as MyAccountActivity
        val referrals = open(account.binding.parentPlusOne) as ReferralActivity
        // Exactly one referral row, for the friend who signed in above.
        assertTrue(idleUntil { referrals.binding.recycler.adapter?.itemCount == 1 })
    }

    /** The screen tells of the bonus; a user who has not paid cannot invite. */
    @Test
    fun userWhoHasNotPaidCannotInvite() {
        val home = toHome("2015550438")
        val plusOne = openMenu(home, "plusone") as PlusOneActivity
        assertTrue(idleUntil { plusOne.binding.referFriendMainCons.visibility == View.VISIBLE })
        assertEquals("You both get a £3 bonus", plusOne.binding.textView78.text.toString())
        assertTrue(plusOne.binding.textView76.text.contains("Get a £3 bonus for each friend"))
        assertEquals(false, plusOne.binding.btnGenerateCode.isEnabled)
    }
}
