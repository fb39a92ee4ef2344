/*
 * Models the result of loading a cart item: either Success, with the item, or Error, with its
 * message.
 */
package com.ellara.mobiletopup.viewmodel

import com.ellara.cart.pojo.CartItemPojo
import com.ellara.commons.ErrorMessage

sealed class CartDataState {

    data class Success(
        var data      : CartItemPojo? = null

    ) : CartDataState()

    data class Error(

        var error     : ErrorMessage? = null

    ) : CartDataState()
}
