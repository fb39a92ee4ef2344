/*
 * Holds a provider's display name and icon URL, both nullable.
 */
package com.ellara.transfer

data class ProviderTitle(
    val name: String? = null,
    val iconUrl: String? = null,
)
