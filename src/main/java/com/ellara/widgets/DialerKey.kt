/*
 * Contract for a key that reports a String value and a second, nullable value.
 */
package com.ellara.widgets

interface DialerKey {
    fun getValue(): String
    fun getLongValue(): String?
}
