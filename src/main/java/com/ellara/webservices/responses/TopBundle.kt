/*
 * Holds one bundle offer as Gson reads it from JSON. It turns the raw fields into display strings
 * and enum values, and it can be written to an Android Parcel and rebuilt from one. writeToParcel
 * and CREATOR.createFromParcel walk the fields in the same fixed order, so the two must change
 * together. Nullable Int, Boolean and TrialBundle fields travel as a 0/1 presence flag followed by
 * the value only when the flag is 1. toBundle maps the offer into a Bundle.
 */
package com.ellara.webservices.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.ellara.commons.BundleListItem
import com.ellara.commons.ListItem

/**
 * bundleName and bundlePrice accept either their underscored key or the plain "name"/"price" key,
 * so both JSON shapes fill the same properties.
 */
data class TopBundle(
    @SerializedName("flagImageUrl") var flagImageUrl: String? = null,
    @SerializedName("hasBundles") var hasBundles: Boolean = false,
    @SerializedName("hasOffers") var hasOffers: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("bundle_id") var bundleId: String? = null,
    @SerializedName("dest_country_name") var destCountryName: String? = null,
    @SerializedName("dest_iso_code") var destIsoCode: String? = null,
    @SerializedName(value = "bundle_name", alternate = ["name"]) var bundleName: String? = null,
    @SerializedName(value = "bundle_price", alternate = ["price"]) var bundlePrice: String? = null,
    @SerializedName("bundle_minutes") var bundleMinutes: String? = null,
    @SerializedName("bundle_days") var bundleDays: String? = null,
    @SerializedName("bundleMobileRate") var bundleMobileRate: String? = null,
    @SerializedName("details") var details: ArrayList<String>? = null,
    @SerializedName("isOffer") var isOffer: Boolean? = null,
    @SerializedName("rewardPoints") var rewardPoints: Int = 0,
    @SerializedName("discountPercentage") var discountPercentage: Int? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("typeName") var typeName: String? = "",
    @SerializedName("category") var category: Int? = null,
    @SerializedName("categoryName") var categoryName: String? = "",
    @SerializedName("trialBundle") var trialBundle: TrialBundle? = null
) : BaseObservable(), Parcelable, ListItem, BundleListItem {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopBundle> {
            // Reads values in exactly the order writeToParcel wrote them. For isOffer, a flag of 0
            // yields null with no further read, while flag 1 followed by 1 yields true. A mismatch
            // in the number of ints read shifts every later field.
            override fun createFromParcel(source: Parcel): TopBundle {
                // Nullable values are preceded by a 0/1 flag telling whether a value follows
                return TopBundle(
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.createStringArrayList(),
                    source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
                    source.readInt(),
                    source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                    source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                    source.readString(),
                    source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                    source.readString(),
                    source.readInt().takeIf { it != 0 }?.let { TrialBundle.CREATOR.createFromParcel(source) })
            }

            override fun newArray(size: Int): Array<TopBundle?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Takes the first space-separated token of the first detail line, so ["100 Minutes", "30
    // Days"] gives "100". A null or empty list gives "".
    val minute: String
        get() = details?.firstOrNull()?.split(" ")?.first() ?: ""

    // Returns the whole last detail line containing "Day" in any case, such as "30 Days" from the
    // example above, or "" when no line matches.
    val days: String
        get() = details?.lastOrNull { it.contains("Day", true) } ?: ""

    // With the example details this yields "100 | 30 Days"; each missing part leaves an empty side
    // of the bar.
    val minuteAndDays: String
        get() = "$minute | $days"

    val price: String
        get() = bundlePrice ?: ""

    val name: String
        get() = bundleName ?: ""

    val detailsAsString: String?
        get() = details?.joinToString("\n")

    // A null or unrecognised type falls back to MONTHLY, so it cannot be told apart from type 2.
    val typeEnum: EnumBundleType get() {
        return when (type) {
            1 -> EnumBundleType.WELCOME
            2 -> EnumBundleType.MONTHLY
            3 -> EnumBundleType.PAYG
            4 -> EnumBundleType.TRIAL
            else -> EnumBundleType.MONTHLY
        }
    }

    // A null or unrecognised category maps to PLATINUM, the same result as category 1.
    fun getCategory(): EnumBundleCategory {
        return when (category) {
            1 -> EnumBundleCategory.PLATINUM
            2 -> EnumBundleCategory.GOLD
            3 -> EnumBundleCategory.SILVER
            else -> EnumBundleCategory.PLATINUM
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // The field order here is the wire format that createFromParcel depends on.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(flagImageUrl)
        // The non-null Boolean is stored as a plain 1/0 int with no presence flag.
        dest.writeInt(if (hasBundles) 1 else 0)
        dest.writeString(hasOffers)
        dest.writeString(id)
        dest.writeString(bundleId)
        dest.writeString(destCountryName)
        dest.writeString(destIsoCode)
        dest.writeString(bundleName)
        dest.writeString(bundlePrice)
        dest.writeString(bundleMinutes)
        dest.writeString(bundleDays)
        dest.writeString(bundleMobileRate)
        dest.writeStringList(details)
        // Null writes only the 0 flag, which lets the reader skip the value read entirely.
        isOffer.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }
        // rewardPoints is non-null, so it is written bare, matching the bare readInt on the
        // reading side.
        dest.writeInt(rewardPoints)
        discountPercentage.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        type.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(typeName)
        category.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(categoryName)
        // The nested TrialBundle writes its own fields inline after the flag. TrialBundle.CREATOR
        // must consume exactly that many values.
        trialBundle.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    fun toBundle(): Bundle {
        // Falls back to id when bundleId is null or empty, so bundleId "" with id "42" passes
        // "42". Minutes and days are joined with two spaces on each side of the bar, and
        // destIsoCode fills two arguments.
        return Bundle(bundleId.takeIf { !it.isNullOrEmpty() } ?: id, bundleName, null, bundlePrice,
                "$bundleMinutes  |  $bundleDays", destIsoCode, destIsoCode, bundleMobileRate, isOffer, discountPercentage)
    }
}
