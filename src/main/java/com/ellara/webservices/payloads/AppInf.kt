/*
 * Describes the app's language and version for a request body; both product codes default to fixed
 * values unless the caller supplies others.
 */
package com.ellara.webservices.payloads

import com.google.gson.annotations.SerializedName

data class AppInf(

    @SerializedName("appLanguage")
    val appLanguage: String,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("productCode")
    val productCode: String = "THA",
    @SerializedName("productItemCode")
    val productItemCode: String = "THAApp"
)
