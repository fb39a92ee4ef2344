/*
 * Immutable value for one displayed shortcut: its key, title and drawable id.
 */
package com.ellara.shortcuts

data class ShortcutItemData(val key: String, val title: String, val imageId: Int)
