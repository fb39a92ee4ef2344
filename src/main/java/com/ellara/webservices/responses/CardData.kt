/*
 * Holds card number, expiry, name and security code as strings, plus save and default flags.
 */
package com.ellara.webservices.responses

data class CardData(
    val CardNumber: String,
    val ExpiryDate: String,
    val NameOnCard: String,
    val SecurityCode: String,
    val shouldSaveCard: Boolean,
    val isDefaultCard: Boolean,

    )
