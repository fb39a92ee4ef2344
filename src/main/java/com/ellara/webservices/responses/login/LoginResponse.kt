/*
 * Holds a decoded login reply, which Gson fills from JSON by matching each SerializedName key to
 * its property. The class has no behaviour of its own; callers read the parsed fields after
 * decoding.
 */
package com.ellara.webservices.responses.login

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key that is missing from the JSON or set
 * to null leaves that property null, and each read needs a null check. The JSON key
 * a2ACallSettings lands in app2AppCallSettings. Only canEnterReferralCode, userAccountBalance and
 * userProfile are var, so only those can be reassigned after parsing. As a data class, its
 * equality and copy cover all properties.
 */
data class LoginResponse(
    @SerializedName("isReturningUser") val isReturningUser: Boolean? = null,
    @SerializedName("sipPassword") val sipPassword: String? = null,
    @SerializedName("emailRegistration") val emailRegistration: EmailRegistration? = null,
    @SerializedName("jwt") val jwt: Jwt? = null,
    @SerializedName("a2ACallSettings") val app2AppCallSettings: A2ACallSettings? = null,
    @SerializedName("userAccountDetails") val userAccountDetails: UserAccountDetails? = null,
    @SerializedName("scdisable") val scdisable: String? = null,
    @SerializedName("subscriberId") val subscriberId: Int? = null,
    @SerializedName("signupPoints") val signupPoints: Int? = null,
    @SerializedName("localaccess") val localaccess: List<LocalaccessItem>? = null,
    @SerializedName("canEnterReferralCode") var canEnterReferralCode: Boolean? = null,
    @SerializedName("canShowApp2APP") val canShowApp2APP: Boolean? = null,
    @SerializedName("userAccountBalance") var userAccountBalance: UserAccountBalance? = null,
    @SerializedName("userProfile") var userProfile: UserProfile? = null,
    @SerializedName("stunServers") val stunServers: List<String>? = null,
    @SerializedName("accountID") val accountID: String? = null,
    @SerializedName("sipUserName") val sipUserName: String? = null,
    @SerializedName("pin") val pin: String? = null,
    @SerializedName("isSIPCallLockedIPV6") val isSIPCallLockedIPV6: Boolean? = null,
    @SerializedName("multiStepFO") val multiStepFO: Boolean? = null,
    @SerializedName("paidCallSettings") val paidCallSettings: PaidCallSettings? = null,
    @SerializedName("userAccountBundles") val userAccountBundles: UserAccountBundles? = null,
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("isIPV6MsgDisplay") val isIPV6MsgDisplay: Boolean? = null
)
