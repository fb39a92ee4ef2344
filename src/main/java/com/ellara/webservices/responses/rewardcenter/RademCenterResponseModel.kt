/*
 * Wraps a single nullable isRedeemed flag, which stays null when no value is supplied.
 */
package com.ellara.webservices.responses.rewardcenter

data class RademCenterResponseModel(
    val isRedeemed: Boolean? = null
)
