/*
 * Holds two independent flags, topup and databundle, each false unless set.
 */
package com.ellara.data.entities

data class AirTimeConfig(
    var isTopup: Boolean = false,
    var isDatabundle: Boolean = false
)
