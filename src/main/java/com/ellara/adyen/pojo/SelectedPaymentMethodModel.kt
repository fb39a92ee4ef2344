/*
 * Holds one payment choice: an Int type code (default 0), the fetched payment-methods response and
 * an optional stored card.
 */
package com.ellara.adyen.pojo

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod

data class SelectedPaymentMethodModel(
    val paymentMethodType: Int = 0,
    var storePaymentMethodModel: PaymentMethodsApiResponse? = null,
    val selectedCard: StoredPaymentMethod? = null

)
