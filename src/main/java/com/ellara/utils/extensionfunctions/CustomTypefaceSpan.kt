/*
 * Span that swaps in the given typeface but keeps the paint's current style, treating a paint with
 * no typeface as NORMAL. It is applied both when measuring and when drawing, so the measured
 * widths match the drawn text.
 */
package com.ellara.utils.extensionfunctions

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) :
    MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeface(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeface(paint)
    }

    private fun applyCustomTypeface(paint: TextPaint) {
        val oldTypeface = paint.typeface
        val oldStyle = oldTypeface?.style ?: Typeface.NORMAL

        paint.typeface = Typeface.create(typeface, oldStyle)
    }
}
