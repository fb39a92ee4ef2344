/*
 * Holds card payment details whose number, expiry and security code are kept as strings named
 * encrypted; each field is nullable and defaults to null.
 */
package com.ellara.topup.topupnew.pojo

data class NewAdyenCardDetails(
    val holderName: String? = null,
    val encryptedCardNumber: String? = null,
    val encryptedExpiryMonth: String? = null,
    val type: String? = null,
    val shouldSaveCard: Boolean? = null,
    val brand: String? = null,
    val encryptedExpiryYear: String? = null,
    val encryptedSecurityCode: String? = null,
    val threeDS2SdkVersion: String? = null,
    val billingAddress: AdyenBillingAddress? = null
)
