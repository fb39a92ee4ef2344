/*
 * Bundles top-up identifiers; every field is nullable and defaults to null.
 */
package com.ellara.mobiletopup.pojo

data class MobileTopupDetails(
    val variationId: String? = null,
    val toMsisdn: String? = null,
    val countryCode: String? = null,
    val operatorShortcode: String? = null,
)
