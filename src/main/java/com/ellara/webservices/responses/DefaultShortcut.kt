/*
 * Shortcut that pairs a position index with a service string, compared by value and convertible to
 * a bottom menu entry.
 */
package com.ellara.webservices.responses

import com.ellara.data.entities.BottomMenuItems

class DefaultShortcut(
    val index: Int = 0,
    val service: String = ""
) {

    /**
     * True only when both index and service match, and the string comparison is case-sensitive.
     */
    fun isSame(shortcut: DefaultShortcut): Boolean {
        return index == shortcut.index && service.equals(shortcut.service)
    }

    fun toBottomMenuItem(): BottomMenuItems {
        return BottomMenuItems(service, index)
    }
}
