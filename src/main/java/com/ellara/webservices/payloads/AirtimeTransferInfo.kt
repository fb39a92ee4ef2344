/*
 * Carries the client and recipient numbers for an airtime transfer, both nullable.
 */
package com.ellara.webservices.payloads

data class AirtimeTransferInfo(
    var clientNumber: String? = null,
    var recipientNumber: String? = null
)
