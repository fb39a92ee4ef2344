/*
 * Destination detail payload bundling a rate, top bundles, global credit, welcome bundles, bundle
 * destination rates and three separate popups. Every field is nullable and defaults to null, so
 * callers must check each one before use.
 */
package com.ellara.webservices.responses

import com.ellara.webservices.responses.bundles.BundleDestinationRates
import com.ellara.webservices.responses.bundles.GlobalCredit
import com.ellara.webservices.responses.bundles.WelcomeBundles

class DestDetailResponse(
    val rate: DetailRate? = null,
    val bundles: List<TopBundle>? = null,
    val globalCredit: GlobalCredit? = null,
    val welcomeBundles: List<WelcomeBundles>? = null,
    val bundleDestinationRates: BundleDestinationRates? = null,
    val globalCreditPopup: AccountTopUpPopUp? = null,
    val welcomeBundlePopup: AccountTopUpPopUp? = null,
    val paygBundlePopup: AccountTopUpPopUp? = null
)
