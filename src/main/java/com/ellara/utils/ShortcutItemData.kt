package com.ellara.utils

import androidx.annotation.DrawableRes

/**
 * Holds one shortcut tile: its service key, its display title and its drawable resource id.
 */
data class ShortcutItemData(val key: String, val title: String, @DrawableRes val imageId: Int)
