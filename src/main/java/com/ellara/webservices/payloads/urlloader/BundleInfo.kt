/*
 * Bundle data set up for Gson, kotlinx.serialization and Java serialization; both fields are
 * nullable but have no defaults.
 */
package com.ellara.webservices.payloads.urlloader

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class BundleInfo (
    @SerializedName("isWelcome")
    var isWelcome: Boolean?,
    @SerializedName("points")
    var points: Int?
): java.io.Serializable
