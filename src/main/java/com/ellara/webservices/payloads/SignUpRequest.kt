/*
 * Bundles app and device information, an authTx string, the msisdn and a signup version, each
 * mapped by Gson to the same-named JSON key.
 */
package com.ellara.webservices.payloads

import com.google.gson.annotations.SerializedName

data class SignUpRequest(
        @SerializedName("appInf")
        val appInf: AppInf,
        @SerializedName("authTx")
        val authTx: String,
        @SerializedName("deviceInf")
        val deviceInf: DeviceInf,
        @SerializedName("msisdn")
        val msisdn: String,
        @SerializedName("signupVer")
        val signupVer: Int
)
