/*
 * Carries landline, mobile and SMS rates as strings and can move through an Android Parcel. It is
 * also typed as a BaseObservable and a BundleListItem.
 */
package com.ellara.webservices.responses.bundles

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.ellara.commons.BundleListItem

data class BundleDestinationRates(
    val landline: String,
    val mobile: String,
    val sms: String
) : BaseObservable(), Parcelable, BundleListItem
{
    companion object CREATOR : Parcelable.Creator<BundleDestinationRates> {
        override fun createFromParcel(parcel: Parcel): BundleDestinationRates {
            // Reads the three strings in the same order writeToParcel wrote them. The !! checks
            // throw if a string comes back null.
            return BundleDestinationRates(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BundleDestinationRates?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0

    // The write order must match the read order in createFromParcel, or values land in the wrong
    // fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(landline)
        parcel.writeString(mobile)
        parcel.writeString(sms)
    }
}
