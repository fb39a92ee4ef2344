/*
 * Parcels a list of cart entries as a count followed by each CartItemPojo in its own format.
 * Creator reads the count, then decodes that many entries through CartItemPojo.CREATOR.
 */
package com.ellara.cart.pojo

import android.os.Parcel
import android.os.Parcelable

data class CartItem(
    val items: List<CartItemPojo>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many entries to read. An empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<CartItem> {
        override fun createFromParcel(parcel: Parcel): CartItem {
            val size = parcel.readInt()
            val items = ArrayList<CartItemPojo>(size)
            for (i in 0 until size) {
                items.add(CartItemPojo.CREATOR.createFromParcel(parcel))
            }
            return CartItem(items)
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CartItem> = Creator()
    }
}
