package com.ellara.data.entities

/**
 * index defaults to 0 when omitted; service has no default and must be given.
 */
data class BottomMenuItems(
    val service: String,
    val index: Int = 0
)
