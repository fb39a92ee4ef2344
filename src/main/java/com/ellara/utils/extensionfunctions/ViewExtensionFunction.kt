package com.ellara.utils.extensionfunctions

import android.view.View

/**
 * Shows the view by sliding it down from above its place.
 */
fun View.slideDown() {
    visibility = View.VISIBLE
    translationY = -height.toFloat()
    animate().translationY(0f).setDuration(300).start()
}
