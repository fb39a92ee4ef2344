/*
 * Serializable object with no properties, so it carries nothing beyond its own identity.
 */
package com.ellara.giftcard

import kotlinx.serialization.Serializable

@Serializable
object GiftCardPaymentMethodRoute
