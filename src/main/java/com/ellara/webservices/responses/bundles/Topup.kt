/*
 * Holds minute allowances, a price and reward points for one top-up, with Parcel read and write
 * code. GlobalCredit also calls this code to nest top-ups inside its own parcel.
 */
package com.ellara.webservices.responses.bundles

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

data class Topup(
    val landlineMinutes: String,
    val mobileMinutes: String,
    val price: String,
    val rewardPoints: Int
) : BaseObservable(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(landlineMinutes)
        parcel.writeString(mobileMinutes)
        parcel.writeString(price)
        // The int is written last, so createFromParcel must read it after the three strings.
        parcel.writeInt(rewardPoints)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Topup> = object : Parcelable.Creator<Topup> {
            override fun createFromParcel(parcel: Parcel): Topup {
                // The read order mirrors writeToParcel, and a null string fails the !! check.
                return Topup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())
            }

            override fun newArray(size: Int): Array<Topup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
