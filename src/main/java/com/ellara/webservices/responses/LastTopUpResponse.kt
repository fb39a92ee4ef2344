/*
 * Holds the most recent top-up as Gson maps it from JSON; every field is nullable, so any missing
 * key stays null.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName

data class LastTopUpResponse(

    @SerializedName("reference")
    val reference: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("method")
    val method: String? = null,
    @SerializedName("transDate")
    val transDate: String? = null,
    @SerializedName("autoTopUp")
    val autoTopUp: AutoTopUp? = null,
)
