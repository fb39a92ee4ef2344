package com.ellara.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ScrollView(context, attrs) {
    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    var isScrollable = true
        /**
         * Callers change this through setScrollingEnabled.
         */
        private set

    fun setScrollingEnabled(enabled: Boolean) {
        isScrollable = enabled
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is refused when locked. Returning false for it means the rest of that
        // gesture isn't delivered to this view.
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            // if we can scroll pass the event to the superclass
            isScrollable && super.onTouchEvent(ev)
            // only continue to handle the touch event if scrolling enabled
        } else super.onTouchEvent(ev)
    }

    /**
     * When locked, the view never intercepts, so child views keep receiving their touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Don't do anything with intercepted touch events if
        // we are not scrollable
        return isScrollable && super.onInterceptTouchEvent(ev)
    }
}
