/*
 * Destination list response mapped with Gson, where each SerializedName ties a property to its
 * JSON key. The three lists default to null, but both popup properties are non-null constructor
 * parameters with no default.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName
import com.ellara.data.entities.Destination
import com.ellara.webservices.responses.bundles.WelcomeBundles

class DestinationResponse(
    @SerializedName("countryDestinations")
    var destinations: List<Destination>? = null,
    @SerializedName("topBundleDestinations")
    var topBundles: List<TopBundle>? = null,
    @SerializedName("topWelcomeBundleDestinations")
    var topWelcomeBundleDestinations: List<WelcomeBundles>? = null,
    @SerializedName("welcomeBundlePopup")
    var welcomeBundlePopup: AccountTopUpPopUp,
    @SerializedName("paygBundlePopup")
    var paygBundlePopup: AccountTopUpPopUp
)
