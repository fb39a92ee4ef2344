/*
 * Holds a gift card product and its delivery details as one record that both kotlinx.serialization
 * and Java serialization can carry, with a payment status derived from the fulfillment code.
 */
package com.ellara.webservices.topup

import com.ellara.mobiletopup.pojo.PaymentStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds even when any key is absent.
 */
@Serializable
data class GiftCardDetails(
    val countryCode: String? = null,
    val operatorShortcode: String? = null,
    val operatorShortCode: String? =null,
    val operatorName: String? =null,
    val origination: String? =null,
    val destination: String? =null,
    val operatorId: String? =null,
    val toCountryCode: String? =null,
    val variationId: String? =null,
    val giftCardPrice : String? = null,
    val productCategory: String? =null,
    val productSubCategory: String? =null,
    val productName: String? =null,
    val isWelcome: String? =null,
    val benefits: Benefits? = null,
    val productType: Int? = null,
    val operatorLogoUrl: String? =null,
    val benefitsDescription: String? =null,
    val fulfillmentStatus: Int? = null,
    val toEmail: String? =null,
    val pinSerial: String? =null,
    val pinCode: String? =null
):java.io.Serializable{
    /**
     * Recomputed from fulfillmentStatus on each read, with no backing field, so it is never
     * written to either serialized form.
     */
    val paymentStatus: PaymentStatus?
        get() = PaymentStatus.fromValue(this.fulfillmentStatus)
}
