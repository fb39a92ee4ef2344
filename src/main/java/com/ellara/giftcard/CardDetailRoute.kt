/*
 * Serializable singleton with no fields, so it carries no data.
 */
package com.ellara.giftcard

import kotlinx.serialization.Serializable

@Serializable
object CardDetailRoute
