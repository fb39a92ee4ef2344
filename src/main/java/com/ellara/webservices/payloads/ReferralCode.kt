/*
 * Wraps a single non-null referral code string as its only property.
 */
package com.ellara.webservices.payloads

data class ReferralCode(
    val referralCode: String
)
