/*
 * Immutable state of a balance transfer: progress, error, message, title and payload. Each field
 * defaults to false or null, so copy can change single fields.
 */
package com.ellara.transfer

import com.ellara.commons.ErrorMessage
import com.ellara.webservices.payloads.BalanceTransferPayload

data class TransferStatus(
    val inProgress: Boolean = false,
    val errorMessage: ErrorMessage? = null,
    val message: String? = null,
    val transferTitle: String? = null,
    val balanceTransferPayload: BalanceTransferPayload? = null,
    val errorCode: Int? = null
)
