/*
 * Holds the details of a mobile top-up response, with the payment status worked out from the
 * fulfillment code.
 */
package com.ellara.webservices.responses

import com.ellara.mobiletopup.pojo.PaymentStatus
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so keys missing from the payload decode as null.
 */
@Serializable
data class MobileTopupDetails(

    val destination: String? = null,

    val productCategory: Int? = null,

    val operatorShortCode: String? = null,

    val operatorId: String? = null,

    val origination: String? = null,

    val toMsisdn: String? = null,

    val operatorName: String? = null,

    val productName: String? = null,

    val isWelcome: Boolean? = null,

    val benefitsDescription: String? = null,

    val pinCode: String? = null,

    val fulfillmentStatus: Int? = null

) : java.io.Serializable {
    /**
     * Has no backing field, so kotlinx leaves it out of serialization; each read maps
     * fulfillmentStatus again through PaymentStatus.fromValue.
     */
    val paymentStatus: PaymentStatus?
        get() = PaymentStatus.fromValue(fulfillmentStatus)

}
