/*
 * Carries a PayPal top-up request's discount, bundle, checkout and amount fields, with Gson keys
 * matching the capitalized names, and passes them between Android components as a Parcelable
 * through a fixed write-then-read field order.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * deviceType falls back to 2 when no value is supplied.
 */
data class PaypalSendResponse(
        @SerializedName("discountCode")
        val discountCode: String,
        @SerializedName("discountCodeType")
        val discountCodeType: Int,
        @SerializedName("BundleId")
        val BundleId: String,
        @SerializedName("CheckoutType")
        val CheckoutType: Int,
        @SerializedName("TopUpAmount")
        val TopUpAmount: Int,
        @SerializedName("appsFlyerId")
        val appsFlyerId: String,
        @SerializedName("deviceType")
        val deviceType: Int = 2
):BaseObservable(),Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: string, int, string, int, int, string, int;
     * any string read back as null throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()) {
    }

    /**
     * Any change to this order needs the same change in the Parcel constructor, or the fields read
     * back misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountCode)
        parcel.writeInt(discountCodeType)
        parcel.writeString(BundleId)
        parcel.writeInt(CheckoutType)
        parcel.writeInt(TopUpAmount)
        parcel.writeString(appsFlyerId)
        parcel.writeInt(deviceType)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaypalSendResponse> {
        override fun createFromParcel(parcel: Parcel): PaypalSendResponse {
            return PaypalSendResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaypalSendResponse?> {
            return arrayOfNulls(size)
        }
    }

}
