/*
 * Wraps a reward point count as a Parcelable that writes and reads a single Int.
 */
package com.ellara.webservices.topup

import android.os.Parcel
import android.os.Parcelable

data class Rewards(var rewardPoints: Int = 0):Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rewardPoints)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Rewards> {
            override fun createFromParcel(parcel: Parcel): Rewards {
                // Reads back the one Int written by writeToParcel; any added field must be written
                // and read in the same order.
                return Rewards(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Rewards?> {
                return arrayOfNulls(size)
            }

        }
    }
}
