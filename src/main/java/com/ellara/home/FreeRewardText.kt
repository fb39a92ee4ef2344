/*
 * Formats the reward message with "+£3", bolds the part between two localized marker words (found
 * case-insensitively) and puts the same styled text into two views.
 */
package com.ellara.home

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import com.ellara.R
import java.util.Locale

fun freeRewardText(activity: HomeActivity){
    //set text
    val text = activity.getString(R.string.youWillGet).format("+£3")
    val span =  SpannableString(text)
    //set bold text
    val boldStart = text.lowercase( Locale.ROOT).indexOf(activity.getString(R.string.get2).lowercase( Locale.ROOT)) +(activity.getString(R.string.get2).length + 1)
    // Minus one leaves out the space before the closing marker word.
    val boldEnd= text.lowercase( Locale.ROOT).indexOf(activity.getString(R.string.after).lowercase( Locale.ROOT)) -1
    span.setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, 0)
    activity.binding.freeTopUpText1.setText(span)
    activity.binding.freeTopUpText2.setText(span)
}
