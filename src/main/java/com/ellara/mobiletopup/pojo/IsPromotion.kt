/*
 * Carries an optional promotion flag and title through an Android Parcel. writeToParcel and the
 * Parcel constructor must use the same field order, and CREATOR calls that constructor to rebuild
 * an instance.
 */
package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

data class IsPromotion(
    val isPromotion: Boolean?=null,
    val title: String?=null,
): Parcelable {
    /**
     * Reads the presence marker first; only when it is nonzero is a second int read as the flag,
     * so the title read stays aligned.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nullable flag is present
        if (isPromotion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true with title "x" writes 1, 1, then "x".
            parcel.writeInt(if (isPromotion) 1 else 0)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IsPromotion> {
            override fun createFromParcel(parcel: Parcel): IsPromotion {
                return IsPromotion(parcel)
            }

            override fun newArray(size: Int): Array<IsPromotion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
