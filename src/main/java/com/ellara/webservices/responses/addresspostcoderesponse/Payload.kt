/*
 * Wraps a single AddressData value and holds no other fields or logic.
 */
package com.ellara.webservices.responses.addresspostcoderesponse

data class Payload (
    val addressData : AddressData
)
