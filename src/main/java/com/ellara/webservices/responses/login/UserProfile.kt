/*
 * Models a user profile read from JSON and derives display strings and a completeness score from
 * it. Five checks (mobile, name, email, birth date and picture) each award points, and totalPoints
 * adds them up to at most 100. The email, firstName and lastName getters turn null into an empty
 * string, so the derived getters can read them without null checks.
 */
package com.ellara.webservices.responses.login

import com.ellara.utils.BuildUtils
import com.google.gson.annotations.SerializedName

class UserProfile {

    @SerializedName("dobDay")
    var dobDay: Int? = null
    @SerializedName("dobMonth")
    var dobMonth: Int? = null
    @SerializedName("dobYear")
    var dobYear: Int? = null
    @SerializedName("email")
    var email: String?=null
        get() = field ?:""
    @SerializedName("emailVerified")
    var emailVerified: Boolean? = null
    @SerializedName("firstName")
    var firstName: String?=null
        get() = field ?:""
    @SerializedName("imageUrl")
    var imageUrl: String? = null
    @SerializedName("lastName")
    var lastName: String? = null
        get() = field ?:""
    @SerializedName("msisdn")
    var msisdn: String? = null
        private set

    val profilePictureUrl : String get() {
        if (imageUrl.isNullOrEmpty())return ""
        // Trailing slashes are trimmed from the host result, and imageUrl is then appended
        // directly with no separator added.
        return BuildUtils.host("https".plus("://profile-images.example")).trimEnd('/').plus(imageUrl)
    }
    val userEmail : String get() {
        if (email.isNullOrEmpty())return "N/A"
        return "".plus(email) }
    val emailPoints : Int get() {
        if (email.isNullOrEmpty())return 0
        // An unverified email earns half the points of a verified one.
        return if (emailVerified == true) 20 else 10 }
    val profilePoints : Int get() {
        if (imageUrl.isNullOrEmpty())return 0
        return 20 }
    val mobilePoints : Int get() {
        if (msisdn.isNullOrEmpty())return 0
        return 20 }
    // Only an explicit 0 counts as unset; missing values still earn the points
    val dateOfBirthPoints : Int get() {
        if (dobDay == 0 || dobMonth == 0 || dobYear == 0)return 0
        return 20 }
    val namePoints : Int get() {
        if (firstName.isNullOrEmpty() &&
            lastName.isNullOrEmpty())return 0
        return 20
    }
    /**
     * For example, an unverified email, a first name only, absent birth fields and no picture or
     * msisdn give 10 + 20 + 20 = 50.
     */
    val totalPoints : Int get() = (
            mobilePoints +
            namePoints +
            emailPoints +
            dateOfBirthPoints +
            profilePoints )
    val userNameOnly : String get() {
        return if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) {""+ if (!firstName.isNullOrEmpty()) firstName else if (!lastName.isNullOrEmpty()) lastName else ""}else "".plus(firstName).plus(" ").plus(lastName)}
    val userName : String get() {
        // When both names are blank, the msisdn is used instead; otherwise a missing name leaves a
        // trailing space, as in "Ann ".
        return if (firstName.isNullOrBlank() && lastName.isNullOrBlank())(msisdn?:"").plus("") else (firstName ?: "").plus(" ").plus(lastName ?: "")
    }

}
