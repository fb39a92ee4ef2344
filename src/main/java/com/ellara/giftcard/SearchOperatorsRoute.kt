/*
 * Serializable holder for an optional operators string; absent input decodes as null.
 */
package com.ellara.giftcard

import kotlinx.serialization.Serializable

@Serializable
data class SearchOperatorsRoute(val operators: String? = null)
