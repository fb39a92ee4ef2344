/*
 * Holds one airtime provider's details, filled from JSON by Gson (two properties read from
 * differently named keys) and passed between Android components as a Parcelable. writeToParcel
 * writes five strings and createFromParcel reads them back positionally in the same order, so the
 * two lists must change together. asTitle builds a ProviderTitle from just the name and icon URI.
 */
package com.ellara.webservices.payloads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ellara.transfer.ProviderTitle

data class AirtimeProviderData(
    var id: String? = null,
    var name: String? = null,
    var country: String? = null,
    @SerializedName("nowtelTransactionReference")
    var transactionReference: String? = null,
    @SerializedName("iconUri")
    var iconUri: String? = null,
    var products: List<Product>? = null
) : Parcelable {

    /**
     * Writes id, name, country, transactionReference and iconUri in that order; adding a field
     * means adding a matching read at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(country)
        writeString(transactionReference)
        writeString(iconUri)
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    fun asTitle() : ProviderTitle = ProviderTitle(this.name, this.iconUri)

    companion object CREATOR : Parcelable.Creator<AirtimeProviderData> {
        // products are not written to the parcel, so they come back as null
        override fun createFromParcel(source: Parcel): AirtimeProviderData = AirtimeProviderData(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<AirtimeProviderData?> = arrayOfNulls(size)
    }
}
