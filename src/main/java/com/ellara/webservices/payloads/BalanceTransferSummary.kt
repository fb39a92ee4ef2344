package com.ellara.webservices.payloads

// Model for a balance transfer summary
data class BalanceTransferSummary(
    val id: String? = null,
    val source: BalanceSummary? = null,
    val destination: BalanceSummary? = null,
    val fxRate: String? = null
)
