/*
 * Passes a deferred link slug to a new Airship deep-link handler.
 */
package com.ellara.home

import com.ellara.analyitics.airship.deeeplink.AirshipDeepLinkHandler

internal fun HomeActivity.openDeferredDeepLink(slug: String) {
    AirshipDeepLinkHandler(applicationContext).handleDeepLink(slug, true)
}
