/*
 * Outcome of deleting: an error message or the returned Boolean, both nullable.
 */
package com.ellara.cart

import com.ellara.commons.ErrorMessage

sealed class CartDeleteDataState {
    data class Error(var error: ErrorMessage? = null) : CartDeleteDataState()
    data class Success(var data: Boolean? = null) : CartDeleteDataState()
}
