/*
 * Send-SMS result in which only the first entry of results decides the message and the success
 * flag.
 */
package com.ellara.webservices.responses

import java.util.Locale

class SendSmsResponse(val balance: String? = null, val results: List<Results>? = null) {


    /**
     * Gives an empty string when results are null or empty.
     */
    val message: String?
        get() = if (results == null || results!!.isEmpty()) "" else results!![0].message

    val isSuccessful: Boolean
        get() {
            // Matches "success" ignoring case; a missing first entry or status gives false.
            return "success".equals(results?.getOrNull(0)?.status?.lowercase(Locale.ENGLISH))
        }

    class Results {
        var message: String? = null
        var destination: String? = null
        var status: String? = null
    }


}
