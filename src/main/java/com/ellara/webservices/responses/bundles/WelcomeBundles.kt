/*
 * Holds one welcome bundle offer, observable for data binding, and flattens it into an Android
 * Parcel. writeToParcel and Creator.createFromParcel handle the thirteen constructor fields in one
 * shared order, so both must change together.
 */
package com.ellara.webservices.responses.bundles

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.ellara.commons.BundleListItem

data class WelcomeBundles(
    val category: Int,
    val categoryName: String,
    val description: String,
    val destinationFlag: String,
    val destinationISOCode: String,
    val discountPercentage: Int,
    val expiry: String,
    val id: String,
    val terms: String,
    val mobileLandlineMinutes: String,
    val name: String,
    val price: String,
    val rewardPoints: Int
): BaseObservable(), Parcelable, BundleListItem {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values go in by position with no tags, so any write added, removed or moved without the same
     * change to the reads shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(category)
        dest.writeString(categoryName)
        dest.writeString(description)
        dest.writeString(destinationFlag)
        dest.writeString(destinationISOCode)
        dest.writeInt(discountPercentage)
        dest.writeString(expiry)
        dest.writeString(id)
        dest.writeString(terms)
        dest.writeString(mobileLandlineMinutes)
        dest.writeString(name)
        dest.writeString(price)
        dest.writeInt(rewardPoints)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomeBundles> = Creator()
    }

    class Creator: Parcelable.Creator<WelcomeBundles> {

        override fun createFromParcel(parcel: Parcel): WelcomeBundles {

            // Each !! throws if a string reads back null; writeToParcel writes only non-null
            // String properties, so a Parcel it wrote has none.
            return WelcomeBundles(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WelcomeBundles?>{
            return arrayOfNulls(size)
        }
    }
}
