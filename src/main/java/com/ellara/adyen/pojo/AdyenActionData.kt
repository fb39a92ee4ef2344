/*
 * Serializable pair of optional strings; each field defaults to null when missing from input.
 */
package com.ellara.adyen.pojo

import kotlinx.serialization.Serializable

@Serializable
data class AdyenActionData (
    val md : String? = null,
    val paReq : String? = null
)
