/*
 * Holds a wallet payment result as Error or Success; Success's message has no default, so every
 * caller must pass it, even as null.
 */
package com.ellara.mobiletopup.viewmodel

import com.ellara.commons.ErrorMessage
import com.ellara.mobiletopup.pojo.WalletPaymentResponse

sealed class WalletDataState {
    data class Error(var error: ErrorMessage? = null) : WalletDataState()
    data class Success(var data: WalletPaymentResponse? = null, var message: String?) : WalletDataState()

}
