package com.ellara

import com.ellara.data.local.EllaraDatabase
import com.ellara.onboarding.welcome.WelcomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /** The process start fills the country list from its asset and copies the SIP certificate; a fresh install shows the welcome pager. */
    @Test
    fun freshInstallBootsTheAppAndShowsTheWelcomePager() {
        assertTrue(Screens.launch() is WelcomeActivity)
        assertEquals(33, EllaraDatabase.getDb().countryDao().getAllCountriesList().size)
        assertTrue(File(Screens.app.filesDir, "thaclient.pem").length() > 0)
    }
}
