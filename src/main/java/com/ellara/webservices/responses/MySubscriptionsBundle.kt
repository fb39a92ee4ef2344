/*
 * Groups top-up, active bundles and auto top-up details; only topup has a default value.
 */
package com.ellara.webservices.responses

class MySubscriptionsBundle(
    val topup: TopUpBundle? = null,
    val bundles: List<ActiveBundles>?,
    val autoTopup: AutoTopUpResponse?
)
