/*
 * Represents an order result as either an Error holding a message or a Success holding the
 * response.
 */
package com.ellara.mobiletopup.viewmodel

import com.ellara.cart.pojo.OrderResponse
import com.ellara.commons.ErrorMessage

sealed class OrderDataState {
    data class Error(var error: ErrorMessage? = null) : OrderDataState()
    data class Success(var data: OrderResponse? = null) : OrderDataState()

}
