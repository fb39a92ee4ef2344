/*
 * Gson request body holding one optional email, sent under the key email.
 */
package com.ellara.webservices.payloads

import com.google.gson.annotations.SerializedName

data class VerifyEmailRequest(
    @SerializedName("email")
    val email: String? = null

)
