/*
 * Bundles the optional payment method, cart item and discount code of a promotion request.
 */
package com.ellara.mobiletopup.pojo

data class PromotionRequest(
    val paymentMethod: Int? = null,
    val cartItemId: Int? = null,
    val discountCode: String? = null
)
