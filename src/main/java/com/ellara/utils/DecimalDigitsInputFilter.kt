package com.ellara.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an amount field take at most two digits after the decimal point.
 */
class DecimalDigitsInputFilter(private val decimalDigits: Int = 2) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        return if (result.matches(Regex("[0-9]*(\\.[0-9]{0,$decimalDigits})?"))) null else ""
    }
}
