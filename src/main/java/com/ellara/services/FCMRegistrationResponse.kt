/*
 * Holds a reply's message, status and boolean payload, each with defaults.
 */
package com.ellara.services

data class FCMRegistrationResponse (
        var message: String = "",
        var status: String = "",
        var payload: Boolean = false
)
