/*
 * Holds a user's auto top-up settings: spend limit, threshold, amount, card and status.
 */
package com.ellara.webservices.responses

data class UserAutoTopup(
    val lastAutoTopupFailed: Boolean,
    val maximumSpendLimit: Double,
    val paymentMethod: Int,
    val cardMaskedPAN: String,
    val status: Boolean,
    val threshold: Double,
    val topupAmount: Double
)
