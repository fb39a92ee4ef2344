/*
 * Validation helpers that check a value and also show the result. Each check sets a red background
 * resource when it fails and the normal one when it passes, then returns the result as a Boolean.
 * The passing branch resets the background, so a second call clears an earlier red state.
 */
package com.ellara.utils

import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ellara.R

/**
 * A class that keeps Validations all over layout
 */
object UiValidator {

    /**
     * The text is trimmed first, so a field that holds only spaces counts as empty and fails.
     */
    fun edittextCheckEmptyOrNot(editText: EditText): Boolean {
        return if (TextUtils.isEmpty(editText.text.toString().trim())) {
            editText.setBackgroundResource(R.drawable.bg_red_rectangle)
            false
        } else {
            editText.setBackgroundResource(R.drawable.bg_rectangle)
            true
        }
    }

    /**
     * It checks nothing itself: the flag alone decides the result and which background is set.
     */
    fun edittextCheckExpiryDateEmptyOrNot(
        isExpirayDate: Boolean,
        editText: EditText
    ): Boolean {
        return if (!isExpirayDate) {
            editText.setBackgroundResource(R.drawable.bg_red_rectangle)
            false
        } else {
            editText.setBackgroundResource(R.drawable.bg_rectangle)
            true
        }
    }

    /**
     * The layout gets the background, not the text view.
     */
    fun textViewCheckEmptyOrNot(editText: TextView, linearLayout: LinearLayout): Boolean {
        return if (TextUtils.isEmpty(editText.text.toString().trim())) {
            linearLayout.setBackgroundResource(R.drawable.bg_red_linear_layout_rec)
            false
        } else {
            linearLayout.setBackgroundResource(R.drawable.bg_linear_layout_rec)
            true
        }
    }

    fun setLinearLayoutRounded(editText: EditText, linearLayout: LinearLayout): Boolean {
        return if (TextUtils.isEmpty(editText.text.toString().trim())) {
            linearLayout.setBackgroundResource(R.drawable.bg_red_linear_layout_rec)
            false
        } else {
            linearLayout.setBackgroundResource(R.drawable.bg_linear_layout_rec)
            true
        }
    }

    /**
     * Regex.matches needs the whole string to fit: a month from 01 to 12, a slash, then two
     * digits. A one-digit month, month 13 or any trailing text fails.
     */
    fun validateCardExpiryDate(expiryDate: String): Boolean {
        val DATE_PATTERN = "(?:0[1-9]|1[0-2])/[0-9]{2}"
        val inputPattern = Regex(DATE_PATTERN)

        return inputPattern.matches(expiryDate)
    }
}
