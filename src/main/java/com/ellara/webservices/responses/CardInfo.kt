/*
 * Plain holder for entered card fields and the save and default-card choices.
 */
package com.ellara.webservices.responses

data class CardInfo (
    val cardNumber: String,
    val expiryDate: String,
    val nameOnCard: String,
    val securityCode: String,
    val shouldSaveCard: Boolean,
    val isDefaultCard: Boolean
)
