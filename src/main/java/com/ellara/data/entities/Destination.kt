/*
 * Holds one destination with its rates as it comes from a JSON payload, is stored in a Room table
 * and is passed between Android components as a Parcel. Its rates feed three price getters, for
 * mobile, SMS and landline, which share one pattern. Each finds the first rate whose name matches
 * a label set, then tidies that rate's price text, turning a whole amount with a trailing unit
 * such as "12.0p" into "12p" through getAmount and isEven. The Parcel constructor and
 * writeToParcel must read and write the fields in the same order, with a presence flag and a count
 * before the rates.
 */
package com.ellara.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.ellara.commons.ListItem
import com.ellara.webservices.payloads.Rate
import java.util.regex.Pattern
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is the primary key, and name and isoCode are kept in columns named country_name and
 * destination, while the JSON keys come from SerializedName.
 */
@Entity(tableName = "Destination")
data class Destination(@PrimaryKey @SerializedName("id") var id: Long = 0,
                       @ColumnInfo(name = "country_name") @SerializedName("name") var name: String? = null,
                       @SerializedName("flagImageUrl") var flagImageUrl: String? = null,
                       @SerializedName("hasBundles") var hasBundles: Boolean = false,
                       @SerializedName("hasOffers") var hasOffers: Boolean = false,
                       @ColumnInfo(name = "destination") @SerializedName("isoCode") var isoCode: String? = null,
                       @SerializedName("showOffpeak") var showOffPeak: Boolean = false,
                       @SerializedName("rates") val rates: List<Rate>?) : BaseObservable(), Parcelable, ListItem {

    /**
     * The first rate's price, the one figure the queries filter on (CAST(rate AS REAL) > 0).
     */
    var rate: String? = null
        get() = field ?: rates?.firstOrNull()?.price

    /**
     * Rebuilds a Destination in the exact order writeToParcel uses: the long id, two strings, two
     * booleans stored as ints, the ISO code string, another boolean int, then the rates block.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString(),
            source.readInt() != 0,
            if (source.readInt() == 0) null else {
                // A leading 0 flag means rates was null; otherwise the next int is the count, and
                // the IntArray is used only for its size to bound the loop.
                val array = IntArray(source.readInt())
                val rates:ArrayList<Rate> = arrayListOf()
                for(i in 0 until array.size){
                    // Each rate is read with this class's class loader, one readParcelable per
                    // counted entry.
                    rates.add(source.readParcelable(Destination::class.java.classLoader))
                }
                rates
            }
    )

    // Rate names are localized labels, matched case-insensitively; only the first matching rate is used
    fun getMobile(): String {
        // Stays empty when rates is null or no rate name matches, so callers get "" rather than
        // null.
        var mobilePrice = ""
        for (rate in this.rates ?:return  mobilePrice) {
            when {
                arrayOf("Mobile".trim(), "Cellulare".trim(), "Mobiel".trim(), "Κινητό".trim(),
                "Móvil".trim(), "Mobil".trim(), "Móvel".trim(), "Di động".trim())
                        .any { it.equals(rate.name?.trim(), ignoreCase = true) } -> {
                    // A one-character price, such as "0" or "-", is returned as it is without
                    // parsing.
                    if(rate.price.length ==  1){
                        return rate.price
                    }else if(!Pattern.matches(".*[0-9].*", rate.price)){
                        // Only prices without any digit reach this branch, and such text cannot
                        // parse to a finite number, so the price comes back unchanged.
                        mobilePrice = if (rate.price.toDoubleOrNull()?.let { isEven(it / 0.5) } == true) {
                            "${rate.price.toDouble().toInt()}p"
                        } else {
                            rate.price
                        }
                        return mobilePrice
                    } else if (rate.price.isNotEmpty()) {
                        // From here on the price holds a digit and has two or more characters, and
                        // its last character is taken as the unit suffix.
                        val string = rate.price[rate.price.length - 1].toString()
                        // A price ending in a digit, such as "1.50", has no suffix to tidy and is
                        // returned unchanged.
                        if (string.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                            return rate.price
                        }
                        // Strips the suffix and any prefix, so "12.0p" gives "12.0".
                        mobilePrice = getAmount(rate.price)
                        // Dividing by 0.5 doubles the amount, so isEven holds only for whole
                        // amounts: 12.0 becomes 24, which is even, giving "12p", while 12.5
                        // becomes 25, so "12.5p" is kept.
                        mobilePrice = if (isEven(mobilePrice.toDouble() / 0.5)) {
                            "${mobilePrice.toDouble().toInt()}$string"
                        } else {
                            rate.price
                        }

                    }
                    // Returning inside the match means later rates with the same label are never
                    // looked at.
                    return mobilePrice
                }
            }
        }
        return mobilePrice
    }

    /**
     * Needs at least one digit in input, which the callers ensure; it keeps the span from the
     * first digit to the last, then drops anything but digits and dots, so "£3.5 p" gives "3.5".
     */
    private fun getAmount(input: String): String {
        var digitIndexStart = -1
        var digitIndexEnd = -1
        for (i in 0 until input.length) {
            if (Character.isDigit(input[i])) {
                digitIndexStart = i
                break
            }
        }
        for (i in input.length - 1 downTo 0) {
            if (Character.isDigit(input[i])) {
                digitIndexEnd = i
                break
            }
        }
        var result = input.substring(digitIndexStart, digitIndexEnd + 1)
        result = result.filter { ch -> ch.isDigit() || ch == '.' }
        return result
    }

    /**
     * Formats like getMobile; only the first rate whose trimmed name matches an SMS label, ignoring
     * case, is used.
     */
    fun getSMS(): String {
        var smsPrice = ""
        for (rate in this.rates ?:return  smsPrice) {
            when {
                // The SMS label set has two entries, and a rate whose name is null never matches
                // any of them.
                arrayOf("SMS".trim(), "tin nhắn".trim())
                        .any { it.equals(rate.name?.trim(), ignoreCase = true) } -> {
                    if(rate.price.length.compareTo(1) == 0){
                        return rate.price
                    }else if(!Pattern.matches(".*[0-9].*", rate.price)){
                        smsPrice = if (rate.price.toDoubleOrNull()?.let { isEven(it / 0.5) } == true) {
                            "${rate.price.toDouble().toInt()}p"
                        } else {
                            rate.price
                        }
                        return smsPrice
                    } else if (rate.price.isNotEmpty()) {

                        val string = rate.price[rate.price.length - 1].toString()
                        if (string.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                            return rate.price
                        }
                        smsPrice = getAmount(rate.price)
                        smsPrice = if (isEven(smsPrice.toDouble() / 0.5)) {
                            "${smsPrice.toDouble().toInt()}$string"
                        } else {
                            rate.price
                        }
                    }
                    return smsPrice
                }
            }
        }
        return smsPrice
    }

    fun getLandLine(): String {
        // Same steps as getMobile and getSMS, applied to the first rate whose trimmed name matches
        // one of the landline labels, ignoring case; the result is "" when none does.
        var landLinePrice = ""
        for (rate in this.rates?:return landLinePrice) {
            when {
                arrayOf("Landline".trim(), "Linea telefonica fissa".trim(),
                "Festnetz".trim(), "Vaste lijn".trim(), "Fixe".trim(), "Σταθερό".trim(),
                "Fijo".trim(), "Fasttelefon".trim(), "Telefone Fixo".trim(), "Sabit hat".trim(), "Điện thoại cố định".trim())
                        .any { it.equals(rate.name?.trim(), ignoreCase = true) } -> {
                    if(rate.price.length.compareTo(1) == 0){
                        return rate.price
                    }else if(!Pattern.matches(".*[0-9].*", rate.price)){
                        landLinePrice = if (rate.price.toDoubleOrNull()?.let { isEven(it / 0.5) } == true) {
                            "${rate.price.toDouble().toInt()}p"
                        } else {
                            rate.price
                        }
                        return landLinePrice
                    } else if (rate.price.isNotEmpty()) {

                        val string = rate.price[rate.price.length - 1].toString()
                        if (string.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                            return rate.price
                        }
                        landLinePrice = getAmount(rate.price)
                        landLinePrice = if (isEven(landLinePrice.toDouble() / 0.5)) {
                            "${landLinePrice.toDouble().toInt()}$string"
                        } else {
                            rate.price
                        }
                    }
                    return landLinePrice
                }
            }
        }
        return landLinePrice
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes fields in the order the Parcel constructor reads them, and changing one side
        // without the other shifts every later read.
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(flagImageUrl)
        // Booleans go out as 1 or 0 ints, which the reader turns back with != 0.
        dest.writeInt((if(hasBundles) 1 else 0))
        dest.writeInt((if(hasOffers) 1 else 0))
        dest.writeString(isoCode)
        dest.writeInt(if(showOffPeak) 1 else 0)
        val rates = this.rates
        // The 0/1 flag keeps a null rates list distinct from an empty one, which is written as 1
        // followed by a count of 0.
        if (rates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rates.size)
            rates.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }

    /**
     * True when the value leaves no remainder modulo 2; -4.0 counts as even, since -4.0 % 2 is
     * -0.0, which equals 0.0.
     */
    fun isEven(doubleVal: Double): Boolean {
        return doubleVal % 2 == 0.0
    }

    /**
     * Android looks up a static CREATOR field to rebuild Parcelables, and naming the companion
     * object CREATOR provides it; newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<Destination> {
        override fun createFromParcel(source: Parcel): Destination = Destination(source)
        override fun newArray(size: Int): Array<Destination?> = arrayOfNulls(size)
    }
}
