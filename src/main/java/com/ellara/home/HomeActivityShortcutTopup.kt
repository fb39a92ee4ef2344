/*
 * Binds the top-up shortcut view to a menu item's icon, label and service.
 */
package com.ellara.home

import com.ellara.call.utils.singleClickListener

internal fun HomeActivity.bindShortcutTopup(defaultShortcut: BottomMenuItem) {
    binding.shortcutTopup.apply {
        setImageRes(getBottomImage(defaultShortcut.service))
        setLabel(defaultShortcut.menuName)
        // The click handler reads the service back from this tag.
        tag = defaultShortcut.service
        singleClickListener { clickShortcut(it.tag.toString()) }
    }
}
