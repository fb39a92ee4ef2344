/*
 * Holds a single eligibility flag, which is null when no value is supplied.
 */
package com.ellara.webservices.responses

class IsUserEligibleForReferModel(
    val isEligibile: Boolean? = null
) {

}
