/*
 * Holds a redirect URL and optional order details, read by Gson from the keys redirectUrl and
 * orderDetails, and passes them between Android components as a Parcelable.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

data class PaypalSendGetResponse(
        @SerializedName("redirectUrl")
        val clientRedirectUrl:String,
        @SerializedName("orderDetails")
        val orderDetails: OrderDetails? = null
):BaseObservable(),Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them, with OrderDetails travelling
     * through Java serialization; a null URL in the parcel throws, while null order details are
     * allowed.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readSerializable() as OrderDetails?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientRedirectUrl)
        parcel.writeSerializable(orderDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaypalSendGetResponse> {
        override fun createFromParcel(parcel: Parcel): PaypalSendGetResponse {
            return PaypalSendGetResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaypalSendGetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
