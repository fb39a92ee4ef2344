package com.ellara.topup.topupnew.pojo

import kotlinx.serialization.Serializable

/**
 * The follow-up step (such as a 3-D Secure challenge) that a card payment answer may carry. It is
 * encoded as JSON and read back as the Adyen card component's own Action.
 */
@Serializable
data class Action(
    val type: String? = null,
    val paymentMethodType: String? = null,
    val paymentData: String? = null
) : java.io.Serializable
