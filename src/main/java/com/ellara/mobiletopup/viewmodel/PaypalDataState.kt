/*
 * Holds a PayPal result as an Error with an error message or a Success with the response; both may
 * be null.
 */
package com.ellara.mobiletopup.viewmodel

import com.ellara.commons.ErrorMessage
import com.ellara.webservices.responses.PaypalSendGetResponse

sealed class PaypalDataState {
    data class Error(var error: ErrorMessage? = null) : PaypalDataState()
    data class Success(var data: PaypalSendGetResponse? = null) : PaypalDataState()

}
