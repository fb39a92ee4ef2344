/*
 * Carries a referral code check result; each field is nullable and defaults to null.
 */
package com.ellara.webservices.responses.referfriend

data class ValidateReferralCodeModel(
    val discountType: Int? = null,
    val isValid: Boolean? = null,
    val value: Double? = null
)
