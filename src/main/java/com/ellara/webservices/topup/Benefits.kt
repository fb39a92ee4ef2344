/*
 * Holds benefit values as nullable strings, each null when absent, and can be serialized with
 * kotlinx.serialization and with Java serialization.
 */
package com.ellara.webservices.topup

import kotlinx.serialization.Serializable

@Serializable
data class Benefits(
    val credits: String? = null,
    val giftCard: String? = null,
    val giftCardUnit: String? = null,
    val description: String? = null,
    val `data`: String? = null,
    val dataUnit: String? = null,
    val minutes: String? = null,
    val sms: String? = null,
) : java.io.Serializable
