/*
 * Describes a reward product by points, price and skuId, plus a reassignable isChecked flag that
 * starts false.
 */
package com.ellara.webservices.responses.rewardcenter

data class RewardProduct(
    val points: Int? = null,
    val price: Int? = null,
    val skuId: String? = null,
    var isChecked:Boolean=false
)
