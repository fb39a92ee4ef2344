/*
 * Serializable class with two mutable flags; isEditMethod is false unless given.
 */
package com.ellara.giftcard

import kotlinx.serialization.Serializable

@Serializable
data class CardPaymentMethodRoute (
    var isPaypal: Boolean,
    var isEditMethod: Boolean = false
)
