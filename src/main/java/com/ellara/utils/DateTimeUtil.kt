/*
 * Formats epoch milliseconds and server timestamp strings into display text in the device's
 * default locale. It uses the ICU formatter on API 24 and later, and java.text below that. Server
 * strings are parsed with a fixed US-locale pattern and then reformatted. On failure the exception
 * goes to CrashlyticsUtil and the raw input is returned unchanged. The yesterday and tomorrow
 * checks shift the time by one day and ask DateUtils.isToday.
 */
package com.ellara.utils

import android.os.Build
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.icu.text.SimpleDateFormat as IcuSimpleDateFormat

object DateTimeUtil {
    /**
     * Day-month-year, then 24-hour time down to seconds, with no milliseconds.
     */
    const val DATE_TIME_YYYY_MM_DD_HH_MM_SS_SSS = "dd-MM-yyyy HH:mm:ss"
    const val DATE_TIME_DD_MM_YYYY = "dd-MM-yyyy"
    /**
     * 12-hour time with an AM/PM marker and no date part.
     */
    const val DATE_TIME_DD_MM = "hh:mm a"
    /**
     * Full weekday name followed by 12-hour time.
     */
    const val DATE_TIME_DD_MM_ELSE = "EEEE, hh:mm a"

    fun getDateTimeFormatted(millis: Long): String =
        getDateTimeFormatted(millis, DATE_TIME_YYYY_MM_DD_HH_MM_SS_SSS)

    fun getDateTimeFormattedwithDayAndTime(millis: Long): String =
        getDateTimeFormatted(millis, DATE_TIME_DD_MM)

    fun getDateTimeFormattedwithDayAndTimeElse(millis: Long): String =
        getDateTimeFormatted(millis, DATE_TIME_DD_MM_ELSE)

    // ICU formatter on API 24+, java.text formatter below that
    fun getDateTimeFormatted(millis: Long, format: String): String =
        run {
            // Both branches get the same pattern string, so a new pattern must be valid for both
            // formatter classes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                IcuSimpleDateFormat(
                    format,
                    Locale.getDefault()
                ).format(Date(millis))
            else SimpleDateFormat(
                format,
                Locale.getDefault()
            ).format(Date(millis))
        }!!

    fun isYesterday(d: Long): Boolean {
        // If d plus one day falls today, then d fell yesterday. isTomorrow below mirrors this by
        // subtracting a day.
        return DateUtils.isToday(d + DateUtils.DAY_IN_MILLIS)
    }

    fun isTomorrow(d: Long): Boolean {
        return DateUtils.isToday(d - DateUtils.DAY_IN_MILLIS)
    }

    fun getFormattedDateTimeFromApi(input: String): String = try {
        // The input needs a colon before the milliseconds, and other shapes throw ParseException.
        // No zone is set, so the input is read in the device's default time zone.
        val dateTime =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS", Locale.US).parse(input)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            IcuSimpleDateFormat(DATE_TIME_YYYY_MM_DD_HH_MM_SS_SSS, Locale.getDefault())
                .format(dateTime)
        else SimpleDateFormat(DATE_TIME_YYYY_MM_DD_HH_MM_SS_SSS, Locale.getDefault()).format(
            dateTime
        )
    } catch (e: Exception) {
        CrashlyticsUtil.logException(e)
        // Falls back to the unformatted input so callers still get a string.
        input
    }

    /**
     * Same parse as above, but only the day-month-year part is kept.
     */
    fun getFormattedDateOnlyFromApi(input: String): String = try {
        val dateTime =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS", Locale.US).parse(input)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            IcuSimpleDateFormat(DATE_TIME_DD_MM_YYYY, Locale.getDefault())
                .format(dateTime)
        else SimpleDateFormat(DATE_TIME_DD_MM_YYYY, Locale.getDefault()).format(
            dateTime
        )
    } catch (e: Exception) {
        CrashlyticsUtil.logException(e)
        input
    }

}
