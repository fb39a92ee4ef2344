/*
 * Links new card details to an order id; both default to null.
 */
package com.ellara.mobiletopup.pojo

data class NewCardRequest(
    val newCardDetails: NewCardDetails? = null,
    val orderId: Int? = null,
)
