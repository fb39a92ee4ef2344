/*
 * Holds a voucher top-up reply with balances and applied credit kept as strings; result maps to
 * its own name.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName

data class VoucherTopUpResponse(
    @SerializedName("balancebefore")
    val balanceBefore: String? = null,
    @SerializedName("creditapplied")
    val creditApplied: String? = null,
    @SerializedName("balanceafter")
    val balanceAfter: String? = null,
    val result: String? = null
)
