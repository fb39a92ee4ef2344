/*
 * Gson model holding a token and its expiry as raw strings, null when absent.
 */
package com.ellara.webservices.responses.login

import com.google.gson.annotations.SerializedName

data class Jwt(

    @field:SerializedName("expiry")
    val expiry: String? = null,

    @field:SerializedName("token")
    val token: String? = null
)
