/*
 * Room entity for one subscribed bundle, with helpers that turn it into a display Bundle and
 * format its allowances and expiry. The companion's two shared formatters parse the server's
 * expiry string and render it in the device's date style.
 */
package com.ellara.webservices.responses

import android.content.Context
import com.ellara.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sub_bundles")
data class SubscribedBundles(
    @PrimaryKey(autoGenerate = true) val testID: Long = 0,
    val id: String,
    val name: String? = null,
    val price: String? = null,
    val expiry: String? = null,
    val details: List<BundleDetail>? = null,
    val allowances: List<Allowance>? = null,
    val destinations: List<String>? = null,
    val countryName: String? = null,
    val flag: String? = null,
    val bundleCategory: String? = null,
    @ColumnInfo(defaultValue = "0") val isAutoRenew: Boolean = false,
    val validityDays: Int? = null,
    val totalMinutes: Int? = null
) {
    /**
     * Whether e-mail notices are on for this subscription, as the response's field of that name
     * says; false when it is absent.
     */
    var emailSubscriptionEnabled: Boolean = false

    fun toBundle() =
        Bundle(
            id, name, null, price ?: "", "$totalMinutes  |  $validityDays",
            "", ""
        )

    fun getRemaining(ctx: Context): String {
        val data = StringBuilder(100)
        if (!allowances.isNullOrEmpty()) {
            for (allowance in allowances) {
                data.append(String.format(Locale.getDefault(), "%s: %s", ctx.getString(R.string.remaining), allowance.remaining))
                data.append("\n")
            }
        }
        // Drops the final newline; an empty builder stays at length 0.
        data.setLength(if (data.length - 1 >= 0) data.length - 1 else 0)
        return data.toString()
    }

    fun getRemainingAmount(): Int {
        return if (!allowances.isNullOrEmpty()) {
            val itemDetails = allowances[0]
            // Keeps only the digits, so "1,500 MB" gives 1500; no digits or an Int overflow give
            // 0.
            itemDetails.remaining?.filter { it.isDigit() }
                ?.toIntOrNull() ?: 0
        } else 0
    }

    fun getExpiryDate(): String {
        var date = ""
        try {
            // A null expiry returns "" at once, and a parse failure also leaves "".
            date = dateFormatter.format(inputFormat.parse(expiry ?: return date))
        } catch (e: ParseException) {
        }
        return date
    }

    companion object {
        private val dateFormatter: DateFormat = SimpleDateFormat.getDateInstance()
        private val inputFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS", Locale.US)
    }
}
