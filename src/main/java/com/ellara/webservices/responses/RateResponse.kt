/*
 * Holds two nullable Destination lists, which Gson fills from the JSON keys countryDestinations
 * and topCountryDestinations.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName
import com.ellara.data.entities.Destination

class RateResponse(
	@SerializedName("countryDestinations")
	var destinations: List<Destination>? = null,
	@SerializedName("topCountryDestinations")
	var topRates: List<Destination>? = null
)
