/*
 * Wraps one bundle id, which Gson maps to the JSON key BundleId.
 */
package com.ellara.webservices.payloads

import com.google.gson.annotations.SerializedName

data class BundleInfo( @SerializedName("BundleId")val bundleId: String)
