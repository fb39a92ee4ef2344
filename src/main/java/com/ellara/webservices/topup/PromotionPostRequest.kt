/*
 * Holds the fields of a promotion request and copies them through a parcel. Strings, two ints and
 * the gift-card object are written in declaration order, and the private constructor, reached via
 * CREATOR, reads them back in that order.
 */
package com.ellara.webservices.topup

import android.os.Parcel
import android.os.Parcelable

data class PromotionPostRequest(
        val productId: String? = "",
        val bundleRef: String ="",
        val productType: Int,
        val paymentMethod: Int,
        val variationId: String? = null,
        val transferNowtelRef: String = "",
        val transferProduct: String = "",
        val giftCardDetails: GiftCardDetails? = null
) : Parcelable {
    /**
     * productId and variationId are nullable and read without !!. The other three strings have
     * non-null types, so they are never written as null and !! holds.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as GiftCardDetails?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(bundleRef)
        parcel.writeInt(productType)
        parcel.writeInt(paymentMethod)
        parcel.writeString(variationId)
        parcel.writeString(transferNowtelRef)
        parcel.writeString(transferProduct)
        parcel.writeSerializable(giftCardDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionPostRequest> {
        override fun createFromParcel(parcel: Parcel): PromotionPostRequest {
            return PromotionPostRequest(parcel)
        }

        override fun newArray(size: Int): Array<PromotionPostRequest?> {
            return arrayOfNulls(size)
        }
    }
}
