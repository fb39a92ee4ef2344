/*
 * Carries the nullable promotion sections of a payload, with Gson's SerializedName fixing the JSON
 * key for each property.
 */
package com.ellara.webservices.payloads.urlloader

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * It is marked for kotlinx serialization and also implements java.io.Serializable, so instances
 * can be Java-serialized as well.
 */
@Serializable
data class VoucherifyAirshipInfo (
    @SerializedName("coupon")        var coupon: CouponInfo?,
    @SerializedName("referral")      var referral: ReferralInfo?,
    @SerializedName("directPromotion")      var directPromotion: DirectPromotionInfo?,
    @SerializedName("bundle")      var bundle: BundleInfo?,
    @SerializedName("topup")      var topup: TopupInfo?,
    @SerializedName("internationalTopup")      var internationalTopup: InternationalTopupInfo?
): java.io.Serializable
