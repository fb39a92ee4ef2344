/*
 * Holds the fields of a card payment request as a kotlinx-serializable data class. Every field is
 * nullable and has a default, so an instance can be built or decoded from any subset of keys.
 */
package com.ellara.adyen.pojo

import kotlinx.serialization.Serializable

/**
 * Only isRetry is a var, so it alone can change after construction. msisdn defaults to an empty
 * string and paymentCardInfo to a new PaymentCardInfo, not null.
 */
@Serializable
data class ExistingCardPaymentRequestModel(
    val msisdn: String? = "",
    val paymentCardInfo: PaymentCardInfo? = PaymentCardInfo(),
    var isRetry : Boolean? = null,
    val PortInRequestId: Int? = null,
    val billingAddress: BillingAddress? = null,
    val browserInfo: BrowserInfo? = null,
    val channel: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val returnUrl: String? = null,
    val bundleId: Int? = null,
    val email: String? = null,
    val topupAmount: Int? = null,
    val isRenewable: Boolean? = null,
)
