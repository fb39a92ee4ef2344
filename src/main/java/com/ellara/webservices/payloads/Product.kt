/*
 * Holds one product's prices and currencies as strings, filled from JSON by Gson through the
 * serialized names and flattened into an Android Parcel for passing between components.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.ellara.webservices.payloads

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys clientccy and receiverccy fill the two currency fields, and the price fields stay
 * unparsed strings.
 */
data class Product(
    var product: String? = null,
    @SerializedName("itemPriceClientccy")
    var productPrice: String? = null,
    @SerializedName("clientccy")
    var senderCurrency: String? = null,
    @SerializedName("receiverccy")
    var receiverCurrency: String? = null,
    @SerializedName("transactionfeeClientccy")
    var transactionFee: String? = null,
    @SerializedName("totalPriceClientccy")
    var totalPrice: String? = null,
    var parent: AirtimeProviderData? = null
): Parcelable {

    /**
     * Writes only the six string fields in declaration order; parent is not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(product)
        dest.writeString(productPrice)
        dest.writeString(senderCurrency)
        dest.writeString(receiverCurrency)
        dest.writeString(transactionFee)
        dest.writeString(totalPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return ""
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(source: Parcel): Product {
            // Reads the strings back by position in the order they were written, so they fill
            // product through totalPrice and parent keeps its null default.
            return Product(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
