package com.ellara.utils.extensionfunctions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.res.ResourcesCompat
import com.ellara.R

/**
 *the function is used to make some part of text bold on TextView, EditText, Button, RadioButton etc
 * pass the specific text that you want bold after invoking function from String object
 */
fun String.makeSomeTextBold(
    text: String,
    context: Context,
    font: Int = R.font.poppins_bold
): Spannable {
    // Styles only the first occurrence of text, e.g. "Pay 5 now" with "5" spans indexes 4 to 5.
    return try {
        val spannable: Spannable =
            SpannableString(this) // this here mean is "String" object which is invoked on this function

        val font = ResourcesCompat.getFont(context, font)
        spannable.setSpan(
            font?.let { CustomTypefaceSpan(it) },
            this.indexOf(text),
            this.indexOf(text) + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable
    } catch (e: Exception) {
        SpannableString(this)
    }
}
