/*
 * Auto top-up settings that Gson can map, data binding can observe, and a Parcel can carry;
 * threshold and top-up amounts are kept as strings.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

data class AutoTopUpSettings (
    @SerializedName("msisdn")
    var msisdn : String,

    @SerializedName("threshold")
    var thresHold : String,

    @SerializedName("topup")
    var topup : String,

    @SerializedName("currency")
    var currency : String,

    @SerializedName("autoTopUpStatus")
    var status: Boolean

) : BaseObservable(), Parcelable {

    /**
     * Writes the fields in constructor order, and createFromParcel must read them back in exactly
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(thresHold)
        parcel.writeString(topup)
        parcel.writeString(currency)
        // Status is written as 1 for true and 0 for false; on reading, any nonzero int becomes
        // true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoTopUpSettings> {
        override fun createFromParcel(parcel: Parcel): AutoTopUpSettings {
            // Each string is asserted non-null to match the non-null constructor parameters.
            return AutoTopUpSettings(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AutoTopUpSettings?> {
            return arrayOfNulls(size)
        }
    }
}
