package com.ellara.webservices.payloads

// Model for a balance transfer info
data class BalanceTransferInfo(
    val sourceMsisdn: String? = null,
    val transferAmount: String? = null,
    val destinationName: String? = null,
    val destinationMsisdn: String? = null
)
