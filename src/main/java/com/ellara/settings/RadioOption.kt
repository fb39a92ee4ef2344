/*
 * Immutable holder of title, des, radioChecked and additionInfo, each with a default.
 */
package com.ellara.settings

data class RadioOption(
    val title: String? = null,
    val des: String? = null,
    val radioChecked: Boolean = false,
    val additionInfo: String? = null
)
