/*
 * Describes a credit offer with four text fields and a list of Topup entries, and turns it into an
 * Android Parcel and back. writeToParcel writes the strings, then a count, then each Topup in
 * turn. CREATOR reads the same sequence and uses the count to know how many Topups to rebuild.
 */
package com.ellara.webservices.responses.bundles

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.ellara.commons.BundleListItem

data class GlobalCredit(
    val description: String,
    val landlineRate: String,
    val mobileRate: String,
    val title: String,
    val topups: List<Topup>
) : BaseObservable(), Parcelable, BundleListItem {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(landlineRate)
        parcel.writeString(mobileRate)
        parcel.writeString(title)
        // The size tells the reader how many Topup records follow. For two topups it writes 2,
        // then two records; an empty list writes 0 and nothing after it.
        parcel.writeInt(topups.size)
        parcel.run {
            for (topup in topups) {
                topup.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalCredit> = object : Parcelable.Creator<GlobalCredit> {
            override fun createFromParcel(parcel: Parcel): GlobalCredit {
                return GlobalCredit(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ArrayList<Topup>().apply {
                        // Read right after the four strings so the position matches the count
                        // written by writeToParcel.
                        val size = parcel.readInt()
                        for (i in 0 until size){
                            this.add(Topup.CREATOR.createFromParcel(parcel))
                        }
                    })
            }

            override fun newArray(size: Int): Array<GlobalCredit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
