/*
 * Models the result of loading saved cards: either Success, with the response and a message, or
 * Error, with an error message.
 */
package com.ellara.mobiletopup.viewmodel

import com.ellara.commons.ErrorMessage
import com.ellara.topup.topupnew.pojo.AdyenCardsResponse

sealed class CardDataState {

    data class Success(
            var data      : AdyenCardsResponse? = null,
            var message   : String?
    ) : CardDataState()

    data class Error(

            var error     : ErrorMessage? = null

    ) : CardDataState()
}
