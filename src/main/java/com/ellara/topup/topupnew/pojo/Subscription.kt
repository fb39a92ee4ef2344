/*
 * Subscription settings nested in a top-up order; all fields default to null.
 */
package com.ellara.topup.topupnew.pojo

data class Subscription(
    val threshHold: Int? = null,
    val subscriptionId: String? = null,
    val isSubscription: Boolean? = null
)
