/*
 * Holds a billing address whose fields all default to null, so any subset may be set.
 */
package com.ellara.topup.topupnew.pojo

data class AdyenBillingAddress(
        val houseNumberOrName: String? = null,
        val street: String? = null,
        val city: String? = null,
        val stateOrProvince: String? = null,
        val postalCode: String? = null,
        val country: String? = null
)
