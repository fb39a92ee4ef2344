/*
 * Carries browser details as a serializable data class whose fields are all optional and null by
 * default.
 */
package com.ellara.adyen.pojo

import kotlinx.serialization.Serializable

/**
 * The defaults let decoding accept input that lacks any of these keys, leaving that field null.
 */
@Serializable
data class BrowserInfo(
    val acceptHeader: String? = null,
    val colorDepth: Int? = null,
    val javaEnabled: Boolean? = null,
    val language: String? = null,
    val screenHeight: Int? = null,
    val screenWidth: Int? = null,
    val timeZoneOffsetMins: Int? = null,
    val userAgent: String? = null
)
