/*
 * Gson model of call settings; port, url and isTLS stay null when the JSON omits them.
 */
package com.ellara.webservices.responses.login

import com.google.gson.annotations.SerializedName

data class A2ACallSettings(

    @field:SerializedName("port")
    val port: String? = null,

    @field:SerializedName("isTLS")
    val isTLS: Boolean? = null,

    @field:SerializedName("url")
    val url: String? = null
)
