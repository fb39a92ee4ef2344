/*
 * Declares an empty Event class and a record for one top-up transaction.
 */
package com.ellara.commons

class Event {
}

data class TopUpLog(
    val description: String,
    val transactionType: String,
    val amount: Double,
    val balance: Double,
    val date: String,
    val transactionNumber: String
)
