/*
 * Normalizes, validates and formats phone numbers with libphonenumber's PhoneNumberUtil. Most
 * methods first turn a leading "00" into "+" or put "+" in front, then parse with no default
 * region, so the country calling code is read from the digits themselves. formatNumber(String,
 * String?) does the core check: isValid, formatInE164Format and the leading-zero and no-plus
 * variants all build on its E.164 output, where "" means the number failed to parse or validate
 * and null means the region or the input was empty. getCountryCode and isValidNumber run their
 * work with async on the application scope and block the calling thread with runBlocking until it
 * completes. Parse failures are caught and turned into empty, zero or fallback values instead of
 * being thrown.
 */
package com.ellara.utils

import android.text.TextUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.ellara.App
import com.ellara.call.Utils
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * The injected prefs is read only by getCountryCodeFromRegisteredMsisdn; isValidNumber fetches its
 * own prefs through EllaraPrefsImpl.
 */
class PhoneNumberManagerImpl @Inject constructor(private val prefs: EllaraPrefs) : PhoneNumberManager {

    /**
     * The library's shared instance, which holds the metadata used by every parse and format call
     * here.
     */
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    override fun getCountryDetailsFromNumber(phone: String?): CountryDetails {
        val details = CountryDetails()
        // A null phone returns the CountryDetails untouched, with whatever defaults its
        // constructor sets.
        if (null == phone) return details
        var phoneNumber = phone
        // "0044..." becomes "+44..." and "44..." becomes "+44...", so parsing with a null region
        // always sees a "+" number.
        if (phoneNumber.startsWith("00")) {
            phoneNumber = String.format("+%s", phoneNumber.substring(2, phoneNumber.length))
        } else if (!phoneNumber.startsWith("+")) {
            phoneNumber = String.format("+%s", phoneNumber)
        }
        try {
            val phoneNumberProto: Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumber, null)
            val region = phoneUtil.getRegionCodeForNumber(phoneNumberProto)

            details.region = region
            // Gives the country name in the device's default locale, for example region "GB" gives
            // "United Kingdom" on an English device.
            details.country = Locale("", region).displayName

        } catch (ignored: Exception) {
            //It's not necessary a valid number for generating the country details
        }

