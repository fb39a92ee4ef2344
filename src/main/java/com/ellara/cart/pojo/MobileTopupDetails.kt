/*
 * Holds a mobile top-up cart item and lets it travel inside an Android Parcel. A Parcel carries no
 * field names, so writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order. Benefits and OperatorDetails are written inline with their own writeToParcel and
 * read back through their CREATORs. deliveryTypeEnum turns the raw deliveryType integer into a
 * MobileTopUpDeliveryType.
 */
package com.ellara.cart.pojo

import android.os.Parcel
import android.os.Parcelable
import com.ellara.mobiletopup.pojo.MobileTopUpDeliveryType

data class MobileTopupDetails(
    val benefits: Benefits? = null,
    val toMsisdn: String? = null,
    val operatorDetails: OperatorDetails? = null,
    val name: String? = null,
    val isFixedProduct: Boolean? = null,
    val category: Int? = null,
    val deliveryType: Int? = null,
    val rewardPoints: Int? = null,
    val destinationCountry: String? = null,
    val validity: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.ellara.cart.pojo.MobileTopupDetails> =
            object : Parcelable.Creator<com.ellara.cart.pojo.MobileTopupDetails> {
                // Each nullable non-String value reads a presence int first, and only a nonzero
                // flag triggers the second read. A missing value therefore uses one int and a
                // present one uses two.
                override fun createFromParcel(source: Parcel) = MobileTopupDetails(
                    source.readInt().takeIf { it != 0 }?.let { Benefits.CREATOR.createFromParcel(source) },
                    source.readString(),
                    source.readInt().takeIf { it != 0 }?.let { OperatorDetails.CREATOR.createFromParcel(source) },
                    source.readString(),
                    source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
                    source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                    source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                    source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                    source.readString(),
                    source.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<com.ellara.cart.pojo.MobileTopupDetails?>(size)
            }
    }

    // Only 1 maps to SMS delivery; everything else goes to the phone.
    val deliveryTypeEnum: MobileTopUpDeliveryType
        get() = when(deliveryType) {
            1 -> MobileTopUpDeliveryType.ViaSMS
            // Null and any unrecognised code also fall through to ToPhone.
            2 -> MobileTopUpDeliveryType.ToPhone
            else -> MobileTopUpDeliveryType.ToPhone
        }

    override fun describeContents() = 0

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        // The let block returns Unit, never null, so the fallback writeInt(0) runs only when
        // benefits itself is null.
        if (benefits?.let { writeInt(1); it.writeToParcel(this, flags) } == null) writeInt(0)
        // Strings need no flag because Parcel's writeString and readString carry null themselves.
        writeString(toMsisdn)
        if (operatorDetails?.let { writeInt(1); it.writeToParcel(this, flags) } == null) writeInt(0)
        writeString(name)
        // Example: false writes 1 then 0 and reads back as false, while null writes a lone 0 and
        // reads back as null.
        if (isFixedProduct?.let { writeInt(1); writeInt(if (it) 1 else 0) } == null) writeInt(0)
        if (category?.let { writeInt(1); writeInt(it) } == null) writeInt(0)
        if (deliveryType?.let { writeInt(1); writeInt(it) } == null) writeInt(0)
        if (rewardPoints?.let { writeInt(1); writeInt(it) } == null) writeInt(0)
        writeString(destinationCountry)
        writeString(validity)
        // Gives the with block, and so this override, a Unit result.
        Unit
    }
}
