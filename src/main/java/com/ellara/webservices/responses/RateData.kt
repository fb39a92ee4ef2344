/*
 * Describes a rate entry of nullable strings that can be used as a list item; Gson reads
 * offPeakPrice from the JSON key offpeakPrice.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName
import com.ellara.commons.ListItem

class RateData(
	var name: String? = null,
	var price: String? = null,
	@SerializedName("offpeakPrice")
	var offPeakPrice: String? = null
) : ListItem
