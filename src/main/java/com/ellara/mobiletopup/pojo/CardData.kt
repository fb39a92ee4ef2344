/*
 * Holds entered card details and save/default choices; every field defaults to null.
 */
package com.ellara.mobiletopup.pojo

data class CardData(
  val cardNumber: String? = null,
  val expiryDate: String? = null,
  val nameOnCard: String? = null,
  val securityCode: String? = null,
  val shouldSaveCard: Boolean? = null,
  val isDefaultCard: Boolean? = null
)
