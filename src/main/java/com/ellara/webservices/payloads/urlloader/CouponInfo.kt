/*
 * Carries a nullable campaign name and status flag for Gson, kotlinx.serialization and Java
 * serialization.
 */
package com.ellara.webservices.payloads.urlloader

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CouponInfo(
	@SerializedName("campaignName")
	var campaignName: String?,
	@SerializedName("status")
	var status: Boolean?
): java.io.Serializable
