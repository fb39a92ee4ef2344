/*
 * Models a card payment reply; each field defaults to null, so keys absent from decoded input stay
 * null.
 */
package com.ellara.topup.topupnew.pojo

import com.ellara.webservices.responses.OrderDetails
import kotlinx.serialization.Serializable

/**
 * Also Java-serializable, not only kotlinx-serializable.
 */
@Serializable
data class AdyenCardsResponse(
    val amount: Double? = null,
    val orderId: Int? = null,
    val resultCode: String? = null,
    val action: Action? = null,
    val html: String? = null,
    val nowtelTransactionRef: String? = null,
    val currency: String? = null,
    val orderDetails: OrderDetails? = null
): java.io.Serializable
