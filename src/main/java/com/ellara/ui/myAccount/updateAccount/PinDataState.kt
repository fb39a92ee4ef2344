/*
 * Wraps a Pin result as either a nullable Boolean success or an ErrorMessage failure.
 */
package com.ellara.ui.myAccount.updateAccount

import com.ellara.commons.ErrorMessage

sealed  class PinDataState{
    data class Success(var data: Boolean? = null):PinDataState()
    data class Error(var error: ErrorMessage? = null):PinDataState()
}
