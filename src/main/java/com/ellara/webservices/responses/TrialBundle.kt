/*
 * Holds a trial offer's availability, minutes, days and minutes-expired flag, and implements
 * Parcelable so it can be written to and rebuilt from a Parcel. The order in which writeToParcel
 * writes fields must match the order in which createFromParcel reads them: availability, minutes,
 * days, then the expiry flag.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrialBundle(
    @SerializedName("isAvailable")
    val isAvailable: Boolean? = false,
    @SerializedName("minutes")
    val minutes: String? = null,
    @SerializedName("days")
    val days: String? = null,
    @SerializedName("isMinutesExpired")
    val isMinutesExpired: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable value
        if (isAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as ints, 1 for true and 0 for false.
            parcel.writeInt(if (isAvailable) 1 else 0)
        }
        parcel.writeString(minutes)
        parcel.writeString(days)
        parcel.writeInt(if (isMinutesExpired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrialBundle> {
        override fun createFromParcel(parcel: Parcel): TrialBundle {
            // For availability, a first int of 0 gives null; otherwise the second int gives true
            // when nonzero.
            return TrialBundle(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TrialBundle?> {
            // Slots start as null.
            return arrayOfNulls(size)
        }
    }

}
