/*
 * Moves an optional order id and optional existing card details through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle orderId first and existingCardDetails
 * second, because a Parcel is read back in the order it was written.
 */
package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Pojo used as an input to get existing card details
 */

data class ExistingCardRequest(
    /**
     * Customer's unique order id
     */
    val orderId: Int? = null,

    /**
     * @see [ExistingCardDetails]
     */
    val existingCardDetails: ExistingCardDetails? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence flag
        if (orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderId)
        }
        if (existingCardDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            existingCardDetails.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExistingCardRequest> {
        override fun createFromParcel(parcel: Parcel): ExistingCardRequest {
            // Arguments are read left to right, so the order matches the write. For example, the
            // ints 1, 42, 0 give orderId 42 and no card details. A flag of 0 means the value
            // itself is never read.
            return ExistingCardRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) ExistingCardDetails.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ExistingCardRequest?> {
            return arrayOfNulls(size)
        }
    }
}
