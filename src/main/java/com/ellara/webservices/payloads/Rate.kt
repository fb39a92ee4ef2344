/*
 * Pairs a nullable name with a required price, shown as a list item and parcelable between Android
 * components.
 */
package com.ellara.webservices.payloads

import android.os.Parcel
import android.os.Parcelable

import com.ellara.commons.ListItem

data class Rate(
    val name: String?,
    val price: String
): Parcelable, ListItem {
    /**
     * Reads name and then price, matching writeToParcel; because of the !!, a parcel holding a
     * null price throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rate> {
        override fun createFromParcel(source: Parcel): Rate {
            return Rate(source)
        }

        override fun newArray(size: Int): Array<Rate?> {
            return arrayOfNulls(size)
        }
    }
}
