/*
 * Holds the outcome of an order as one immutable record that kotlinx.serialization can encode or
 * decode and that Java serialization can also write.
 */
package com.ellara.webservices.responses

import com.ellara.webservices.topup.GiftCardDetails
import kotlinx.serialization.Serializable

/**
 * Every field but isRequestTopup defaults to null, so input missing those keys still decodes.
 * isRequestTopup is a non-null String defaulting to the text "false", not a Boolean.
 */
@Serializable
data class OrderDetails  (
    val msisdn: String? = null,
    val message: String? = null,
    val mobileTopupDetails: MobileTopupDetails? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val orderSuccess: Boolean? = null,
    val productType: Int? = null,
    val promotionInfo: PromotionInfo? = null,
    val paymentMethod: Int? = null,
    val productId: String? = null,
    val orderId: String? = null,
    val transactionId: String? = null,
    val isRequestTopup: String = "false",
    val topUpDetails: TopUpDetails? = null,
    val bundleDetails: BundleDetails? = null,
    val subscription: Subscription? = null,
    val transactionDate: String? = null,
    val giftCardDetails: GiftCardDetails? = null,
    val referFriendEligible: Boolean? = null,

    ): java.io.Serializable
