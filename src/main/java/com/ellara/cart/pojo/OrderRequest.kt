/*
 * Holds nullable, defaulted order-request fields and, unlike its Parcelable neighbours, has no
 * parceling.
 */
package com.ellara.cart.pojo

data class OrderRequest(
    val discountCode: String? = null,
    val cartItemId: Int? = null,
    val discountCodeType: Int? = null,
    val paymentMethod: Int? = null,
)
