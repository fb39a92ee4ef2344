/*
 * Holds the payment options available to the app as a Parcelable, so it can be passed in an Intent
 * or Bundle.
 */
package com.ellara.webservices.payloads

import android.os.Parcelable
import com.ellara.webservices.responses.CardResponse
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so an option the response leaves out stays null.
 */
@Parcelize
data class PaymentMethodResponse(
    val adyenPaymentMethods: AdyenPaymentMethods? = null,
    val buttons: List<ButtonsItem?>? = null,
    val ivr: String? = null,
    val voucher: Boolean? = null,
    val pay360: Boolean? = null,
    val usePay360: Boolean? = null,
    val pay360PaymentMethods: CardResponse? = null,
    val paypalPaymentMethods: PaypalPaymentMethods? = null
) : Parcelable
