/*
 * Carries six optional text fields across Android Parcel boundaries. writeToParcel writes them as
 * strings in declared order, and the nested Creator reads them back in that same order, so CREATOR
 * rebuilds an equal instance.
 */
package com.ellara.cart.pojo

import android.os.Parcel
import android.os.Parcelable

data class Benefits(
        val credits: String? = null,
        val description: String? = null,
        val data: String? = null,
        val dataUnit: String? = null,
        val minutes: String? = null,
        val sms: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * This order must match the constructor argument order in createFromParcel. writeString
     * accepts null, so absent fields come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(credits)
            writeString(description)
            writeString(data)
            writeString(dataUnit)
            writeString(minutes)
            writeString(sms)
        }
    }

    class Creator : Parcelable.Creator<Benefits> {
        override fun createFromParcel(parcel: Parcel): Benefits {
            return Benefits(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Benefits?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The static field must be named CREATOR, because that is the field the Parcelable
         * framework looks up.
         */
        @JvmField val CREATOR: Parcelable.Creator<Benefits> = Creator()
    }
}
