/*
 * Holds a billing address as four address lines plus city, country code, post code and region.
 */
package com.ellara.webservices.responses

data class BillingAddressData(
    val AddressL1: String,
    val addressL2: String,
    val addressL3: String,
    val addressL4: String,
    val City: String,
    val CountryCode: String,
    val PostCode: String,
    val Region: String,

    )
