/*
 * Click listener base that drops any click arriving within 600 ms of the previous one and passes
 * the rest to onSingleClick.
 */
package com.ellara.utils

import android.os.SystemClock
import android.view.View

abstract class OnSingleClickListener : View.OnClickListener {

    private var mLastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime = SystemClock.uptimeMillis()
        val elapsedTime = currentClickTime - mLastClickTime
        // Stored before the check, so a dropped click restarts the window: clicks at 1000, 1500
        // and 2000 ms pass only the first.
        mLastClickTime = currentClickTime
        if (elapsedTime <= MIN_CLICK_INTERVAL) return

        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View)

    companion object {
        private const val MIN_CLICK_INTERVAL = 600L
    }
}
