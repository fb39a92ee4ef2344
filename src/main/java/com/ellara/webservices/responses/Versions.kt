/*
 * Gson-mapped lists of disabled-notice text and disabled Android version strings, read under
 * snake_case keys.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName

data class Versions(
    @SerializedName("disabled_message")
    val disabledMessage: List<String>,
    @SerializedName("disabled_versions_android")
    val disabledAndroidVersions: List<String>
)
