/*
 * Holds the profile fields returned by an update and copies them onto an existing UserProfile.
 */
package com.ellara.webservices.responses

import com.ellara.webservices.responses.login.UserProfile

data class UpdateProfileResponse(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val dobDay: Int?,
    val dobMonth: Int?,
    val dobYear: Int?,
    val isImageDelete: Boolean
) {

    /**
     * Changes and returns the same profile object. Null fields here overwrite its current values,
     * and isImageDelete is not copied.
     */
    fun getUserProfile(userProfile: UserProfile): UserProfile {
        return userProfile.apply {
            this@apply.firstName = this@UpdateProfileResponse.firstName
            this@apply.lastName = this@UpdateProfileResponse.lastName
            this@apply.dobDay = this@UpdateProfileResponse.dobDay
            this@apply.dobMonth = this@UpdateProfileResponse.dobMonth
            this@apply.dobYear = this@UpdateProfileResponse.dobYear
            this@apply.email = this@UpdateProfileResponse.email
        }
    }
}
