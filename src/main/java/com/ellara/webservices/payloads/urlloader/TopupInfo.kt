/*
 * Holds top-up details from a JSON payload: a first-time flag and a point count.
 */
package com.ellara.webservices.payloads.urlloader

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Both fields are nullable, and each JSON key matches its property name for both Gson and kotlinx
 * serialization.
 */
@Serializable
data class TopupInfo(
    @SerializedName("isFirst")
    var isFirst : Boolean?,
    @SerializedName("points")
    var points : Int?
)
: java.io.Serializable
