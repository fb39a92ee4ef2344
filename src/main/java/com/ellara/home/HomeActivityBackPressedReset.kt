package com.ellara.home

import kotlinx.coroutines.delay

// Clears the "press back again to exit" flag once the grace period has passed.
internal suspend fun HomeActivity.resetDoubleBackPressed() {
    // Waits 2200 ms; if the coroutine is cancelled first, the flag stays set.
    delay(2200)
    doubleBackToExitPressedOnce = false
}
