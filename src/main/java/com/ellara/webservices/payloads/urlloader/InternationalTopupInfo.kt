/*
 * Carries a nullable isFirst flag and points count, usable with Gson, kotlinx.serialization and
 * Java serialization.
 */
package com.ellara.webservices.payloads.urlloader

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class InternationalTopupInfo(
	@SerializedName("isFirst")
	var isFirst: Boolean?,
	@SerializedName("points")
	var points: Int?
): java.io.Serializable
