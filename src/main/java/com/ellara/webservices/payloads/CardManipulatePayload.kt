/*
 * Gson body holding a card token and cv2; either may be null.
 */
package com.ellara.webservices.payloads

import com.google.gson.annotations.SerializedName

data class CardManipulatePayload(
    @SerializedName("cardToken")
    val cardToken: String? = null,
    @SerializedName("cv2")
    val cv2: String? = null
)
