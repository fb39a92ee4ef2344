/*
 * Declares a serializable singleton object that serves as a navigation route key.
 */
package com.ellara.giftcard

import kotlinx.serialization.Serializable

@Serializable
object OrderSummaryRoute
