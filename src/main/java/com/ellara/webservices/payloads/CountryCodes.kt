/*
 * Wraps a list of country code strings in a single object.
 */
package com.ellara.webservices.payloads

data class CountryCodes(val countryCodes: List<String>)
