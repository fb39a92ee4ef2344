/*
 * Rate detail for one destination that can be shown as a ListItem, with Gson keys for the
 * off-peak, flag image and SMS bundle fields.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName
import com.ellara.commons.ListItem

class DetailRate(
    var id: String? = null,
    var destination: String? = null,
    var rates: List<RateData>? = null,
    @SerializedName("showOffpeak")
    var showOffPeak: Boolean = false,
    @SerializedName("flagImageUrl")
    var flagImageUrl: String? = null,
    @SerializedName("bundlesms")
    var bundleSms: String? = null,
    @SerializedName("bundlesmstitle")
    var bundleSmsTitle: String? = null
) : ListItem
