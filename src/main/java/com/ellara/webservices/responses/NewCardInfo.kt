/*
 * Required card fields held as strings, with ShouldSaveCard flagging whether the card is kept.
 */
package com.ellara.webservices.responses

data class NewCardInfo(
    val CardNumber: String,
    val ExpiryDate: String,
    val NameOnCard: String,
    val SecurityCode: String,
    val ShouldSaveCard: Boolean
)
