/*
 * Holds a single referral code string, which is null when none is supplied.
 */
package com.ellara.webservices.responses

class GenerateReferCodeModel(
    val referralCode: String? = null
) {

}
