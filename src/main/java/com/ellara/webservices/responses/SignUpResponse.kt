/*
 * Sign-up result giving the msisdn and whether the account already existed.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName

data class SignUpResponse(val msisdn: String = "", @SerializedName("isExistingUser") val isExistingUser: Boolean = false)
