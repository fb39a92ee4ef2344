/*
 * Holds a billing address; every field is nullable and defaults to null, so a partial address can
 * be built.
 */
package com.ellara.mobiletopup.pojo

data class BillingAddress(
  val city: String? = null,
  val countryCode: String? = null,
  val addressL1: String? = null,
  val addressL2: String? = null,
  val postCode: String? = null,
  val addressL3: String? = null,
  val addressL4: String? = null,
  val region: String? = null
)
