/*
 * Checks what UpgradeCheck.check decides by catching its broadcast and reading the upgrade-type
 * extra, with one version added for the test to the server's optional-upgrade list.
 */
package com.ellara.sip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.ellara.Screens
import com.ellara.Screens.idleUntil
import com.ellara.sip.UpgradeCheck.UpgradeType
import localserver.RestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The upgrade check's rules: a version must match exactly, and an optional upgrade is offered from fresh data only. */
@RunWith(RobolectricTestRunner::class)
class UpgradeCheckTest {
    /**
     * Types in the order their broadcasts arrived. JUnit builds a new instance per test, so each
     * test starts empty.
     */
    private val types = ArrayList<Int>()

    /**
     * Notes the count first, so a second check in one test waits for a new broadcast rather than
     * reading the earlier one.
     */
    private fun check(): Int {
        val seen = types.size
        UpgradeCheck.check(Screens.app)
        idleUntil { types.size > seen }
        return types.last()
    }

    private fun withOptional(version: String, run: () -> Unit) {
        ContextCompat.registerReceiver(Screens.app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { types += intent.getIntExtra(UpgradeCheck.EXTRA_UPGRADE_TYPE, -1) }
        }, IntentFilter(UpgradeCheck.ACTION_UPGRADE_CHECK), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Edits the server's shared versions JSON in place. The finally removes the appended entry
        // even when an assertion fails.
        val optional = RestServer.versions.getAsJsonArray("upgrade_versions_android")
        optional.add(version)
        try { run() } finally { optional.remove(optional.size() - 1) }
    }

    @Test
    fun aNearbyVersionNeedsNoUpgrade() = withOptional("1.0.0") {
        assertEquals(UpgradeType.NO_UPGRADE_REQUIRED.ordinal, check())
    }

    @Test
    fun optionalUpgradeIsOfferedOnceThenTheStoredCopyIsQuiet() = withOptional("1.0") {
        assertEquals(UpgradeType.OPTIONAL.ordinal, check())
        assertEquals(UpgradeType.NO_UPGRADE_REQUIRED.ordinal, check())
    }
}
