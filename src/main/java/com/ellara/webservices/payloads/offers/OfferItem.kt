/*
 * Offer data with matchers that pick offers from a list by country id, by promotion status or by
 * both.
 */
package com.ellara.webservices.payloads.offers

/**
 * One offer; promotionStatus is "Active" or "UpComing", matched against the English filter keys.
 */
data class OfferItem(
    val countryId: String? = null,
    val countryName: String? = null,
    val flagUrl: String? = null,
    val operatorName: String? = null,
    val denomination: String? = null,
    val title2: String? = null,
    val description: String = "",
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val promotionStatus: String? = null
) {
    /**
     * This is plain equality, so two null ids also match.
     */
    fun hasSameCountry(countryId: String?) = this.countryId == countryId

    /**
     * The match ignores case, so "active" matches "Active". A null promotionStatus matches only a
     * null promotion.
     */
    fun hasSamePromotionStatus(promotion: String?) = promotionStatus.equals(promotion, true)

    fun hasSameCountryAndPromotion(countryId: String?, promotion: String?) =
        hasSameCountry(countryId) && hasSamePromotionStatus(promotion)
}
