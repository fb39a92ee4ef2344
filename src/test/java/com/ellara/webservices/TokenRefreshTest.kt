/*
 * Exercises the app's handling of refused tokens against the local RestServer. The first test
 * shifts the server's token clock ahead by two days, counted in seconds. It then opens My Account
 * and expects three things: a new token in the prefs, the server's balance for that account on
 * screen, and a session still logged in. The second test stores an unusable token, then expects a
 * balance refresh to end on the phone verification screen with the user logged out.
 */
package com.ellara.webservices

import com.ellara.Screens.idleUntil
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.home.open
import com.ellara.home.opened
import com.ellara.home.toHome
import com.ellara.onboarding.VerifyPhoneNumberActivity
import com.ellara.ui.myAccount.MyAccountActivity
import java.util.Locale
import localserver.RestServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A request refused for its token logs in again and is repeated; a refused login logs out. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    private val prefs get() = EllaraPrefsImpl.getEllaRaPrefs()

    @Test
    fun expiredTokenIsRefreshedAndTheRequestRepeated() {
        val home = toHome("2015550431")
        val old = prefs.getUserAccount()!!.jwt!!.token
        RestServer.tokenClockAhead = 2 * 86_400L
        try {
            val account = open(home.binding.ivCardProfilePic) as MyAccountActivity
            // Locale.US fixes the decimal point, so a balance of 12.5 is expected as 12.50 on any
            // machine; endsWith allows any prefix on the label.
            val balance = String.format(Locale.US, "%.2f", RestServer.balance("12015550431"))
            assertTrue(idleUntil { prefs.getUserAccount()?.jwt?.token != old })
            assertTrue(idleUntil { account.binding.tvBalanceAmount.text.endsWith(balance) })
            assertTrue(prefs.isLoggedIn())
        } finally {
            // tokenClockAhead is static state on RestServer, so it is reset in finally; a failed
            // assertion would otherwise leave later tests with the shifted clock.
            RestServer.tokenClockAhead = 0
        }
    }

    @Test
    fun refusedRefreshLogsOut() {
        val home = toHome("2015550432")
        val account = prefs.getUserAccount()!!
        // copy keeps every other field of the account and its JWT, changing only the token string.
        prefs.setUserAccount(account.copy(jwt = account.jwt!!.copy(token = "not.a.token")))
        home.updateBalance()
        assertTrue(idleUntil { opened() is VerifyPhoneNumberActivity })
        assertTrue(!prefs.isLoggedIn())
    }
}
