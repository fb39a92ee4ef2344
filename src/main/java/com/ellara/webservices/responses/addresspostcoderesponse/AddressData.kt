/*
 * Holds address lines plus latitude and longitude, both kept as strings.
 */
package com.ellara.webservices.responses.addresspostcoderesponse

data class AddressData (
    val addresses : List<String>,
    val latitude : String,
    val longitude : String
)
