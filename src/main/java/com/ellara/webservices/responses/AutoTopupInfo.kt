/*
 * Auto top-up values with zero or false defaults, so every field always has a value.
 */
package com.ellara.webservices.responses

data class AutoTopupInfo(
    val amount: Int = 0,
    val isActive: Boolean = false,
    val thresholdBalanceAmount: Int = 0,
    val ThresholdAmount: Double = 0.0,
    val TopupAmount: Double = 0.0
)
