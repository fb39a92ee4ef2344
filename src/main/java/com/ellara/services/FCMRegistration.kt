/*
 * Carries one token string, which defaults to empty when none is given.
 */
package com.ellara.services

data class FCMRegistration(
        val token: String = ""
)
