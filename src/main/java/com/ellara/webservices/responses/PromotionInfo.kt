/*
 * Holds optional promotion details, with one nullable field per kind of promotion, so it can be
 * decoded by kotlinx.serialization and also stored through Java serialization.
 */
package com.ellara.webservices.responses

import com.ellara.webservices.payloads.urlloader.DirectPromotionInfo
import com.ellara.webservices.payloads.urlloader.InternationalTopupInfo
import com.ellara.webservices.payloads.urlloader.ReferralInfo
import com.ellara.webservices.payloads.urlloader.BundleInfo
import com.ellara.webservices.payloads.urlloader.TopupInfo
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload may carry any subset of these promotions, and absent
 * keys decode to null.
 */
@Serializable
data class PromotionInfo(
	val coupon: Coupon? = null,
	val topup: TopupInfo? = null,
	val referral: ReferralInfo? = null,
	val bundle: BundleInfo? = null,
	val internationalTopup: InternationalTopupInfo? = null,
	val directPromotionInfo:DirectPromotionInfo?=null
) : java.io.Serializable
