package com.ellara.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A help option card; select and unSelect mark it as the chosen option through its selected state.
 */
class HelpFrameLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle) {

    fun select() {
        isSelected = true
    }

    fun unSelect() {
        isSelected = false
    }
}
