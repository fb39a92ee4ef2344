/*
 * Holds an order's response fields; paypalToken is a var, so it can change after construction.
 */
package com.ellara.cart.pojo

data class OrderResponse(
    val orderId: Int? = null,
    var paypalToken: String? = null,
)
