/*
 * Carries a top-up amount and its reward points as strings. It is observable for data binding and
 * can pass between Android components as a Parcelable.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

data class TopUpAmount(@SerializedName("amount")val amount: String, @SerializedName("rewardPoints")val rewardPoints: String): BaseObservable(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the reads in createFromParcel: amount first, then rewardPoints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(rewardPoints)
    }

    companion object CREATOR : Parcelable.Creator<TopUpAmount> {
        override fun createFromParcel(parcel: Parcel): TopUpAmount {
            // The non-null assertions throw if either read yields null.
            return TopUpAmount(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TopUpAmount?> {
            return arrayOfNulls(size)
        }
    }

}
