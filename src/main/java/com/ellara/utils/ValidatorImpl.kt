/*
 * Implements Validator. A null email is invalid, and a string of only spaces is not empty.
 */
package com.ellara.utils

import androidx.core.util.PatternsCompat
import javax.inject.Inject

class ValidatorImpl @Inject constructor() : Validator {

    override fun isValidEmail(email: String?): Boolean {
        email?.let {
            return PatternsCompat.EMAIL_ADDRESS.matcher(it).matches()
        }
        return false
    }

    override fun isEmptyOrNull(data: String?): Boolean {
        return data.isNullOrEmpty()
    }

}
