/*
 * Pairs an email address with a canSend flag, defaulting to false and blank.
 */
package com.ellara.webservices.payloads

data class Email(
    val canSend: Boolean = false,
    val email: String = ""
)
