/*
 * Wraps a service reply with its payload; the two checks judge success from different fields.
 */
package com.ellara.webservices.responses

import java.util.Locale

data class WebResponse<out T>(
    val message: String,
    val status: String?,
    val result: String?,
    var errorCode: Int,
    val payload: T
) {

    fun isSuccessful(): Boolean {
        // Status is trimmed and lowercased with the English locale, so " Success " passes, but
        // result must be exactly "success".
        return "success" == status?.trim()?.lowercase(Locale.ENGLISH) || "success" == result
    }

    fun isResultSuccess(): Boolean {
        return "success" == result
    }
}
