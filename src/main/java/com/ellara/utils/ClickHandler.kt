package com.ellara.utils

import android.view.View

/**
 * Click handler a layout binds to its clickable views.
 */
interface ClickHandler {
    fun onClick(view: View)
}
