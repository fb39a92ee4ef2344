/*
 * Room entity for one referral row, keyed by msisdn, that turns its stored amount and ISO-style
 * timestamp into a single display line. The shared formatters in the companion convert the raw
 * date string into the device's default date style.
 */
package com.ellara.webservices.responses

import android.annotation.SuppressLint
import android.os.Build
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "referrals")
class ReferralHistory(var amount: String? = null, var date: String? = null, @PrimaryKey var msisdn: String = "", var displayName: String? = null) {


    /**
     * Joins the amount and the reformatted date as "amount - date". For example, amount "50" with
     * a null date gives "50 - ".
     */
    fun getFormattedAmount(): String {

        // Falls back to an empty date when the date is missing or cannot be parsed
        val output: String = try {
            this.date?.let { dateFormatter.format(inputFormat.parse(it)) } ?: ""
        } catch (e: ParseException) {
            ""
        }

        // A null amount is printed as the text "null" by String.format.
        return String.format(
            "%s - %s",
            this.amount,
            output
        )
    }


    companion object {


        /**
         * Default-locale date style, shared by every instance.
         */
        private var dateFormatter = SimpleDateFormat.getDateInstance()

        // The 'X' zone pattern is only available from API 24
        @SuppressLint("SimpleDateFormat")
        private val inputFormat: DateFormat =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssX",
                Locale.US
            ) else
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.US)


    }
}
