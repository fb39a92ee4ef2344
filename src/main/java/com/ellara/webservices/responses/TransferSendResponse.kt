/*
 * Describes a transfer send request: discount, billing and card data, operator, product and
 * recipient message.
 */
package com.ellara.webservices.responses

/**
 * deviceType defaults to 2; only messageToRecipient is mutable.
 */
data class TransferSendResponse(
    val discountCode: String,
    val discountCodeType: Int,
    val billingAddressData: BillingAddressData,
    val cardData: CardData,
    val nowtelRef: String,
    val operatorId: String,
    val product: String,
    var messageToRecipient: String,
    val appsFlyerId: String,
    val deviceType: Int = 2,
    val isTransferRequest: Boolean,
)
