/*
 * Holds a confirmed balance as text with its currency and symbol, all nullable.
 */
package com.ellara.webservices.payloads

data class BalanceTransferConfirm(
    val currency: String? = null,
    val balance: String? = null,
    val currencySymbol: String? = null
)
