/*
 * Carries one top-up record that can be encoded with kotlinx.serialization or passed as a
 * java.io.Serializable.
 */
package com.ellara.webservices

import kotlinx.serialization.Serializable

/**
 * Only amount defaults to null, and isRequestTopup holds text.
 */
@Serializable
data class IntTopupInfo(

        var amount: String? = null,
        var currency: String? = "",
        var dest: String? = "",
        var msisdn: String? = "",
        var orig: String? = "",
        var paymentMethod: String? = "",
        var status: Boolean? = false,
        var transaction_id: String? = "",
        var isRequestTopup: String? ="false"

) : java.io.Serializable {


}
