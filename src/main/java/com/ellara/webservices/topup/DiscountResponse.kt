/*
 * Holds a discount quote and copies it through an Android parcel. writeToParcel writes the six
 * scalar fields and then hands off to the nested OrderDetails. The private parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.ellara.webservices.topup

import android.os.Parcel
import android.os.Parcelable

data class DiscountResponse(
    val amount: String,
    val discountAmount: String,
    val discountCode: String,
    val discountType: Int,
    val value: Double,
    val campaignName: String,
    val details: OrderDetails

) : Parcelable {

    /**
     * Reads must mirror writeToParcel field for field. The !! calls hold because every string
     * field has a non-null type when written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        OrderDetails.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(discountAmount)
        parcel.writeString(discountCode)
        parcel.writeInt(discountType)
        parcel.writeDouble(value)
        parcel.writeString(campaignName)
        // No presence flag precedes details, since it can never be null, so the reader calls
        // OrderDetails.CREATOR directly at this point.
        details.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscountResponse> {
        override fun createFromParcel(parcel: Parcel): DiscountResponse {
            return DiscountResponse(parcel)
        }

        override fun newArray(size: Int): Array<DiscountResponse?> {
            return arrayOfNulls(size)
        }
    }
}
