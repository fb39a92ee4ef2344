/*
 * Holds the operator fields nested inside MobileTopupDetails and parcels them in a fixed order
 * that CREATOR reads back identically: name, then operatorId behind a presence flag, then logoUrl,
 * then shortCode.
 */
package com.ellara.cart.pojo

import android.os.Parcel
import android.os.Parcelable

data class OperatorDetails(
    val name: String? = null,
    val operatorId: Int? = null,
    val logoUrl: String? = null,
    val shortCode: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.ellara.cart.pojo.OperatorDetails> =
            object : Parcelable.Creator<com.ellara.cart.pojo.OperatorDetails> {
                override fun createFromParcel(source: Parcel) = OperatorDetails(
                    source.readString(),
                    source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                    source.readString(),
                    source.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<com.ellara.cart.pojo.OperatorDetails?>(size)
            }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeString(name)
        // The also call writes the flag 1 and yields the id, so id 7 becomes 1 followed by 7. A
        // null id becomes a single 0, matching the two-step read in CREATOR.
        dest.writeInt(operatorId?.also { writeInt(1) } ?: 0)
        writeString(logoUrl)
        writeString(shortCode)
    }
}
