/*
 * Pairs a bundle id with its auto-renew flag, using lower-camel property names.
 */
package com.ellara.webservices.responses

data class BundleRes(val bundleId: String, val isBundleAutoRenew: Boolean)
