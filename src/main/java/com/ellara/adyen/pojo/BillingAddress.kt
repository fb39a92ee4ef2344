/*
 * Serializable billing address whose six string fields are all optional, defaulting to null when
 * absent during decoding.
 */
package com.ellara.adyen.pojo

import kotlinx.serialization.Serializable

@Serializable
data class BillingAddress(
    val city : String? = null,
    val country: String? = null,
    val houseNumberOrName: String? = null,
    val postalCode: String? = null,
    val stateOrProvince: String? = null,
    val street: String? = null
)
