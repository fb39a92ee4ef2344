/*
 * Holds one payment method as parsed by Gson: registered and primary flags, card details and a
 * payment class string, also usable as a payment-card adapter item. It can be passed through an
 * Android Parcel. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.ellara.ui.payments.methods.PaymentMethodsAdapter

data class PaymentMethodResponses(
    @SerializedName("registered")
    var registered: Boolean,
    @SerializedName("isPrimary")
    var isPrimary: Boolean,
    @SerializedName("card")
    var card: CardDetailsResponse,
    @SerializedName("paymentClass")
    var paymentClass: String
) :
    BaseObservable(), Parcelable,
    PaymentMethodsAdapter.ItemsForPaymentCards {
        /**
         * Each flag comes back from an int, where any nonzero value means true; the !! throws if
         * the class string was written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            CardDetailsResponse.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (registered) 1 else 0)
            parcel.writeInt(if (isPrimary) 1 else 0)
            // The card's fields are written inline at this position, so the constructor reads them
            // back here through the card's own creator.
            card.writeToParcel(parcel, flags)
            parcel.writeString(paymentClass)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds this creator through the static CREATOR field when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<PaymentMethodResponses> {
            override fun createFromParcel(parcel: Parcel): PaymentMethodResponses {
                return PaymentMethodResponses(parcel)
            }

            override fun newArray(size: Int): Array<PaymentMethodResponses?> {
                return arrayOfNulls(size)
            }
        }
    }
