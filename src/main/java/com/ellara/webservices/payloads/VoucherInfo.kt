/*
 * Gson voucher payload: only voucherCode is renamed to vouchercode, and deviceType defaults to 2
 * if omitted.
 */
package com.ellara.webservices.payloads

import com.google.gson.annotations.SerializedName

data class VoucherInfo (
        @SerializedName("vouchercode") val voucherCode: String,
        val msisdn: String,
        val pin:String,
        val appsFlyerId: String,
        val deviceType: Int = 2
)
