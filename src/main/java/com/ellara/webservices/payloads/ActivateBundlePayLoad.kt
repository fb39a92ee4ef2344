/*
 * Request body for bundle activation, wrapping a single BundleInfo.
 */
package com.ellara.webservices.payloads

data class ActivateBundlePayLoad(val bundleInfo: BundleInfo)
