/*
 * Gson request body for a call, keyed by each SerializedName.
 */
package com.ellara.data

import com.google.gson.annotations.SerializedName

/**
 * Only destination and via lack defaults.
 */
data class LocalAccessCallRequest(
    @SerializedName("destination")
    var destination: String,
    @SerializedName("via")
    var via: String,
    @SerializedName("isAndroid")
    var isAndroid: Boolean = true,
    @SerializedName("AndroidAllowedVersion")
    var AndroidAllowedVersion: String = "5.5.1"
)
