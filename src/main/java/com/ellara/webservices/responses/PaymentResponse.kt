/*
 * Groups optional bundle, international top-up and top-up details for one payment, serializable
 * with kotlinx.serialization and Java serialization.
 */
package com.ellara.webservices.responses

import com.ellara.webservices.BundleInfo
import com.ellara.webservices.IntTopupInfo
import com.ellara.webservices.TopupInfo

@kotlinx.serialization.Serializable
data class PaymentResponse(
    var bundleInfo: BundleInfo?,
    var intTopupInfo: IntTopupInfo?,
    var topupInfo: TopupInfo?
):java.io.Serializable
