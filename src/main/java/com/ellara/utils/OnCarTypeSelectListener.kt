/*
 * Single-method callback delivering a chosen card type string to its listener.
 */
package com.ellara.utils

interface OnCarTypeSelectListener {
    fun onCarTypeSelectListener(cardType: String)
}
