/*
 * Immutable data for a switch row: an integer title, an optional description and a selected flag.
 */
package com.ellara.settings

data class SwitchOption(
    val title: Int = 0,
    val des: String? = null,
    val selected: Boolean = false
)
