/*
 * Holds one data-bundle provider with its products, filled from JSON by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must keep the same
 * field order, with products last.
 */
package com.ellara.webservices.payloads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ellara.transfer.ProviderTitle

data class DataBundleProviderData(
    var id: String? = null,
    var name: String? = null,
    var country: String? = null,
    var country_id: String? = null,
    @SerializedName("nowtelTransactionReference")
    var transactionReference: String? = null,
    @SerializedName("iconUri")
    var iconUri: String? = null,
    var productApiType: String? = null,
    var products: List<DataProduct>? = null
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them; reordering one side alone shifts
     * every later field.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(DataProduct.CREATOR)
    )

    /**
     * Keeps only name and iconUri, either of which may be null.
     */
    fun asTitle() : ProviderTitle{
        return ProviderTitle(name,iconUri)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(country)
        writeString(country_id)
        writeString(transactionReference)
        writeString(iconUri)
        writeString(productApiType)
        // A null products list round-trips as null through createTypedArrayList.
        writeTypedList(products)
    }

    companion object CREATOR : Parcelable.Creator<DataBundleProviderData> {
        override fun createFromParcel(source: Parcel): DataBundleProviderData =
            DataBundleProviderData(
                source
            )

        override fun newArray(size: Int): Array<DataBundleProviderData?> = arrayOfNulls(size)
    }
}
