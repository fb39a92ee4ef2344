/*
 * Holds a user's account contact data as Gson reads it from a login response. It covers name,
 * title, email, two telephones and a referral code, plus two sets of address lines, postcode and
 * country: one for the account address and one, with delivery-prefixed keys, for delivery. Every
 * property is nullable and defaults to null, so any key missing from the JSON leaves that property
 * null.
 */
package com.ellara.webservices.responses.login

import com.google.gson.annotations.SerializedName

data class UserAccountDetails(
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("telephoneOne") val telephoneOne: String? = null,
    @SerializedName("deliveryAddressTwo") val deliveryAddressTwo: String? = null,
    @SerializedName("addressThree") val addressThree: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("deliveryAddressOne") val deliveryAddressOne: String? = null,
    @SerializedName("deliveryAddressThree") val deliveryAddressThree: String? = null,
    @SerializedName("telephoneTwo") val telephoneTwo: String? = null,
    @SerializedName("na_Service_Id") val naServiceId: Int? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("emailAddress") val emailAddress: String? = null,
    @SerializedName("deliveryPostCode") val deliveryPostCode: String? = null,
    @SerializedName("addressTwo") val addressTwo: String? = null,
    @SerializedName("deliveryCountry") val deliveryCountry: String? = null,
    @SerializedName("referralCode") val referralCode: String? = null,
    @SerializedName("addressFour") val addressFour: String? = null,
    @SerializedName("postCode") val postCode: String? = null,
    @SerializedName("addressOne") val addressOne: String? = null

)
