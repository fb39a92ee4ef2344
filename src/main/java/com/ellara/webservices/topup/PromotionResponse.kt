/*
 * Wraps optional promotions and order details plus required rewards, with Gson keys rewards and
 * details. For parcels, it writes an int presence flag before each nullable part.
 */
package com.ellara.webservices.topup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionResponse(
        var promotions: Promotions? = null,
        @SerializedName("rewards")
        var rewards: Rewards = Rewards(0),
        @SerializedName("details")
        var orderDetails: OrderDetails? = null

) : Parcelable {

    /**
     * Each flag is read first. A 0 yields null and reads nothing more, while a 1 means the
     * object's fields follow. Rewards has no flag because it is never null.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Promotions.CREATOR.createFromParcel(parcel),
        Rewards.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderDetails.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (promotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because promotions is a var, so Kotlin cannot smart-cast it after
            // the null check.
            promotions!!.writeToParcel(parcel, flags)
        }
        rewards.writeToParcel(parcel, flags)
        if (orderDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDetails!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionResponse> {
        override fun createFromParcel(parcel: Parcel): PromotionResponse {
            return PromotionResponse(parcel)
        }

        override fun newArray(size: Int): Array<PromotionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
