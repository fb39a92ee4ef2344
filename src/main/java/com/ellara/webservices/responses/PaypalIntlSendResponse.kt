/*
 * Plain data holder for an international PayPal send request, covering discount, billing, operator
 * and product fields; deviceType defaults to 2.
 */
package com.ellara.webservices.responses

data class PaypalIntlSendResponse(
        val discountCode: String,
        val discountCodeType: Int,
        val billingAddressData: BillingAddressData,
        val nowtelRef: String,
        val operatorId: String,
        val product: String,
        var messageToRecipient: String,
        val appsFlyerId: String,
        val deviceType: Int = 2,
        val isTransferRequest:Boolean)
