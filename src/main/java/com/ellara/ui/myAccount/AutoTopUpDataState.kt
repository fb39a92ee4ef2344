/*
 * An auto top-up result is either Success holding the response or Error holding a message, both
 * defaulting to null.
 */
package com.ellara.ui.myAccount

import com.ellara.commons.ErrorMessage
import com.ellara.webservices.responses.AutoTopUpResponse

sealed class AutoTopUpDataState {
    data class Success(var data: AutoTopUpResponse? = null) : AutoTopUpDataState()
    data class Error(var error: ErrorMessage? = null) : AutoTopUpDataState()
}
