/*
 * Request body for the history call: client number and item limit.
 */
package com.ellara.webservices

data class TransactionHistoryInfo(
        val clientNumber: String? = null,
        val maxItems: Int = 0
)
