/*
 * Plain holder of auto top-up values; the status defaults to off.
 */
package com.ellara.webservices.responses

data class AutoTopUpModel (
    val msisdn: String?,
    val threshold: Int?,
    val topup: Double?,
    val currency: String?,
    val autoTopUpStatus: Boolean = false
)
