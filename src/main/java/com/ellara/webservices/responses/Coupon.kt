/*
 * Response model holding an optional status flag and campaign name; it is serializable both with
 * kotlinx and as a Java Serializable.
 */
package com.ellara.webservices.responses

import kotlinx.serialization.Serializable

@Serializable
data class Coupon(
    val status: Boolean? = null,
    val campaignName: String? = null
) : java.io.Serializable {
}
