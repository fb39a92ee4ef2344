/*
 * Carries the client redirect URL for a PayPal request. Gson maps it from JSON, and it can be
 * passed between Android components through a Parcel.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class PaypalGetResponse(
    @SerializedName("clientRedirectUrl")
    val clientRedirectUrl: String
) :
    BaseObservable(), Parcelable {
    /**
     * Reads the one string that writeToParcel writes; the !! throws if a null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientRedirectUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaypalGetResponse> {
        override fun createFromParcel(parcel: Parcel): PaypalGetResponse {
            return PaypalGetResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaypalGetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
