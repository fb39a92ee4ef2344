/*
 * Holds a service key with its index; isSame compares both fields.
 */
package com.ellara.shortcuts

class DefaultShortcut (val index: Int = 0, val service: String = "") {
    fun isSame(shortcut: DefaultShortcut): Boolean =
        this.index == shortcut.index && this.service == shortcut.service
}
