/*
 * Formats the rewards header with the amount, then bolds two ranges found by lowercase
 * (Locale.ROOT) lookups of the get2, and and points strings; each lookup uses the first match.
 */
package com.ellara.utils.extensionfunctions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import com.ellara.R
import java.util.Locale

/**
 * Make some text bold in TextView (Header for rewards)
 */
fun TextView.makeTextBold(amount: String) {
    var headerText =
        resources.getString(R.string.complete_your_transaction_to_earn_1s_bonus)
    headerText = String.format(headerText, amount)
    val get2 = resources.getString(R.string.get2)
    val and = resources.getString(R.string.and)
    val spannable = SpannableString(headerText)
    // The first bold range starts four characters after the get2 match and ends one character
    // before the first match of and.
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        headerText.lowercase(Locale.ROOT)
            .indexOf(get2.lowercase(Locale.ROOT)) + 4,
        headerText.lowercase(Locale.ROOT)
            .indexOf(and.lowercase(Locale.ROOT)) - 1,
        0
    )
    // The second range runs from two characters after that match of and to six characters after
    // the points match.
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        headerText.lowercase(Locale.ROOT)
            .indexOf(and.lowercase(Locale.ROOT)) + 2,
        headerText.lowercase(Locale.ROOT)
            .indexOf(resources.getString(R.string.points).lowercase(Locale.ROOT)) + 6,
        0
    )
    text = spannable
}
