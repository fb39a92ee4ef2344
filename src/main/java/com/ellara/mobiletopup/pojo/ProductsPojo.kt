/*
 * Bundles the rewards popup data with three product lists and the index of the tab to show first,
 * and moves the whole set through an Android Parcel. Writing puts rewards first, then each list as
 * a count followed by its items, then defaultProductTab. Reading consumes the parcel in that same
 * order, so the two sides must change together.
 */
package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable

import com.ellara.webservices.responses.AccountTopUpPopUp
import kotlinx.parcelize.parcelableCreator

import java.util.ArrayList

data class ProductsPojo(
    var rewards: AccountTopUpPopUp,
    var topups: List<ProductTopups>,
    var plans: List<ProductTopups>,
    var data: List<ProductTopups>,
    var defaultProductTab: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        rewards.writeToParcel(dest, flags)
        val sizeTopUps = topups.size
        // The count tells the reader how many ProductTopups records belong to this list before the
        // next list starts; an empty list writes only 0.
        dest.writeInt(sizeTopUps)
        for (i in 0 until sizeTopUps) {
            topups[i].writeToParcel(dest, flags)
        }
        val sizePlans = plans.size
        dest.writeInt(sizePlans)
        for (i in 0 until sizePlans) {
            plans[i].writeToParcel(dest, flags)
        }
        val sizeData = data.size
        dest.writeInt(sizeData)
        for (i in 0 until sizeData) {
            data[i].writeToParcel(dest, flags)
        }
        // Written last, so it is read after the third list.
        dest.writeInt(defaultProductTab)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsPojo> {
        /**
         * parcelableCreator from kotlinx.parcelize supplies the AccountTopUpPopUp creator. Each
         * list is rebuilt into a new ArrayList by reading its count and then that many
         * ProductTopups records.
         */
        override fun createFromParcel(parcel: Parcel): ProductsPojo {
            return ProductsPojo(
                parcelableCreator<AccountTopUpPopUp>().createFromParcel(parcel),
                ArrayList<ProductTopups>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        ProductTopups.CREATOR.createFromParcel(parcel).also {
                            add(it)
                        }
                    }
                },
                ArrayList<ProductTopups>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        ProductTopups.CREATOR.createFromParcel(parcel).also {
                            add(it)
                        }
                    }
                },
                ArrayList<ProductTopups>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        ProductTopups.CREATOR.createFromParcel(parcel).also {
                            add(it)
                        }
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductsPojo?> {
            return arrayOfNulls(size)
        }
    }
}
