/*
 * Wraps a result of DeleteReasons: success holds a nullable list, error holds an ErrorMessage,
 * both defaulting to null.
 */
package com.ellara.ui.myAccount.updateAccount

import com.ellara.commons.ErrorMessage
import com.ellara.ui.generalSettings.notifications.DeleteReasons

sealed  class ReasonsDataState{
    data class Success(var data: List<DeleteReasons>? = null):ReasonsDataState()
    data class Error(var error: ErrorMessage? = null):ReasonsDataState()
}
