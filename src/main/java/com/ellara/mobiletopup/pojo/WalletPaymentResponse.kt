/*
 * Holds the result of a wallet payment and passes it between Android components as a Parcel. The
 * seven strings are written first, then the flagged status and isFirst values, then the order
 * details as a serialized object, and the Parcel constructor reads them in exactly that order.
 */
package com.ellara.mobiletopup.pojo

import android.os.Parcel
import android.os.Parcelable
import com.ellara.webservices.responses.OrderDetails
import java.io.Serializable

data class WalletPaymentResponse(
    val reference: String? = null,
    val amount: String? = null,
    val pinCode: String? = null,
    val pinSerial: String? = null,
    val redemptionInformation: String? = null,
    val currency: String? = null,
    val message: String? = null,
    val status: Int? = null,
    val isFirst: Boolean? = null,
    val orderDetails: OrderDetails? = null
) : Parcelable {

    /**
     * Computed on each access from the raw status through PaymentStatus.fromValue, so it has no
     * backing field and is never written to the parcel.
     */
    val paymentStatus
        get() = PaymentStatus.fromValue(status)

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readSerializable() as OrderDetails?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reference)
        parcel.writeString(amount)
        parcel.writeString(pinCode)
        parcel.writeString(pinSerial)
        parcel.writeString(redemptionInformation)
        parcel.writeString(currency)
        parcel.writeString(message)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (isFirst == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isFirst is stored as a presence flag followed by 1 for true or 0 for false, and the
            // constructor reads any non-zero second int as true.
            parcel.writeInt(if (isFirst) 1 else 0)
        }
        // Order details go through Java serialization rather than Parcelable, and the cast means a
        // non-null value that does not implement Serializable throws here.
        parcel.writeSerializable(orderDetails as Serializable?)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): WalletPaymentResponse {
            return WalletPaymentResponse(parcel)
        }

        override fun newArray(size: Int): Array<WalletPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
