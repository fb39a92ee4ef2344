/*
 * Extension helpers that switch a Button between enabled and disabled looks, setting the colors
 * before isEnabled. The plain pair sets a flat background color, while the reward pair swaps in
 * whole background drawables. The enable variants take color resource IDs, not resolved colors.
 */
package com.ellara.utils.extensionfunctions

import android.widget.Button
import androidx.core.content.ContextCompat
import com.ellara.R

/**
 * Make Button disable
 */
fun Button.makeButtonDisable() {
    setTextColor(ContextCompat.getColor(context, R.color.textColor8))
    setBackgroundColor(ContextCompat.getColor(context, R.color.btnBackColor2))
    isEnabled = false
}

/**
 * Make Button Enable
 */
fun Button.makeButtonEnable(
    textColor: Int = R.color.white,
    backgroundTint: Int = R.color.btnBackColor1
) {
    setTextColor(ContextCompat.getColor(context, textColor))
    setBackgroundColor(ContextCompat.getColor(context, backgroundTint))
    isEnabled = true
}

/**
 * Disable a reward button
 */
fun Button.makeRewardBtnDisable() {
    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
    background = ContextCompat.getDrawable(context, R.drawable.btnback2disablecustomback)
    isEnabled = false
}

/**
 * Enable a reward button
 */
fun Button.makeRewardBtnEnable(textColor: Int = R.color.white) {
    setTextColor(ContextCompat.getColor(context, textColor))
    background = ContextCompat.getDrawable(context, R.drawable.btnbackcolorcustomback)
    isEnabled = true
}

// The same helpers, called with the button as the first argument.
@JvmName("makeButtonDisableReceiverFirst") fun makeButtonDisable(button: Button) = button.makeButtonDisable()
/**
 * The JVM names are needed because the extension functions already compile to static methods that
 * take a Button, which would clash with these signatures.
 */
@JvmName("makeRewardBtnDisableReceiverFirst") fun makeRewardBtnDisable(button: Button) = button.makeRewardBtnDisable()
