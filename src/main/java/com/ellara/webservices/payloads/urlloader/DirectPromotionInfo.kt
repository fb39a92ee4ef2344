/*
 * Carries only a nullable status flag, read from the JSON key "status" and Java-serializable.
 */
package com.ellara.webservices.payloads.urlloader

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class DirectPromotionInfo(
	@SerializedName("status")
	var status: Boolean?
): java.io.Serializable
