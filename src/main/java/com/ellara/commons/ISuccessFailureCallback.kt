/*
 * Callback that reports success without data, or failure with an optional ErrorMessage.
 */
package com.ellara.commons

interface ISuccessFailureCallback {
    fun onSuccess()
    fun onFailure(errorMessage: ErrorMessage?)
}
