/*
 * Holds a bundle's fields and destinations. getBundleDetails joins the detail lines with newlines
 * and returns an empty string when details is null.
 */
package com.ellara.webservices.responses

data class BundleData(
    var id: String? = null,
    var name: String? = null,
    var price: String? = null,
    var details: List<String>? = null,
    var destinations: List<String>? = null,
    var isOffer: Boolean
) {
    fun getBundleDetails() : String = details?.joinToString(separator = "\n") ?: ""


}
