/*
 * Outcome of one API call: success means no exception and a "Success" status in any letter case.
 */
package com.ellara.webservices

import com.ellara.commons.ErrorMessage
import com.ellara.webservices.responses.WebResponse

data class ApiResult<T: Any>(
    val statusCode: Int = 200,
    val result: WebResponse<T>? = null,
    val exception: Throwable? = null,
    val errorMessage: ErrorMessage? = null
) {
    fun isSuccessful() = exception == null && result?.status.equals("Success", true)

    /**
     * The JvmName keeps this getter from clashing with isSuccessful() on the JVM.
     */
    val isSuccessful: Boolean
        @JvmName("isSuccessfulValue") get() = isSuccessful()
}
