package com.ellara.utils

import android.view.View

/**
 * Receives the horizontal swipes that SwipeListener detects.
 */
interface SwipeListenerInterface {
    fun onLeftToRightSwipe(view: View)
    fun onRightToLeftSwipe(view: View?)
}
