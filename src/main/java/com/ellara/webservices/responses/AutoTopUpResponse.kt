/*
 * Combines the auto top-up options and the user's setting with optional payment data; the
 * usePay360 flag sits beside both payment method lists.
 */
package com.ellara.webservices.responses

import com.ellara.webservices.payloads.AdyenPaymentMethods

data class AutoTopUpResponse (
    val autoTopupOptions: AutoTopupOptions,
    val userAutoTopup: UserAutoTopup,
    val adyenPaymentMethods: AdyenPaymentMethods? = null,
    val usePay360 : Boolean? = null,
    val pay360PaymentMethods : CardResponse? = null
)
