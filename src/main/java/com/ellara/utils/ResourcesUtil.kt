/*
 * Resolves a theme color attribute to an ARGB int, returning 0 if the theme gives no color for it.
 */
package com.ellara.utils

import android.content.Context

object ResourcesUtil {
    fun getColorFromAttrs(context: Context, attrColor: Int): Int {
        val typedArray = context.theme.obtainStyledAttributes(
            intArrayOf(
                attrColor
            )
        )
        val color = typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }
}
