/*
 * Formats timestamps: one method re-reads a UTC string in a fixed colon-separated layout and shows
 * it in the device time zone; the other stamps the current time in the device locale.
 */
package com.ellara.commons

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    fun convertToDeviceTimeZone(inputDateString: String): String? {
        try {
            // Fractional seconds follow a colon rather than a dot, so input in that position with
            // a dot fails to parse and yields null.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SS", Locale.ENGLISH)
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Parse the input date string to a Date object
            val date = inputFormat.parse(inputDateString)
            date?.let {
                // The output shows both the zone name and its numeric offset for the device
                // default zone.
                val outputFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss z(Z)", Locale.ENGLISH)
                outputFormat.timeZone = TimeZone.getDefault()
                return outputFormat.format(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On parse failure this returns null.
            return null
        }
        return null
    }

    fun getCurrentDateTime(): String {
        val c = Date()
        val formattedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(c)
        return formattedDate
    }
}
