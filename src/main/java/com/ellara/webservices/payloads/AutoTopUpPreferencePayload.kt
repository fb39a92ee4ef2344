/*
 * Holds auto top-up settings, defaulting to inactive with device type 2.
 */
package com.ellara.webservices.payloads

data class AutoTopUpPreferencePayload(
    val thresholdBalanceAmount: String? = null,
    val amount: String? = null,
    val isActive: Boolean = false,
    val appsFlyerId: String,
    val deviceType: Int = 2
)
