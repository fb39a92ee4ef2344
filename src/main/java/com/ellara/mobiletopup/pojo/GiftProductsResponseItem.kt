package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * A single gift product with its variations
 *
 */

data class GiftProductsResponseItem(
    /**
     * Product code of the product.
     */
    val productId: String? = null,

    /**
     * It is a list of [VariationsItem].
     *
     * This represents different value variations for the same product.
     */
    val variations: List<VariationsItem?>? = null,

    /**
     * Product name
     */
    val name: String? = null,

    /**
     * Whether the product is a fixed price product or not.
     */
    val isFixedProduct: Boolean? = null,

    /***
     * Denotes whether the current gift card is a popular gift card or not
     */
    val isPopular: Boolean? = null,

    /***
     * Reward points received
     */
    val rewardPoints: Int? = null,

    /***
     * Represents the promotion details of the product
     * @see [PromotionDetails]
     *
     */
    val promotionDetails: PromotionDetails? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value (and each list element) is preceded by a 0/1 presence flag
        dest.writeString(productId)
        if (variations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(variations.size)
            for (item in variations) {
                // List elements may be null, so each gets its own flag. For example, [a, null]
                // writes 1, 2, 1, a's fields, 0.
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(name)
        if (isFixedProduct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints, the presence flag then 1 or 0. false writes 1, 0, while
            // null writes only 0.
            dest.writeInt(if (isFixedProduct) 1 else 0)
        }
        if (isPopular == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPopular) 1 else 0)
        }
        if (rewardPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rewardPoints)
        }
        if (promotionDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotionDetails.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftProductsResponseItem> {
        override fun createFromParcel(parcel: Parcel): GiftProductsResponseItem {
            // Reads follow the writeToParcel order exactly: productId, variations, name,
            // isFixedProduct, isPopular, rewardPoints, promotionDetails. Changing one side alone
            // misaligns every later field.
            val productId = parcel.readString()
            val variations = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<VariationsItem?>(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else VariationsItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val name = parcel.readString()
            // The first readInt is the presence flag and the second is the value. Any nonzero
            // value reads as true.
            val isFixedProduct = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isPopular = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val rewardPoints = if (parcel.readInt() == 0) null else parcel.readInt()
            val promotionDetails =
                if (parcel.readInt() != 0) PromotionDetails.CREATOR.createFromParcel(parcel) else null
            return GiftProductsResponseItem(
                productId,
                variations,
                name,
                isFixedProduct,
                isPopular,
                rewardPoints,
                promotionDetails
            )
        }

        override fun newArray(size: Int): Array<GiftProductsResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}
