/*
 * Gathers the discount, card, bundle and top-up values sent with a new top-up.
 */
package com.ellara.webservices.responses

/**
 * deviceType defaults to 2 when omitted; every other field must be passed.
 */
data class TopUpNewSendResponse(val discountCode: String, val discountCodeType: Int, val BundleInfo: BundleInfo, val CardToken: String, val CheckoutType: Int, val SecurityCode: String, val TopupInfo: TopupInfo, val appsFlyerId: String, val deviceType:Int =2, val isDefaultCard: Boolean)
