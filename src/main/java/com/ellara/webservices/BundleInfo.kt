/*
 * Holds amount, currency, dest, orig, payment method, status and transaction_id; both
 * kotlinx.serialization and java.io.Serializable apply; amount defaults to null, others to
 * empty/false.
 */
package com.ellara.webservices

import kotlinx.serialization.Serializable

@Serializable
data class BundleInfo(
    var amount: String? = null,
    var currency: String? = "",
    var dest: String? = "",
    var orig: String? = "",
    var paymentMethod: String? = "",
    var status: Boolean? = false,
    var transaction_id: String? = "",
    var type: String? = ""
) : java.io.Serializable
