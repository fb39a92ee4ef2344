/*
 * Request body that switches auto-renewal on or off for one bundle.
 */
package com.ellara.webservices.payloads

data class AutoRenewBundleRequest(
    val AutoRenewal: Boolean,
    val BundleId: String)
