/*
 * Immutable value grouping discount, address, top-up, bundle and card details with checkout type
 * and amount; only deviceType has a default, 2.
 */
package com.ellara.webservices.responses

data class TopUpSendResponse(
    val discountCode: String,
    val discountCodeType: Int,
    val AddressInfo: AddressInfo,
    val topupInfo: TopupInfo,
    val bundleInfo: BundleRes,
    val CardInfo: CardInfo,
    val CheckoutType: Int,
    val TopUpAmount: Int,
    val appsFlyerId: String,
    val deviceType: Int = 2,
)
