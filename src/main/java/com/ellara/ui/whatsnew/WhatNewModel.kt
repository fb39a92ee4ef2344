/*
 * Entry model holding an image resource id and four strings. It is Parcelable so it can be passed
 * between screens in an intent. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.ellara.ui.whatsnew

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

data class WhatNewModel(
    var srcId: Int,
    var title: String,
    val date: String,
    var description: String,
    var button: String
): BaseObservable(),Parcelable {
    /**
     * Each readString()!! throws if a null string was written. All four string properties are
     * non-null, so writeToParcel never writes one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The write order must stay in step with the reading constructor; swapping two strings would
     * swap those fields silently.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(srcId)
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeString(description)
        parcel.writeString(button)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when it
     * recreates the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<WhatNewModel> {
        override fun createFromParcel(parcel: Parcel): WhatNewModel {
            return WhatNewModel(parcel)
        }

        override fun newArray(size: Int): Array<WhatNewModel?> {
            return arrayOfNulls(size)
        }
    }

}
