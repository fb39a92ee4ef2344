/*
 * Holds a heading and description that Gson fills from matching JSON keys; both default to empty,
 * and the class is Parcelable.
 */
package com.ellara.webservices.responses

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountTopUpPopUp(
    @SerializedName("heading")
    var heading: String = "",
    @SerializedName("description")
    var description: String = ""
) : Parcelable