        return details
    }

    /**
     * A "+" or "00" number is checked against its own region; any other number is checked against
     * the main region of countryCode. Example: "07911123456" with 44 uses region "GB",
     * formatNumber gives "+447911123456", and the result is true.
     */
    override fun isValid(destination: String?, countryCode: Int): Boolean {
        if (destination == null) {
            return false
        }
        try {
            var phoneNumber = destination
            var isValid: Boolean
            //replace 00 with + if it starts with 00.
            if (phoneNumber.startsWith("00")) {
                phoneNumber = phoneNumber.substring(2, phoneNumber.length)
                phoneNumber = "+$phoneNumber"
            }
            isValid = if (isInInternationalFormat(phoneNumber)) {
                val numberProto = phoneUtil.parse(phoneNumber, null)
                val regionCode = phoneUtil.getRegionCodeForNumber(numberProto)
                // TextUtils.isEmpty treats both the "" (invalid) and the null (no region) results
                // of formatNumber as false.
                !TextUtils.isEmpty(formatNumber(phoneNumber, regionCode))
            } else {
                val regionCode = phoneUtil.getRegionCodeForCountryCode(countryCode)
                !TextUtils.isEmpty(formatNumber(phoneNumber, regionCode))
            }

            return isValid
        } catch (ignored: Exception) {
            return false
        }
    }

    /**
     * Returns the E.164 form when the number validates for the main region of countryCode;
     * otherwise it returns destination unchanged.
     */
    override fun formatInE164Format(destination: String, countryCode: Int): String {
        return try {
            val regionCode = phoneUtil.getRegionCodeForCountryCode(countryCode)
            var destinationNumberInE164 = formatNumber(destination, regionCode)
            if (TextUtils.isEmpty(destinationNumberInE164)) {
                destinationNumberInE164 = destination
            }
            destinationNumberInE164 ?: destination
        } catch (e: Exception) {
            destination
        }

    }

    /**
     * Three outcomes: null when the region or the number is empty, "" when parsing fails or the
     * number is invalid, and otherwise the E.164 string.
     */
    override fun formatNumber(destinationNumber: String, regionCode: String?): String? {
        var combinedChar = ""
        if (regionCode != null && regionCode.isNotEmpty() && destinationNumber.isNotEmpty()) {
            try {
                val sanitizedNumber = sanitize(destinationNumber)
                // regionCode only takes effect for numbers without "+"; a "+" number keeps the
                // country code written in it.
                val numberProto = phoneUtil.parse(sanitizedNumber, regionCode)
                val isValid = phoneUtil.isValidNumber(numberProto)
                if (isValid) {
                    // E.164 is "+", the country code and the national digits with no separators,
                    // for example "+447911123456".
                    combinedChar = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164)
                }
            } catch (ignored: Exception) {
                //An unparseable number yields an empty result
            }
            return combinedChar
        }

        return null
    }


    /**
     * Hands the number to Utils.formatNumber with the main region of countryCode; an empty result
     * or any exception gives back destinationNumber unchanged.
     */
    override fun formatNumber(destinationNumber: String, countryCode: Int): String? {
        try {
            val regionCode = phoneUtil.getRegionCodeForCountryCode(countryCode)
            val combinedChar = Utils.formatNumber(destinationNumber, regionCode!!)
            return if (!TextUtils.isEmpty(combinedChar)) combinedChar else destinationNumber
        } catch (e: Exception) {
            Logger.e("formatNumber", e.toString())
            return destinationNumber
        }

    }

    /**
     * Returns "" for null or unparseable input; otherwise returns the display name of the main
     * region for the number's calling code.
     */
    override fun getCountry(destinationNumber: String?): String {
        var destinationNumber = destinationNumber ?: return ""
        if (destinationNumber.startsWith("00")) {
            destinationNumber = destinationNumber.substring(2)
            destinationNumber = "+$destinationNumber"
        }
        if (!destinationNumber.startsWith("+")) {
            destinationNumber = "+$destinationNumber"
        }
        try {
            val phoneNumberProto = phoneUtil.parse(destinationNumber, null)
            // getRegionCodeForCountryCode returns the main region for the code, so numbers that
            // share a calling code all give the same country name.
            val region = phoneUtil.getRegionCodeForCountryCode(phoneNumberProto.countryCode)
            return Locale("", region).displayName ?: ""
        } catch (ignored: Exception) {
            //If it fails to get the country, probably it is not a valid number
            return ""
        }

    }

    /**
     * Example: "+447911123456" becomes "00447911123456"; a null from formatNumber passes through.
     */
    override fun formatNumberWithLeadingZeros(destinationNumber: String, regionCode: String?): String? {
        val formattedNumber = formatNumber(destinationNumber, regionCode)
        return formattedNumber?.replace("+", "00")
    }

    /**
     * Example: "+447911123456" becomes "447911123456".
     */
    override fun formatNumberWithoutSuffix(destinationNumber: String, regionCode: String?): String? {
        val formattedNumber = formatNumber(destinationNumber, regionCode)
        return formattedNumber?.replace("+", "")
    }

    /**
     * "0044..." loses the "00" and "+44..." loses the "+"; in both cases the bare digits remain.
     */
    override fun sanitizeForService(destinationNumber: String): String {
        var number = destinationNumber
        number = if (number.startsWith("00")) {
            number.substring(2)
        } else {
            number.replace("+", "")
        }
        return number
    }

    /**
     * Removes only surrounding whitespace, spaces and hyphens before the number is parsed.
     */
    private fun sanitize(number: String): String {
        var number = number
        number = number.trim()
        number = number.replace(" ", "")
        number = number.replace("-", "")

        return number
    }

    /**
     * A null destination becomes "+", which fails to parse, so the method returns 0; the caller's
     * thread blocks until the async work finishes.
     */
    override fun getCountryCode(destination: String?): Int {
        val deferred = App.app.applicationScope.async {
            var countryCode = 0
            var phoneNumber = destination ?: ""
            if (phoneNumber.startsWith("00")) {
                phoneNumber = String.format("+%s", phoneNumber.substring(2, phoneNumber.length))
            } else if (!phoneNumber.startsWith("+")) {
                phoneNumber = String.format("+%s", phoneNumber)
            }
            try {
                val phoneNumberProto: Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumber, null)
                val region = phoneUtil.getRegionCodeForNumber(phoneNumberProto)

                // Maps the region back to its calling code, for example "GB" gives 44.
                countryCode = phoneUtil.getCountryCodeForRegion(region)

            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
            return@async countryCode
        }

        return runBlocking(Dispatchers.IO) { deferred.await() }
    }

    override suspend fun getCountryRegionCode(destinationNumber: String): String {
        var destinationNumber = destinationNumber
        // "00049..." is cut to "0049...", then to "49...", and becomes "+49...".
        if (destinationNumber.startsWith("000")) {
            destinationNumber = destinationNumber.replaceFirst("000", "00")
            destinationNumber = destinationNumber.substring(2)
            destinationNumber = "+$destinationNumber"
        } else if (destinationNumber.startsWith("00")) {
            destinationNumber = destinationNumber.substring(2)
            destinationNumber = "+$destinationNumber"
        } else if (!destinationNumber.startsWith("+")) {
            destinationNumber = "+$destinationNumber"
        }
        try {
            val phoneNumberProto = phoneUtil.parse(destinationNumber, null)
            val region = phoneUtil.getRegionCodeForNumber(phoneNumberProto)
            // Region code such as "DE"; "" is returned when parsing fails.
            return region
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            return ""
        }

    }

    @Throws(InterruptedException::class)
    fun isValidNumber(number: String?): Boolean {
        // Builds a fresh manager from the global prefs rather than using this instance's prefs.
        val deferred = App.app.applicationScope.async {
            val prefs = EllaraPrefsImpl.getEllaRaPrefs()
            val phoneNumberManager = PhoneNumberManagerImpl(prefs)
            val countryCode: Int
            // An international number supplies its own country code; any other number borrows the
            // country code of the registered msisdn.
            if (phoneNumberManager.isInInternationalFormat(number)) {
                countryCode = phoneNumberManager.getCountryCode(number)
            } else {
                countryCode = phoneNumberManager.getCountryCode(EllaraPrefsImpl.getEllaRaPrefs().msisdn())
            }
            // A null number is always invalid.
            return@async number != null && phoneNumberManager.isValid(number, countryCode)
        }
        return runBlocking(Dispatchers.IO) { deferred.await() }
    }

    override fun getCountryCodeFromRegisteredMsisdn(): Int {
        // Example: msisdn "447911123456" becomes "+447911123456", so the method returns 44.
        var msisdn = this.prefs.msisdn()
        if (msisdn.startsWith("00")) {
            msisdn = msisdn.replaceFirst("00", "+")
        } else {
            msisdn = "+$msisdn"
        }

        return getCountryCode(msisdn)
    }

    /**
     * Checks only the prefix; the digits after it are not validated.
     */
    override fun isInInternationalFormat(number: String?): Boolean {
        val isZero0InFormat = number != null && number.startsWith("00")
        val isPlusInFormat = number != null && number.startsWith("+")
        return isZero0InFormat || isPlusInFormat
    }

    override fun formJid(number: String?): String {
        if (number == null || number.isEmpty()) {
            return ""
        }
        var formattedNumber = ""
        if (number.startsWith("00")) {
            formattedNumber = number.substring(2, number.length)
        } else if (number.startsWith("+")) {
            formattedNumber = number.substring(1, number.length)
        }
        return String.format("%s%s", formattedNumber, "@xmpp.chat.example")
    }

    /**
     * Returns the digits after the country code, for example "+447911123456" gives 7911123456;
     * null or unparseable input gives 0.
     */
    override fun getNationalNumber(number: String?): Long {
        var num = number ?: return 0
        var nationalNumber = 0L
        if (num.startsWith("00")) {
            num = String.format("+%s", num.substring(2, num.length))
        } else if (!num.startsWith("+")) {
            num = String.format("+%s", num)
        }

        try {
            val phoneNumberProto: Phonenumber.PhoneNumber = phoneUtil.parse(num, null)
            nationalNumber = phoneNumberProto.nationalNumber
        } catch (ignored: Exception) {
            //An unparseable number yields 0
        }

        return nationalNumber
    }

    /**
     * Normalizes each entry, keeps those that pass isValidNumber and groups them by the main
     * region of their calling code. Each entry blocks on isValidNumber in turn.
     */
    override fun getCountryCodeList(array: Array<String>): ArrayList<String> {
        val dic: MutableMap<String, ArrayList<String>> = HashMap()
        array.forEach {
            var num = it
            if (num.startsWith("000")) {
                num = num.replaceFirst("000", "00")
                num = num.substring(2)
                num = "+$num"
            } else if (num.startsWith("00")) {
                num = num.substring(2)
                num = "+$num"
            } else if (!num.startsWith("+")) {
                num = "+$num"
            }
            try {
                if (isValidNumber(num)) {
                    val numberProto = phoneUtil.parse(num, null)
                    val regionCode = phoneUtil.getRegionCodeForCountryCode(numberProto.countryCode)
                    if (!regionCode.isNullOrEmpty()) {
                        if (dic.containsKey(regionCode)) {
                            val value = dic[regionCode]
                            value?.add(num)
                            dic[regionCode] = value!!
                        } else {
                            dic[regionCode] = arrayListOf(num)
                        }
                    }
                }
            } catch (e: Exception) {
                //Do Nothing
            }
        }
        // Orders regions by how many numbers they hold, most first; toMap keeps that order.
        // Example: two "+44" numbers and one "+49" number give ["GB", "DE"]. Regions with equal
        // counts keep the HashMap's unspecified order.
        val modifiedDic = dic.toList().sortedByDescending {
            it.second.size
        }.toMap()
        val regionCodesList: ArrayList<String> = arrayListOf()
        modifiedDic.forEach { (key, value) ->
            regionCodesList.add(key)
        }
        return regionCodesList
    }
}
