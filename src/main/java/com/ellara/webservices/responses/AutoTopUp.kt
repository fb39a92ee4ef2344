/*
 * Holds auto top-up fields mapped from JSON by Gson; every field is nullable, so keys missing from
 * the JSON are left null.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName

data class AutoTopUp (

    @SerializedName("topup")
    val topup : Double? = null,

    @SerializedName("threshold")
    val threshold : Int? = null,

    @SerializedName("currency")
    val currency : String? = null,

    @SerializedName("autoTopUpStatus")
    val autoTopUpStatus : Boolean? = null,

    @SerializedName("msisdn")
    val msisdn : String? = null
)
