/*
 * Gson model of offline and online strings, each null when its key is absent.
 */
package com.ellara.webservices.responses.login

import com.google.gson.annotations.SerializedName

data class LocalaccessItem(

	@field:SerializedName("offline")
	val offline: String? = null,

	@field:SerializedName("online")
	val online: String? = null
)
