/*
 * Holds a heading and descripion text pair, both reassignable and defaulting to empty strings.
 */
package com.ellara.webservices.responses.rewardcenter

data class LoyaltyTermsInfo(
    var heading: String? = "",

    var descripion: String? = ""
)
