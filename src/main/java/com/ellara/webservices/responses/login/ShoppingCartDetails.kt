/*
 * Gson-mapped holder for a cart item count and an enable flag, both null when absent.
 */
package com.ellara.webservices.responses.login

import com.google.gson.annotations.SerializedName

data class ShoppingCartDetails(

    @SerializedName("totalCount")
    val totalCount: Int? = null,

    @SerializedName("isEnable")
    val isEnable: Boolean? = null
)
