/*
 * Describes a top-up order with product, payment method, optional discount, a nested Subscription
 * and gift-card details; every field is nullable and defaults to null.
 */
package com.ellara.topup.topupnew.pojo

import com.ellara.webservices.topup.GiftCardDetails

data class TopUpOrderRequest(
    val productType: Int? = null,
    val paymentMethod: Int? = null,
    val productId: String? = null,
    val variationId: String? = null,
    val discountCode: String? = null,
    val subscription: Subscription? = null,
    val discountCodeType : Int? = null,
    val giftCardDetails : GiftCardDetails? = null,
)
