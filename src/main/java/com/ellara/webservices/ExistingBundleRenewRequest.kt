/*
 * Joins auto-renewal settings and a saved card into one request body.
 */
package com.ellara.webservices

data class ExistingBundleRenewRequest (val AutoRenewalInfo: AutoRenewalInfo,val ExistingCardInfo: ExistingCardInfo)
