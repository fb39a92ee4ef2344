/*
 * Wraps the payment method list from the paymentMethodResponses key and parcels it as a count
 * followed by each element, which PaymentMethodResponses writes itself.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardResponse(
    @SerializedName("paymentMethodResponses")
    var paymentMethodResponses: ArrayList<PaymentMethodResponses>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paymentMethodResponses.size)
        paymentMethodResponses.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardResponse> {
        override fun createFromParcel(parcel: Parcel): CardResponse {
            // The count is read first and sets how many elements are rebuilt, so it must precede
            // the elements exactly as written; zero gives an empty list.
            val size = parcel.readInt()
            val list = ArrayList<PaymentMethodResponses>(size)
            repeat(size) {
                list.add(PaymentMethodResponses.CREATOR.createFromParcel(parcel))
            }
            return CardResponse(list)
        }

        override fun newArray(size: Int): Array<CardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
