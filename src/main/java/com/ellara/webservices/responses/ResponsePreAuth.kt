/*
 * Holds the transaction token read from the JSON field token_tx, which may be null.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName

data class ResponsePreAuth (@SerializedName("token_tx") val tokenTx: String? = null)
