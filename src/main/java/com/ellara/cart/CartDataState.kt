/*
 * Outcome of a cart fetch: either an error message or the cart payload, both nullable.
 */
package com.ellara.cart

import com.ellara.cart.pojo.CartItem
import com.ellara.commons.ErrorMessage

sealed class CartDataState {
    data class Error(var error: ErrorMessage? = null) : CartDataState()
    data class Success(var data: CartItem? = null) : CartDataState()
}
