package com.ellara.utils

import android.text.style.ClickableSpan
import android.view.View

/**
 * Creates a [ClickableSpan] that forwards clicks to the given callback.
 *
 * @param onClick [ClickableSpan] onClick callback for when the span is clicked.
 */
inline fun clickableSpan(crossinline onClick: (View) -> Unit): ClickableSpan =
    object : ClickableSpan() {
        // crossinline is required because the callback runs inside this object, where non-local
        // returns are not allowed.
        override fun onClick(widget: View) {
            onClick(widget)
        }
    }
