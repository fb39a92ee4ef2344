/*
 * Offers reply holding the countries, the default country, and the offers nested under
 * channel.items.
 */
package com.ellara.webservices.payloads.offers

data class OfferPayload(
    val country: List<CountryModel>? = null,
    val defaultCountry: CountryModel? = null,
    val channel: Channel? = null
) {
    data class Channel(val items: MutableList<OfferItem>? = null)
}
