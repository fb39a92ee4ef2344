/*
 * Stateless helpers: fixed lists for the what's-new screen and destination pickers, parsing of
 * hyphen-separated strings, string-to-number conversion that falls back to zero, a lenient Json
 * setup, a timed repeating callback and a price-or-discount choice. Each list and Json builder is
 * created fresh on every call, so callers may change what they get back. None of the helpers calls
 * another.
 */
package com.ellara.commons

import android.text.TextUtils
import com.ellara.R
import com.ellara.data.entities.Country
import com.ellara.ui.whatsnew.WhatNewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.serialization.json.Json

object Utils {
    /**
     * The last WhatNewModel argument is positional, so it binds to whichever parameter follows
     * description.
     */
    fun getWhatNewCollection(): MutableList<WhatNewModel> {
        return mutableListOf(
            WhatNewModel(
                srcId = R.drawable.ic_talkhomelogo,
                title = "All-new welcome offers are here! \ud83e\udd73",
                date = "March 13, 2023",
                description = "Still trialing Talk Home App? Check out some amazing deals on our Welcome offers and make cheap international calls at unbelievable rates.",
                "Explore Offers",
            ),
            WhatNewModel(
                srcId = R.drawable.ic_talkhomelogo,
                title = "NEW: Request top-up from loved ones \ud83d\udcb8",
                date = "November 14, 2022",
                description = "Running out of credit and can't top-up yourself? Ask a loved one to send you one. They don't need the app to send credit!",
                "Request Top-up",
            )
        )
    }

    /**
     * "a-b-GB" gives "GB"; "GB" with no hyphen and "a-" with nothing after it both give null.
     */
    fun extractCountryCodeUsingSplit(input: String): String? {
        val parts = input.split('-')
        return if (parts.size > 1) parts.last().ifEmpty { null } else null
    }

    /**
     * "a-b-c-GB-x" gives "GB-x" and "a-b-c-" gives an empty string, while "a-b-c" has only 3
     * parts, not more than 3, so it gives null.
     */
    fun extractCountryCodeAndSuffix(input: String, segmentsToSkip: Int = 3): String? {
        val parts = input.split('-')
        return if (parts.size > segmentsToSkip) {
            parts.drop(segmentsToSkip).joinToString("-")
        } else {
            null
        }
    }

    /**
     * "x-GB-y" gives "GB"; "x-GB" has too few parts and "x--y" has an empty one, so both give
     * null.
     */
    fun extractSegmentBetweenFirstAndSecondHyphen(input: String): String? {
        val parts = input.split('-')
        return if (parts.size >= 3 && parts[1].isNotEmpty()) parts[1] else null
    }

    // Invokes the callback every 5 seconds, 12 times, on the main thread
    fun intervalFunction(callback: () -> Unit) {
        // The first tick comes after 5 seconds, not at once, so the series lasts 60 seconds; the
        // subscription is not kept, so it runs all 12 ticks.
        Observable.interval(5, TimeUnit.SECONDS)
            .take(12)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callback()
            }
    }

    /**
     * (10.0, 8.0) gives 8.0, (10.0, 10.0) and (10.0, 0.0) give 10.0, and (10.0, null) gives null.
     */
    fun calculateDiscount(price: Double?, discount: Double?): Double? {
        return if (discount == price || discount == 0.0) {
            price
        } else {
            discount
        }
    }

    fun returnJsonBuilder(): Json {
        // Keys with no matching property are skipped, and lenient input such as unquoted strings
        // is accepted.
        return Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    fun getTopCallingDestinations(): MutableList<Country> {
        // The first and last rows are labels with empty dialing codes around ten countries, and
        // every row has id -1 and an empty countryCode.
        return mutableListOf(
            Country(-1, "Top Destinations", countryCode = "", dialingCode = ""),
            Country(-1, "Bangladesh", countryCode = "", dialingCode = "+880"),
            Country(-1, "Pakistan", countryCode = "", dialingCode = "+92"),
            Country(-1, "India", countryCode = "", dialingCode = "+91"),
            Country(-1, "Nigeria", countryCode = "", dialingCode = "+234"),
            Country(-1, "Greece", countryCode = "", dialingCode = "+30"),
            Country(-1, "Eritrea", countryCode = "", dialingCode = "+291"),
            Country(-1, "Afghanistan", countryCode = "", dialingCode = "+93"),
            Country(-1, "Ethiopia", countryCode = "", dialingCode = "+251"),
            Country(-1, "Ghana", countryCode = "", dialingCode = "+233"),
            Country(-1, "Sudan", countryCode = "", dialingCode = "+249"),
            Country(-1, "All Destinations", countryCode = "", dialingCode = ""),
        )
    }

    fun getTopSendTopDestinations(): MutableList<Country> {
        // Same layout as the calling list, with a different set and order of ten countries.
        return mutableListOf(
            Country(-1, "Top Destinations", countryCode = "", dialingCode = ""),
            Country(-1, "Pakistan", countryCode = "", dialingCode = "+92"),
            Country(-1, "Afghanistan", countryCode = "", dialingCode = "+93"),
            Country(-1, "Bangladesh", countryCode = "", dialingCode = "+880"),
            Country(-1, "Ethiopia", countryCode = "", dialingCode = "+251"),
            Country(-1, "Nigeria", countryCode = "", dialingCode = "+234"),
            Country(-1, "Zimbabwe", countryCode = "", dialingCode = "+263"),
            Country(-1, "Ghana", countryCode = "", dialingCode = "+233"),
            Country(-1, "Sri Lanka", countryCode = "", dialingCode = "+94"),
            Country(-1, "Sierra Leone", countryCode = "", dialingCode = "+232"),
            Country(-1, "Philippines", countryCode = "", dialingCode = "+63"),
            Country(-1, "All Destinations", countryCode = "", dialingCode = "")
        )
    }

    fun isNumeric(str: String?): Boolean {
        if(TextUtils.isEmpty(str)) return false
        // The pattern allows zero digits, so the empty check above is what rejects ""; "+44"
        // passes, a bare "+" passes, and "1.5" fails.
        val pattern: Pattern = Pattern.compile("[-+]?[0-9]*")
        return pattern.matcher(str).matches()
    }

    /**
     * Returns 0 for null, empty or unparsable text and for values beyond Int range: "42" gives 42,
     * while "4.2" and "3000000000" give 0.
     */
    fun convertIntoInt(num: String?): Int {
        var returnNumber = 0
        try {
            if (num != null && !TextUtils.isEmpty(num)) {
                returnNumber = num.toInt()
            }
        } catch (e: Exception) {
        }
        return returnNumber
    }

    /**
     * Same rules, but through toFloat, so "4.2" gives 4.2f and bad text gives 0.0f.
     */
    fun convertIntoFloat(num: String?): Float {
        var returnNumber = 0.0f
        try {
            if (num != null && !TextUtils.isEmpty(num)) {
                returnNumber = num.toFloat()
            }
        } catch (e: Exception) {
        }
        return returnNumber
    }

    /**
     * Null, empty or unparsable text gives 0.0, so a real zero and a failed parse look the same.
     */
    fun convertIntoDouble(num: String?): Double {
        var returnNumber = 0.0
        try {
            if (num != null && !TextUtils.isEmpty(num)) {
                returnNumber = num.toDouble()
            }
        } catch (e: Exception) {
        }
        return returnNumber
    }
}
