/*
 * Immutable value carrying card token, security code, operator, product and discount fields;
 * deviceType defaults to 2 and isTransferRequest to false.
 */
package com.ellara.webservices.responses

data class TransferExistingResponse(
    val discountCode: String,
    val discountCodeType: Int,
    val CardToken: String,
    val SecurityCode: String,
    val nowtelRef: String,
    val operatorId: String,
    val product: String,
    val appsFlyerId: String,
    val deviceType: Int = 2,
    val isTransferRequest: Boolean = false
)
