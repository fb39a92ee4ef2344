package com.ellara.utils

import android.content.Context

object SDPUtils {
    /**
     * Rounds to the nearest pixel for positive input, e.g. 10 dp at density 2.0 gives 20.5,
     * truncated to 20.
     */
    fun dpToSdp(context: Context, dp: Int): Int {
        // Get the current screen density
        val density = context.resources.displayMetrics.density
        // Calculate the SDP value based on the current screen density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Inverse of dpToSdp, e.g. 25 at density 2.0 gives 12.5 + 0.5, so 13.
     */
    fun sdpToDp(context: Context, sdp: Int): Int {
        // Get the current screen density
        val density = context.resources.displayMetrics.density
        // Calculate the DP value based on the current screen density
        return (sdp / density + 0.5f).toInt()
    }
}
