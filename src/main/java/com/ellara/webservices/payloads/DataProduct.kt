/*
 * Parcelable holder of a data bundle's strings, written by hand. writeToParcel and the Parcel
 * constructor must keep the same eight fields in the same order.
 */
package com.ellara.webservices.payloads

import android.os.Parcel
import android.os.Parcelable

/**
 * A data-bundle product as the info dialog shows it; every quota and count arrives as a string.
 */
data class DataProduct(
    var localSms: String? = null,
    var internationalSms: String? = null,
    var internationalMinutes: String? = null,
    var expiryDays: String? = null,
    var facebookData: String? = null,
    var twitterData: String? = null,
    var instragramData: String? = null,
    var extra: String? = null
) : Parcelable {

    /**
     * readString gives back null where null was written, so every nullable field survives the
     * round trip.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * The parcel holds no file descriptors, so this returns 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(localSms)
        writeString(internationalSms)
        writeString(internationalMinutes)
        writeString(expiryDays)
        writeString(facebookData)
        writeString(twitterData)
        writeString(instragramData)
        writeString(extra)
    }

    /**
     * The companion is named CREATOR so Android finds the Parcelable.Creator. newArray returns an
     * array of nulls to be filled.
     */
    companion object CREATOR : Parcelable.Creator<DataProduct> {
        override fun createFromParcel(source: Parcel): DataProduct = DataProduct(source)

        override fun newArray(size: Int): Array<DataProduct?> = arrayOfNulls(size)
    }
}
