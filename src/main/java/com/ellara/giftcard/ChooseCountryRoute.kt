/*
 * Serializable class with two optional strings, both null when omitted.
 */
package com.ellara.giftcard

import kotlinx.serialization.Serializable

@Serializable
data class ChooseCountryRoute(
    val countries: String? = null,
    val selectedCountry: String? = null
)
