/*
 * Forwards a click to onSingleClick only when more than two seconds of uptime have passed since
 * the last click it forwarded.
 */
package com.ellara.call.utils

import android.os.SystemClock
import android.view.View

abstract class SingleClickListener : View.OnClickListener {
    private val MIN_CLICK_INTERVAL: Long = 2000
    var mLastClickTime: Long = 0
    abstract fun onSingleClick(v: View?)
    override fun onClick(v: View?) {
        val elapsedTime = SystemClock.uptimeMillis() - mLastClickTime
        // Zero means no click has been forwarded yet, so the first click always passes; clicks at
        // 5000 and 6500 ms forward only the first.
        if (mLastClickTime <= 0) {
            mLastClickTime = SystemClock.uptimeMillis()
            onSingleClick(v)
        } else if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return
        } else {
            mLastClickTime = SystemClock.uptimeMillis()
            onSingleClick(v)
        }
    }
}
