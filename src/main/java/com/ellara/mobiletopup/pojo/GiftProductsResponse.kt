/*
 * Passes the gift product list through a Parcel. It writes the count and then each item's own
 * data. createFromParcel reads the count and rebuilds that many items in the same order.
 */
package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Response class holding the list of gift products
 *
 */

data class GiftProductsResponse(
    /**
     * It is a list of [GiftProductsResponseItem]
     */
    val products: List<GiftProductsResponseItem>,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(products.size)
        for (item in products) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftProductsResponse> {
        override fun createFromParcel(parcel: Parcel): GiftProductsResponse {
            // The count must come first. A count of 0 gives an empty list, never null.
            val size = parcel.readInt()
            val products = ArrayList<GiftProductsResponseItem>(size)
            for (i in 0 until size) {
                products.add(GiftProductsResponseItem.CREATOR.createFromParcel(parcel))
            }
            return GiftProductsResponse(products)
        }

        override fun newArray(size: Int): Array<GiftProductsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
