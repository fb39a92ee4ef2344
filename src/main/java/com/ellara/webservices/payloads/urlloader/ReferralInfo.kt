/*
 * Holds one nullable referral flag read from a JSON payload.
 */
package com.ellara.webservices.payloads.urlloader

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the annotated key and kotlinx serialization reads the property name, and here the two
 * match.
 */
@Serializable
data class ReferralInfo(
    @SerializedName("isReferredUser")
    var isReferredUser: Boolean?
): java.io.Serializable
