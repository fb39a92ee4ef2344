/*
 * Edit field that hides its hint and shows the cursor once it is tapped or holds text, and that
 * restores the hint and hides the cursor when the text is emptied. Every constructor installs the
 * same click listener and TextWatcher. hintText keeps the hint to put back, because the visible
 * hint is set to null while the field is in use.
 */
package com.ellara.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class ClickFocusEditText : AppCompatEditText {

    /**
     * Captured by the property initialiser, which runs after the superclass constructor has
     * applied any XML attributes, so it holds the layout's hint. Reassign it to change what
     * reappears on empty text.
     */
    var hintText: CharSequence? = hint

    constructor(context: Context) : super(context) {
        setOnClickListener { removeHintMakeCursorVisible() }
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                when {
                    // Length 0 means all text was deleted, so the hint returns. A null Editable
                    // makes the comparison false and falls through to else, which hides the hint.
                    s?.length == 0 -> removeCursorShowHint()
                    else -> removeHintMakeCursorVisible()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * LayoutInflater uses this constructor when inflating from XML. Its body repeats the listeners
     * of the other two, so any change must be made in all three.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setOnClickListener { removeHintMakeCursorVisible() }
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                when {
                    s?.length == 0 -> removeCursorShowHint()
                    else -> removeHintMakeCursorVisible()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {

        setOnClickListener { removeHintMakeCursorVisible() }
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                when {
                    s?.length == 0 -> removeCursorShowHint()
                    else -> removeHintMakeCursorVisible()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Runs on every click and on any non-empty text, so the hint stays hidden while typing.
     */
    private fun removeHintMakeCursorVisible() {
        isCursorVisible = true
        hint = null
    }

    /**
     * Restores hintText; if hintText is null, the field shows no hint at all.
     */
    private fun removeCursorShowHint() {
        isCursorVisible = false
        hint = hintText
    }
}
