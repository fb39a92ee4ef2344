/*
 * Reformats card-number input into groups of four digits separated by spaces after every edit. It
 * then asks ResourceUtils for the brand of the bare digits, sets the icon and passes the brand to
 * the listener.
 */
package com.ellara.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView

/**
 * Groups the card number in fours as it is typed, shows the card brand's icon and reports the
 * brand to the listener.
 */
class CreditCardNumberTextWatcher(
    private val editText: EditText,
    private val cardIcon: ImageView,
    private val listener: OnCarTypeSelectListener
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val digits = s.filter { it.isDigit() }.toString()
        val grouped = digits.chunked(4).joinToString(" ")
        // Text is only rewritten when it differs, e.g. 4111222 becomes 4111 222.
        if (grouped != s.toString()) {
            // Detaching first stops setText from calling afterTextChanged again and recursing.
            editText.removeTextChangedListener(this)
            editText.setText(grouped)
            // The cursor always moves to the end, even after an edit in the middle.
            editText.setSelection(grouped.length)
            editText.addTextChangedListener(this)
        }
        // The brand comes from the digits alone and is reported on every edit.
        val cardType = ResourceUtils.getCreditCardType(digits)
        ResourceUtils.setCardIconBasedOnCardType(cardType, cardIcon)
        listener.onCarTypeSelectListener(cardType)
    }
}
