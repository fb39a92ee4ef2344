/*
 * Groups a card payment request for an order: new or existing card details, browser info and a
 * return URL, all nullable.
 */
package com.ellara.topup.topupnew.pojo

import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import com.ellara.adyen.pojo.BrowserInfo

data class AdyenExistingCardReqeust(
    val newCardDetails: NewAdyenCardDetails? = null,
    val browserDetails: BrowserInfo? = null,
    val orderId: Int? = null,
    val returnUrl: String? = null,
    val existingCardDetails: CardPaymentMethod? = null
)
