/*
 * Models a bundle offer that can be shown as a list item and passed between Android components as
 * a Parcelable. Its text helpers build labels from the details list. getMinuteAndDays stores its
 * result in formattedDetail, which changes what getMinute returns afterwards.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable
import com.ellara.commons.ListItem

class Bundle(
    var id: String? = null,
    var name: String? = null,
    val details: List<String>? = null,
    var price: String? = null,
    var formattedDetail: String = "",
    var isoCode: String? = null,
    var dest_iso_code: String? = null,
    var bundleMobileRate: String? = null,
    var isOffer: Boolean? = null,
    var discountPercentage: Int? = null
) : ListItem, Parcelable {

    /**
     * Writes seven values in a fixed order, and createFromParcel reads them back in that same
     * order, so any field added here must be read at the same position there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeStringList(details)
        dest.writeString(price)
        dest.writeString(formattedDetail)
        dest.writeString(isoCode)
        dest.writeString(dest_iso_code)
    }

    // First word of the first detail line, when no formatted detail is set
    fun getMinute(): String {
        // This needs two or more details: ["100 mins", "30 days"] yields "100", while a single
        // detail yields an empty string.
        if (this.formattedDetail.isNullOrEmpty()) {
            return this.details?.let {
                if (it.size > 1) {
                    it[0].toString()
                } else ""

            }?.split(" ")?.get(0) ?: ""
        } else return ""
    }

    /**
     * Builds the label once and keeps it in formattedDetail, so ["100 mins", "30 days"] gives "100
     * mins  | 30 days". Later calls return that stored text, and getMinute then returns an empty
     * string.
     */
    fun getMinuteAndDays(): String {
        if (this.formattedDetail.isNullOrEmpty()) {
            this.details?.let {
                if (it.size > 1) {
                    formattedDetail = "${it[0]}  | ${it[1]}"
                }
            }
        }
        return formattedDetail
    }

    /**
     * With two or more details, the first detail is appended to the name with no separator, so
     * name "Gold" gives "Gold100 mins". A null name becomes the text "null".
     */
    fun getDialogTitle(): String {
        var title = this.name.toString()
        this.details?.let {
            if (it.size > 1) {
                title += this.details.get(0).toString()
            }
        }
        return title
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun getDetailsAsString(): String? {
        return details?.joinToString("\n")
    }

    /**
     * Android looks up this creator through the static CREATOR field, which the companion object's
     * name provides.
     */
    companion object CREATOR : Parcelable.Creator<Bundle> {
        override fun createFromParcel(parcel: Parcel): Bundle {
            val id = parcel.readString()
            val name = parcel.readString()
            val details = ArrayList<String>().apply {
                parcel.readStringList(this)
            }
            val price = parcel.readString()
            // The assertion holds because writeToParcel writes formattedDetail, and that property
            // is a non-null String.
            val formattedDetail = parcel.readString()!!
            val isoCode = parcel.readString()
            val destIsoCode = parcel.readString()
            // Fields that are not read from the parcel take their constructor defaults.
            return Bundle(id, name, details, price, formattedDetail, isoCode, destIsoCode)
        }

        override fun newArray(size: Int): Array<Bundle?> {
            return arrayOfNulls(size)
        }
    }

}
