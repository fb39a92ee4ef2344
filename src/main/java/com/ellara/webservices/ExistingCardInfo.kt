/*
 * Holds a saved card's token and security code, both required as non-null strings.
 */
package com.ellara.webservices

data class ExistingCardInfo(
    val CardToken: String,
    val SecurityCode: String
)
