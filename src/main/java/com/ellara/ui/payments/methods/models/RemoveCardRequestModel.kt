/*
 * Request body for removing a saved card; every field is nullable and defaults to null.
 */
package com.ellara.ui.payments.methods.models

data class RemoveCardRequestModel(
    val cardToken: String? = null,
    val usePay360: Boolean? = null,
    val cv2: String? = null
)
