/*
 * Holds an optional promotion flag and writes it to, and reads it from, an Android Parcel.
 */
package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

data class PromotionDetails(
    val isPromotion: Boolean? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks null. Otherwise 1 is followed by 1 for true or 0 for false, so a set
        // value takes two ints.
        if (isPromotion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPromotion) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionDetails> {
        override fun createFromParcel(parcel: Parcel): PromotionDetails {
            // Reads the presence flag first and reads the value only when the flag is nonzero.
            return PromotionDetails(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PromotionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
