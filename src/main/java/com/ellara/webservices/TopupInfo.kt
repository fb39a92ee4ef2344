/*
 * Holds a top-up payment record that both kotlinx.serialization and Java serialization can encode.
 */
package com.ellara.webservices

import kotlinx.serialization.Serializable

/**
 * Omitted fields take these defaults; only amount defaults to null rather than empty.
 */
@Serializable
data class TopupInfo(
    var amount: String? = null,
    var currency: String? = "",
    var paymentMethod: String? = "",
    var status: Boolean? = false,
    var transaction_id: String? = "",
) : java.io.Serializable
