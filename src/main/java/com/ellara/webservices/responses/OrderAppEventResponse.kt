/*
 * Wraps optional order details and is marked for both kotlinx.serialization and Java
 * serialization.
 */
package com.ellara.webservices.responses

import kotlinx.serialization.Serializable

@Serializable
data class OrderAppEventResponse  (
    val orderDetails: OrderDetails? = null,
): java.io.Serializable
