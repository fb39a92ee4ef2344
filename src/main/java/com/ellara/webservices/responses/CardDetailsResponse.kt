/*
 * Holds one card's details as Gson reads them from the JSON keys named in SerializedName, and lets
 * them pass between Android components as a Parcelable. writeToParcel writes the eleven fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so any added
 * or moved field must change both sides together. Extending BaseObservable lets data-binding
 * layouts observe the object.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * cardLogo is a JvmField, so Kotlin generates no getter for it, which leaves the name getCardLogo
 * free for the method below.
 */
data class CardDetailsResponse(
    @SerializedName("cardToken")
    var cardToken: String?,

    @SerializedName("cardType")
    var cardType: String?,

    @SerializedName("new")
    var new: Boolean = false,

    @SerializedName("cardUsageType")
    var cardUsageType: String?,

    @SerializedName("cardScheme")
    var cardScheme: String?,

    @SerializedName("maskedPan")
    var maskedPan: String?,

    @SerializedName("expiryDate")
    var expiryDate: String?,

    @SerializedName("issuer")
    var issuer: String?,

    @SerializedName("issuerCountry")
    var issuerCountry: String?,

    @SerializedName("cardHolderName")
    var cardHolderName: String?,

    @SerializedName("cardLogo")
    @JvmField
    val cardLogo: String?
) : BaseObservable(), Parcelable {

    // Full logo URL built from the stored path, empty when no path is set
    fun getCardLogo(): String {
        // A null or empty path gives an empty string rather than the bare prefix; any other path
        // is appended as is, with no separator added.
        return if (cardLogo.isNullOrEmpty()) "" else "https://assets.example$cardLogo"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardToken)
        dest.writeString(cardType)
        // The flag goes as 1 for true and 0 for false, and createFromParcel treats any nonzero int
        // as true.
        dest.writeInt(if (new) 1 else 0)
        dest.writeString(cardUsageType)
        dest.writeString(cardScheme)
        dest.writeString(maskedPan)
        dest.writeString(expiryDate)
        dest.writeString(issuer)
        dest.writeString(issuerCountry)
        dest.writeString(cardHolderName)
        dest.writeString(cardLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): CardDetailsResponse {
            // Arguments are read positionally in write order; the third read is the int flag for
            // new.
            return CardDetailsResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
