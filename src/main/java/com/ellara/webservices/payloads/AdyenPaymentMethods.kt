package com.ellara.webservices.payloads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Adyen's part of the payment options: the client key of the card component, the stored and
 * offered methods as the JSON text of a PaymentMethodsApiResponse, and the id of the default card.
 */
@Parcelize
data class AdyenPaymentMethods(
    val componentKey: String? = null,
    val paymentMethodResponses: String? = null,
    val defaultCard: String? = null
) : Parcelable
