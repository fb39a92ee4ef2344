/*
 * Holds one discount offer as five strings and an integer discountType, and can be flattened into
 * a Parcel and rebuilt through CREATOR so it can pass between Android components. Writing and
 * reading must follow the same field order.
 */
package com.ellara.webservices.topup

import android.os.Parcel
import android.os.Parcelable

data class Promotions(
        var discountCode: String ="",
        var banner: String ="",
        var value: String="",
        var discountAmount: String="",
        var amount: String ="",
        var discountType: Int =1): Parcelable {

    override fun describeContents() = 0
    /**
     * The write order must match the read order in createFromParcel exactly: five strings, then
     * the int. Reordering either side silently swaps values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(discountCode)
        dest.writeString(banner)
        dest.writeString(value)
        dest.writeString(discountAmount)
        dest.writeString(amount)
        dest.writeInt(discountType)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Promotions> {
            override fun createFromParcel(parcel: Parcel): Promotions {
                // Each readString result is asserted non-null with !!, which holds because
                // writeToParcel only writes these non-null String properties.
                return Promotions(parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<Promotions?> {
                return arrayOfNulls(size)
            }

        }
    }
}
