/*
 * Holds one loyalty campaign's name, points and type, each nullable and defaulting to null.
 */
package com.ellara.webservices.responses.rewardcenter

data class LoyaltyCampaign(
    val loyaltyName: String? = null,
    val loyaltyPoints: Int? = null,
    val loyaltyType: Int? = null
)
