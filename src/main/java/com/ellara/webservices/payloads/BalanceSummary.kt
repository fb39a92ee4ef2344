/*
 * Describes one side of a transfer; BalanceTransferPayload and BalanceTransferSummary use it for
 * source and destination.
 */
package com.ellara.webservices.payloads

class BalanceSummary(
    val accountId: String? = null,
    val msisdn: String? = null,
    val name: String? = null,
    val amount: String? = null,
    val currency: String? = null
)
