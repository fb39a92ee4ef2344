/*
 * Parcels one cart entry whose fields are all optional, in a fixed order that createFromParcel
 * reads back identically. The boolean, the nullable ints and the nested topup details are each
 * preceded by an int marker, kNotNull or kNull, and the value follows only when present. Strings
 * and the serializable gift card rely on Parcel's own null handling.
 */
package com.ellara.cart.pojo

import android.os.Parcel
import android.os.Parcelable
import com.ellara.webservices.topup.GiftCardDetails

data class CartItemPojo(

    val isProductAvailable: Boolean? = null,

    val productId: Int? = null,

    val price: String? = null,

    val discountedPrice: String? = null,

    val mobileTopupDetails: MobileTopupDetails? = null,

    val giftCardDetails: GiftCardDetails? = null,

    val currency: String? = null,

    val id: Int? = null,

    val productType: Int? = null

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Nullable values are preceded by a presence marker
            if (isProductAvailable == null) writeInt(kNull)
            else {
                writeInt(kNotNull)
                // Stored as 1 or 0 after the marker, so false writes kNotNull and then 0.
                writeInt(if (isProductAvailable) 1 else 0)
            }

            if (productId == null) writeInt(kNull)
            else {
                writeInt(kNotNull)
                writeInt(productId)
            }

            writeString(price)
            writeString(discountedPrice)

            if (mobileTopupDetails == null) writeInt(kNull)
            else {
                writeInt(kNotNull)
                // The nested details write their fields inline, so the reader must call
                // MobileTopupDetails.CREATOR at this same position.
                mobileTopupDetails.writeToParcel(this, flags)
            }

            writeSerializable(giftCardDetails)
            writeString(currency)

            if (id == null) writeInt(kNull)
            else {
                writeInt(kNotNull)
                writeInt(id)
            }

            if (productType == null) writeInt(kNull)
            else {
                writeInt(kNotNull)
                writeInt(productType)
            }
        }
    }

    class Creator : Parcelable.Creator<CartItemPojo> {
        override fun createFromParcel(parcel: Parcel): CartItemPojo {

            // Named arguments are evaluated top to bottom, so each read consumes the parcel in
            // write order. Moving any line shifts every later read.
            return CartItemPojo(
                isProductAvailable = if (parcel.readInt() == CartItemPojo.kNull) null else parcel.readInt() != CartItemPojo.kNull,
                productId = if (parcel.readInt() == CartItemPojo.kNull) null else parcel.readInt(),
                price = parcel.readString(),
                discountedPrice = parcel.readString(),
                mobileTopupDetails = if ((parcel.readInt() == CartItemPojo.kNull)) {
                    null
                } else {
                    MobileTopupDetails.CREATOR.createFromParcel(parcel)
                },
                giftCardDetails = parcel.readSerializable() as GiftCardDetails?,
                currency = parcel.readString(),
                id = if (parcel.readInt() == CartItemPojo.kNull) null else parcel.readInt(),
                productType = if (parcel.readInt() == CartItemPojo.kNull) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CartItemPojo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * kNull marks an absent value with nothing written after it.
         */
        const val kNull = 0
        const val kNotNull = 1

        @JvmField val CREATOR: Parcelable.Creator<CartItemPojo> = Creator()
    }
}
