/*
 * Resolves a theme color attribute to a color int, giving 0 when the attribute is unset.
 */
package com.ellara.utils.extensionfunctions

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
fun Context.getAttrColor(@AttrRes attr: Int): Int {
    val ta = obtainStyledAttributes(intArrayOf(attr))
    @ColorInt val color = ta.getColor(0, 0)
    ta.recycle()
    return color
}
