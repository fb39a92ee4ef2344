package com.ellara.utils

/**
 * Region code and country name of a phone number.
 */
class CountryDetails {
    var region: String? = null
    var country: String? = null
}
