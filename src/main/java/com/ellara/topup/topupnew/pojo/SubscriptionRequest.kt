/*
 * Subscription request whose threshold is a Double, unlike the Int in Subscription.
 */
package com.ellara.topup.topupnew.pojo

data class SubscriptionRequest(
    val threshHold: Double? = null,
    val subscriptionId: String? = null,
    val subscriptionType: Int? = null
)
