package com.ellara.webservices.payloads.offers

/**
 * A country of the offers list; isActive is its price-alert state, posted back as it is.
 */
data class CountryModel(
    var countryId: String? = null,
    var countryName: String? = null,
    var countryCode: String = "",
    var index: Int = -1,
    var isActive: Boolean = false
)
