/*
 * Contract for string checks on email addresses and empty input.
 */
package com.ellara.utils

interface Validator {
    fun isValidEmail(email: String?): Boolean
    fun isEmptyOrNull(data: String?): Boolean
}
