/*
 * Pairs a bundle id with its auto-renew flag, using capitalized property names.
 */
package com.ellara.webservices.responses

data class BundleInfo(val BundleId: String, val IsBundleAutoRenew: Boolean)
