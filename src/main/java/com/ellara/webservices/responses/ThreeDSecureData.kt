/*
 * Plain holder for five required, non-nullable strings with no defaults.
 */
package com.ellara.webservices.responses

data class ThreeDSecureData(val pareq:String, val redirectUrl:String, val returnUrl:String, val transactionId:String, val type:String)
