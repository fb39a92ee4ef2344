/*
 * Carries four fee amounts as doubles, each defaulting to 0.0, and flattens them into a parcel as
 * four raw doubles with no header or flag.
 */
package com.ellara.webservices.topup

import android.os.Parcel
import android.os.Parcelable

data class OrderDetails(
        var serviceFee: Double = 0.0,
        var totalServiceFee: Double = 0.0,
        var serviceFeeDiscount: Double = 0.0,
        var transactionCharges: Double = 0.0

) : Parcelable {
    /**
     * Reads the four doubles in the order writeToParcel wrote them. All share one type, so a
     * mismatched order would silently swap fee values rather than fail.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(serviceFee)
        parcel.writeDouble(totalServiceFee)
        parcel.writeDouble(serviceFeeDiscount)
        parcel.writeDouble(transactionCharges)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            return OrderDetails(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
