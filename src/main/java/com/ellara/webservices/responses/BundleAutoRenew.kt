/*
 * Carries an auto-renew flag, an appsFlyerId and a device type, which defaults to 2.
 */
package com.ellara.webservices.responses

class BundleAutoRenew(
    val IsBundleAutoRenew: Boolean,
    val appsFlyerId: String,
    val deviceType: Int = 2
)
