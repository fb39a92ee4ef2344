/*
 * Request body that Gson serializes under the JSON keys named in each @SerializedName annotation.
 */
package com.ellara.webservices.payloads

import com.google.gson.annotations.SerializedName

data class PreAuthRequest(
    @SerializedName("deviceUuid") val deviceUuid: String? = null,
    @SerializedName("productCode") val productCode: String = "THA",
    @SerializedName("productItemCode") val productItemCode: String = "THAApp",
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("email") val email: String? = null
)
