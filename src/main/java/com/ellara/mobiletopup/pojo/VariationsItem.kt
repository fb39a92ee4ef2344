/*
 * Describes one priced variation and passes it between Android components as a Parcel.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in that same order, so the two must always change together. Each nullable non-string field is
 * preceded by an int flag, 0 for null and 1 for present, while strings are written directly.
 */
package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

data class VariationsItem(
    val benefits: Benefits? = null,
    val variationId: String? = null,
    val discountedPrice: Double? = null,
    val price: Double? = null,
    val name: String? = null,
    val deliveryType: Int? = null,
    val validity: String? = null
) : Parcelable {
    /**
     * Reads a flag before each nullable number or nested item; a zero flag yields null and skips
     * the value, so a price written as 1 then 9.99 reads back as 9.99.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { Benefits.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (benefits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested benefits are written inline right after their flag, and the constructor
            // reads them back through the Benefits creator.
            benefits.writeToParcel(parcel, flags)
        }
        parcel.writeString(variationId)
        if (discountedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discountedPrice)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(name)
        if (deliveryType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryType)
        }
        parcel.writeString(validity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VariationsItem> {
        override fun createFromParcel(parcel: Parcel): VariationsItem {
            return VariationsItem(parcel)
        }

        override fun newArray(size: Int): Array<VariationsItem?> {
            return arrayOfNulls(size)
        }
    }
}
