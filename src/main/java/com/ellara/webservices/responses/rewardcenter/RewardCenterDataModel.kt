/*
 * Groups customer points, loyalty campaigns, reward products and terms info; only customerPoints
 * can be reassigned, and every field defaults to null.
 */
package com.ellara.webservices.responses.rewardcenter

data class RewardCenterDataModel(
    var customerPoints: Int? = null,
        val loyaltyCampaigns: List<LoyaltyCampaign>? = null,
    val rewardProducts: List<RewardProduct>? = null,
    val loyaltyTermsInfo: LoyaltyTermsInfo? = null
)
