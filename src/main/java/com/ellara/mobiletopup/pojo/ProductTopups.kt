/*
 * Describes one purchasable top-up product, with every field optional, and converts it to and from
 * an Android Parcel. Two computed properties turn the raw integer codes in deliveryType and type
 * into enum values, and fall back to a default when the code is null or unknown. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in exactly the same order. Each nullable
 * non-string field is preceded by a 0/1 presence flag, which the reader checks before it reads the
 * value.
 */
package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

data class ProductTopups(
    val benefits: Benefits? = null,
    val productId: String? = null,
    val price: String? = null,
    val name: String? = null,
    val isFixedProduct: Boolean?,
    val deliveryType: Int? = null,
    val popularTitle: String? = null,
    val isPopular: Boolean? = null,
    val type: Int? = null,
    val discountedPrice: String? = null,
    val shortCode: String? = null,
    val promotionDetails: IsPromotion? = null,
    val validity: String? = null,
) : Parcelable {
    val deliveryTypeEnum: MobileTopUpDeliveryType
        get() {
            // Code 1 gives ViaSMS; code 2, null or any other code gives ToPhone.
            return when (deliveryType) {
                1 -> MobileTopUpDeliveryType.ViaSMS
                2 -> MobileTopUpDeliveryType.ToPhone
                else -> MobileTopUpDeliveryType.ToPhone
            }
        }

    val productType: ProductType
        get() {
            // Codes 1 to 3 map to their ProductType; null or any other code, such as 4, falls back
            // to Topup.
            return when (type) {
                1 -> ProductType.Topup
                2 -> ProductType.Bundle
                3 -> ProductType.MobileTopup
                else -> ProductType.Topup
            }
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable objects and numbers get a leading flag: 0 means null and nothing follows, 1
        // means the value follows. A null deliveryType therefore takes one int, and a set one
        // takes two.
        if (benefits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            benefits.writeToParcel(dest, flags)
        }
        // writeString accepts null itself, so string fields carry no separate flag.
        dest.writeString(productId)
        dest.writeString(price)
        dest.writeString(name)
        if (isFixedProduct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans travel as an int, 1 for true and 0 for false.
            dest.writeInt(if (isFixedProduct) 1 else 0)
        }
        if (deliveryType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryType)
        }
        dest.writeString(popularTitle)
        if (isPopular == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPopular) 1 else 0)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeString(discountedPrice)
        dest.writeString(shortCode)
        if (promotionDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotionDetails.writeToParcel(dest, flags)
        }
        dest.writeString(validity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductTopups> {
        override fun createFromParcel(parcel: Parcel): ProductTopups {
            // The arguments are positional, so each read must match both the write order and the
            // constructor's parameter order. A flag of 0 yields null without reading a value.
            return ProductTopups(
                if (parcel.readInt() == 0) null else Benefits.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) IsPromotion.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<ProductTopups?> {
            return arrayOfNulls(size)
        }
    }
}
