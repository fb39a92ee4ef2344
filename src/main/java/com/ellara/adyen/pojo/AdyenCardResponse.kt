/*
 * Card payment result, decoded and encoded by kotlinx.serialization; every property is nullable
 * and defaults to null, so payloads missing any key still decode.
 */
package com.ellara.adyen.pojo

import com.ellara.topup.topupnew.pojo.Action
import kotlinx.serialization.Serializable

@Serializable
data class AdyenCardResponse(
    val action: Action? = null,
    val adyenRequestJson: String? = null,
    val adyenResponseJson: String? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val merchantAccount: String? = null,
    val nowtelTransactionRef: String? = null,
    val paymentData: String? = null,
    val refusalReason: String? = null,
    val refusalReasonCode: String? = null,
    val resultCode: String? = null,
    val status: Int? = null,
    val statusMessage: String? = null,
    val threeDS2ResponseData: String? = null,
    val threeDS2Result: String? = null,
    val transactionRef: String? = null,
    val orderID: String? = null
)
