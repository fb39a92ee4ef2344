/*
 * Gson model holding msisdn, email and canBeContacted; each field defaults to null when the JSON
 * omits it.
 */
package com.ellara.webservices.responses.login

import com.google.gson.annotations.SerializedName

data class EmailRegistration(

    @field:SerializedName("canBeContacted")
    val canBeContacted: Boolean? = null,

    @field:SerializedName("msisdn")
    val msisdn: String? = null,

    @field:SerializedName("email")
    val email: String? = null
)
