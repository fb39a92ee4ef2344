/*
 * Turns a touch sequence into a horizontal swipe callback. The down position is kept in fields
 * between events. On release, the horizontal distance decides whether SwipeListenerInterface gets
 * a left-to-right or a right-to-left swipe, so each gesture's ACTION_DOWN must arrive before its
 * ACTION_UP.
 */
package com.ellara.utils

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that detects horizontal swipes depending on the threshold values
 * and forwards them to the referenced [SwipeListenerInterface].
 */
class SwipeListener(private val activity: SwipeListenerInterface) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var upX = 0f
    private var upY = 0f
    private val GESTURE_THRESHOULD = 50
    private val GESTURE_VELOCITY_THRESHOULD = 50

    private fun onRightToLeftSwipe(v: View) {
        activity.onRightToLeftSwipe(v)
    }

    private fun onLeftToRightSwipe(v: View) {
        activity.onLeftToRightSwipe(v)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

                return true
            }

            MotionEvent.ACTION_UP -> {
                upX = event.x
                upY = event.y

                // A positive deltaX means the finger moved left: down at 300 and up at 200 gives
                // 100, which is above 50, so a right-to-left swipe is reported. A move of 30 or of
                // zero returns false.
                val deltaX = downX - upX
                val deltaY = downY - upY

                // swipe horizontal?
                if (deltaX < 0 && abs(deltaX) > GESTURE_THRESHOULD) {
                    onLeftToRightSwipe(v)
                    return true
                }
                if (deltaX > 0) {
                    if (abs(deltaX) > GESTURE_THRESHOULD) {
                        onRightToLeftSwipe(v)
                        return true
                    }
                } else {
                    return false // We don't consume the event
                }

                return false
            }
        }
        return false
    }
}
