/*
 * Postal address with four lines, city, region, postcode and country code, all non-null.
 */
package com.ellara.webservices.responses

data class AddressInfo(
    val addressL1: String,
    val addressL2: String,
    val addressL3: String,
    val addressL4: String,
    val city: String,
    val countryCode: String,
    val postCode: String,
    val region: String
)
