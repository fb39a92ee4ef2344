/*
 * Serializable payment card details; string fields default to empty, and only makeDefault and
 * threeDS2SdkVersion can change after construction.
 */
package com.ellara.adyen.pojo

import kotlinx.serialization.Serializable

/**
 * Default Json settings omit fields still equal to their defaults when encoding.
 */
@Serializable
data class PaymentCardInfo(
    val cardToken: String? = "",
    val securityCode: String? = "",
    val nameOnCard: String? = "",
    val countryCode: String? = "",
    val cardNumber: String? = "",
    val expiryMonth: String? = "",
    val expiryYear: String? = "",
    val saveCard: Boolean = false,
    var makeDefault: Boolean = false,
    var threeDS2SdkVersion: String? = null,
)
