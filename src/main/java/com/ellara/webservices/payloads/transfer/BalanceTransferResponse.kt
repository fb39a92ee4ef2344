/*
 * Mutable balance-transfer result with status, amount and currency, a reference and nested
 * VoucherifyAirshipInfo; no property carries a serialized-name annotation.
 */
package com.ellara.webservices.payloads.transfer

import com.ellara.webservices.payloads.urlloader.VoucherifyAirshipInfo

data class BalanceTransferResponse(
    var errorCode: Int,
    var status: String,
    var message: String,
    var amount: Double,
    var currency: String,
    var referance: String,
    var voucherifyInfo: VoucherifyAirshipInfo,
)
